/*
 * Builds English verb forms from a stored infinitive: the gerund, the regular simple past, and
 * present, past and past-progressive sentences for a list of pronouns. The public methods that
 * take an infinitive first split it at "|" so that the ending lands on the first word and the tail
 * is appended unchanged; createEnglishPastTense instead takes an already formed past and only
 * strips the bar. The private helpers apply the spelling rules, with doubleFinalConsonant shared
 * by the gerund and the -ed past. The sentence methods depend on the pronoun order, because index
 * 0 and index 2 are the ones that choose am, is and was.
 */
package com.evdarex.verbblitz;

import java.util.ArrayList;

/**
 * English forms for the verb tables and the game sentences. A stored infinitive may hold one "|":
 * the ending goes there and the rest follows unchanged ("look| for" gives "looking for").
 * Pronouns come in Verb's order: I, you, he/she/it, we, you, they.
 */
public class English {

    /**
     * Only lowercase a, e, i, o and u count as vowels, so y and capital letters are treated as
     * consonants by every rule below.
     */
    private static final String VOWELS = "aeiou";

    /**
     * Splits the infinitive at "|" into the word that takes the ending and the rest.
     */
    private static String[] split(String infinitive) {
        // Only the first bar matters and the bar itself is dropped; the space after it stays in
        // the rest, so "look| for" gives "look" and " for", and a plain concatenation gives
        // "looking for".
        int bar = infinitive.indexOf('|');
        if (bar < 0) {
            return new String[]{infinitive, ""};
        }
        return new String[]{infinitive.substring(0, bar), infinitive.substring(bar + 1)};
    }

    private static boolean isVowel(char c) {
        return VOWELS.indexOf(c) >= 0;
    }

    /**
     * A word of one syllable ending in one vowel and one consonant other than w, x or y doubles
     * that consonant before -ing and -ed: stop gives stopp.
     */
    private static String doubleFinalConsonant(String word) {
        // Words shorter than two letters are returned unchanged, which also keeps the charAt calls
        // below in range.
        int n = word.length();
        if (n < 2) {
            return word;
        }
        char last = word.charAt(n - 1), beforeLast = word.charAt(n - 2);
        // True when the second-last letter is a vowel and the third-last is not, or does not
        // exist: in "stop" the o follows t, but in "read" the a follows e, so "read" never
        // doubles.
        boolean singleVowel = isVowel(beforeLast) && (n < 3 || !isVowel(word.charAt(n - 3)));
        int vowelGroups = 0;
        for (int i = 0; i < n; i++) {
            // Counts runs of vowels rather than single vowels; a vowel is counted only where it
            // starts a run, and i == 0 keeps charAt(i - 1) in range. "open" has two runs, so its n
            // is not doubled.
            if (isVowel(word.charAt(i)) && (i == 0 || !isVowel(word.charAt(i - 1)))) {
                vowelGroups++;
            }
        }
        if (singleVowel && !isVowel(last) && "wxy".indexOf(last) < 0 && vowelGroups == 1) {
            return word + last;
        }
        return word;
    }

    private static String gerund(String word) {
        // Checked before the silent-e rule, since "ie" also ends in e: "lie" becomes "l" + "ying".
        if (word.endsWith("ie")) {
            return word.substring(0, word.length() - 2) + "ying";
        }
        // Drops a final e only in words longer than two letters that do not end in ee, ye or oe:
        // "write" gives "writing", while "be" and "see" keep their e.
        if (word.endsWith("e") && word.length() > 2 && !word.endsWith("ee") && !word.endsWith("ye") && !word.endsWith("oe")) {
            return word.substring(0, word.length() - 1) + "ing";
        }
        // Reached for every other word, including "be", which doubleFinalConsonant leaves
        // unchanged because its b is not a vowel.
        return doubleFinalConsonant(word) + "ing";
    }

    private static String thirdPerson(String word) {
        // The two irregular forms are caught first; without this, "have" would fall through to the
        // plain -s rule.
        if (word.equals("be")) {
            return "is";
        }
        if (word.equals("have")) {
            return "has";
        }
        int n = word.length();
        // A consonant before y turns it into -ies ("try" gives "tries"); a vowel before it
        // ("play") falls through to the plain s. The n > 1 guard keeps charAt(n - 2) in range.
        if (word.endsWith("y") && n > 1 && !isVowel(word.charAt(n - 2))) {
            return word.substring(0, n - 1) + "ies";
        }
        if (word.endsWith("s") || word.endsWith("sh") || word.endsWith("ch") || word.endsWith("x")
                || word.endsWith("z") || word.endsWith("o")) {
            return word + "es";
        }
        return word + "s";
    }

    public static String createEnglishGerund(String infinitive) {
        String[] parts = split(infinitive);
        return gerund(parts[0]) + parts[1];
    }

    public static String createRegularSimplePast(String infinitive) {
        String[] parts = split(infinitive);
        String word = parts[0];
        int n = word.length();
        // Any word ending in e just takes d ("love" gives "loved").
        if (word.endsWith("e")) {
            word = word + "d";
        } else if (word.endsWith("y") && n > 1 && !isVowel(word.charAt(n - 2))) {
            word = word.substring(0, n - 1) + "ied";
        } else {
            // "stop" doubles to "stopped", while "play" is left undoubled by the w, x, y exclusion
            // and gives "played".
            word = doubleFinalConsonant(word) + "ed";
        }
        return word + parts[1];
    }

    public static ArrayList<String> createEnglishPresentTense(String infinitive, String[] pronouns) {
        String[] parts = split(infinitive);
        ArrayList<String> sentences = new ArrayList<>();
        for (int a = 0; a < pronouns.length; a++) {
            String verb = parts[0];
            // Index 2 is the he/she/it slot; "be" there becomes "is" through thirdPerson, and at
            // the other indexes it becomes "am" for index 0 and "are" for the rest.
            if (a == 2) {
                verb = thirdPerson(verb);
            } else if (verb.equals("be")) {
                verb = a == 0 ? "am" : "are";
            }
            // The list has one sentence per pronoun, with the tail of a barred infinitive placed
            // after the changed verb: "he/she/it looks for".
            sentences.add(pronouns[a] + " " + verb + parts[1]);
        }
        return sentences;
    }

    public static ArrayList<String> createEnglishPastTense(String simplePast, String[] pronouns) {
        // Removes every bar from the given past form, so "looked| for" reads "looked for".
        String past = simplePast.replace("|", "");
        ArrayList<String> sentences = new ArrayList<>();
        for (int a = 0; a < pronouns.length; a++) {
            String verb = past;
            // The "was " test with its space leaves words such as "washed" alone; substring(3)
            // keeps whatever follows "was", so "was able" becomes "were able" for every index
            // except 0 and 2.
            if ((past.equals("was") || past.startsWith("was ")) && a != 0 && a != 2) {
                verb = "were" + past.substring(3);
            }
            sentences.add(pronouns[a] + " " + verb);
        }
        return sentences;
    }

    public static ArrayList<String> createEnglishPastProgressive(String infinitive, String[] pronouns) {
        // The gerund is built once and shared by all the sentences; only the auxiliary changes
        // with the index.
        String gerund = createEnglishGerund(infinitive);
        ArrayList<String> sentences = new ArrayList<>();
        for (int a = 0; a < pronouns.length; a++) {
            sentences.add(pronouns[a] + (a == 0 || a == 2 ? " was " : " were ") + gerund);
        }
        return sentences;
    }
}
