/*
 * Models one Greek verb and derives its conjugations, English glosses and practice sentences from
 * the infinitive plus optional stored forms. The infinitive sets the group, lazily. The group
 * picks ending tables and the dependent root. The tense getters build on each other: aorist and
 * the future and subjunctive forms start from the dependent root, the imperatives start from the
 * aorist or present, and the perfect uses the past participle. Stored per-person arrays and roots,
 * when set, take precedence over the generated forms. getHTMLTable, toXml and
 * createAllPossibleSentences only read these getters. Some getters cache what they compute in
 * fields (dependent root, past participle, English past forms), so later changes to the infinitive
 * do not reach those caches.
 */
package com.evdarex.verbblitz;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Mutable holder for one verb entry; callers fill the public fields or setters first, and the
 * generated forms are computed on demand from the current field values.
 */
public class Verb {

    /**
     * GROUP1 and GROUP2A and PASSIVE can be inferred from the infinitive by getVerbGroup. GROUP2B
     * is only ever assigned from outside this class.
     */
    public enum VerbGroup {GROUP1, GROUP2A, GROUP2B, PASSIVE}

    /**
     * Shared by every instance; index 0 to 5 is the person order (first, second and third
     * singular, then the plural) used by every six-entry tense array in this class.
     */
    public static String[] pronouns = {"εγώ", "εσύ", "αυτός/αυτή/αυτό", "εμείς", "εσείς", "αυτοί/αυτές/αυτά"};
    /**
     * English pronouns in the same index order as pronouns; they are per instance and are passed
     * to the English helpers when the practice sentences are built.
     */
    public String[] pronounsEnglish = {"I", "you (sng.)", "he/she/it", "we", "you (pl.)", "they"};
    public VerbGroup verbGroup;
    public String key;
    public String infinitive, englishInfinitive, englishInfinitiveExtra = "", tags;
    /**
     * Stored conjugations. In the tense getters, each non-null entry at index 0 to 5 replaces the
     * generated form for that person, so a partial array overrides only some persons.
     */
    public String[] present, imperfect, future, pastHistoric, conditional, presentSubjunctive, imperfectSubjunctive;
    public String[] aorist, dependent, imperativeSimple, imperativeContinuous, imperativeSimpleNegative, imperativeContinuousNegative;
    /**
     * imperfectRoot and aoristRoot are read only for GROUP1 verbs, and only after their last
     * letter is dropped. dependentRoot and pastParticiple also serve as caches: once set, whether
     * by a setter or by their getters, they are not recomputed.
     */
    public String pastRoot, presentParticiple, pastParticiple, imperfectRoot, aoristRoot, dependentRoot;
    public String notes;
    private String pastStem, pastStemPlural, presentSingularStem;
    public String englishPastParticiple;
    public String englishSimplePast;
    /**
     * Progress values for the game; this class only stores and returns them.
     */
    public Boolean isLearnt = false;
    public int confidenceLevel = 0;
    public int fails = 0;
    public int position;
    /**
     * When true for a GROUP2A verb, present endings come from the -άω table and getInfinitive
     * shows the -άω spelling.
     */
    public Boolean group2AO = false;
    /**
     * Tenses included in createAllPossibleSentences; present, aorist and imperfect are on by
     * default. setTenseFlags keeps at least one of them set.
     */
    public Boolean gameTensePresent = true;
    public Boolean gameTenseAorist = true;
    public Boolean gameTenseImperfect = true;
    public Boolean gameTenseFutureSimple = false;
    public Boolean gameTenseFutureContinuous = false;
    public Boolean gameTenseSubjunctiveSimple = false;
    public Boolean gameTenseSubjunctiveContinuous = false;
    public Boolean gameTensePerfect = false;
    public static Locale locale = new Locale("el", "GR");

    /**
     * When true, getInfinitive, getHTMLTable and the Greek practice sentences pass their text
     * through transliterateString, and the Greek pronouns are dropped from the sentences.
     */
    public Boolean transliterateGreek = false;

    /**
     * Serialises the verb as a verb element with one child per property and one element per tense,
     * each holding six person tags built by xmlPersonLine. Text values are concatenated as they
     * stand. Calling this fills the cached past participle, dependent root and English past forms
     * as a side effect.
     */
    public String toXml() {
        String string = "";
        string += "\n\t<verb>";
        string += "\n\t\t<infinitive>" + infinitive + "</infinitive>";
        string += "\n\t\t<past_participle>" + getPastParticiple() + "</past_participle>";
        string += "\n\t\t<dependent>" + getDependentRoot() + "</dependent>";
        string += "\n\t\t<english_inf>" + englishInfinitive + "</english_inf>";
        // englishInfinitiveExtra defaults to the empty string, so an empty element is written
        // unless the field was set to null.
        if (englishInfinitiveExtra != null) {
            string += "\n\t\t<english_inf_extra>" + englishInfinitiveExtra + "</english_inf_extra>";
        }
        string += "\n\t\t<english_simple_past>" + getEnglishSimplePast() + "</english_simple_past>";
        string += "\n\t\t<english_past_participle>" + getEnglishPastParticiple() + "</english_past_participle>";
        // tags and notes are written only when they are non-null and non-empty.
        if (this.tags != null && !this.tags.isEmpty()) {
            string += "\n\t\t<tags>" + this.tags + "</tags>";
        }
        if (this.notes != null && !this.notes.isEmpty()) {
            string += "\n\t\t<notes>" + this.notes + "</notes>";
        }
        // All tense arrays are computed up front. Each has six entries, so every loop below writes
        // person tags for indices 0 to 5.
        String[] tensePresent = getPresentTense();
        String[] tenseImperfect = getImperfectTense();
        String[] tenseAorist = getAoristTense();
        String[] tenseFutureSimple = getFutureSimpleTense();
        String[] tenseFutureContinuous = getFutureContinuousTense();
        String[] tenseSubjunctiveSimple = getSubjunctiveSimpleTense();
        String[] tenseSubjunctiveContinuous = getSubjunctiveContinuousTense();
        String[] tensePerfect = getPerfectTense();

        string += "\n\t\t<present>";
        for (int a = 0; a < tensePresent.length; a++) {
            string += "\n\t\t\t" + xmlPersonLine(a, tensePresent[a]);
        }
        string += "\n\t\t</present>";
        string += "\n\t\t<imperfect>";
        for (int a = 0; a < tenseImperfect.length; a++) {
            string += "\n\t\t\t" + xmlPersonLine(a, tenseImperfect[a]);
        }
        string += "\n\t\t</imperfect>";
        string += "\n\t\t<aorist>";
        for (int a = 0; a < tenseAorist.length; a++) {
            string += "\n\t\t\t" + xmlPersonLine(a, tenseAorist[a]);
        }
        string += "\n\t\t</aorist>";
        string += "\n\t\t<future_simple>";
        for (int a = 0; a < tenseFutureSimple.length; a++) {
            string += "\n\t\t\t" + xmlPersonLine(a, tenseFutureSimple[a]);
        }
        string += "\n\t\t</future_simple>";
        string += "\n\t\t<future_continuous>";
        for (int a = 0; a < tenseFutureContinuous.length; a++) {
            string += "\n\t\t\t" + xmlPersonLine(a, tenseFutureContinuous[a]);
        }
        string += "\n\t\t</future_continuous>";
        string += "\n\t\t<subjunctive_simple>";
        for (int a = 0; a < tenseSubjunctiveSimple.length; a++) {
            string += "\n\t\t\t" + xmlPersonLine(a, tenseSubjunctiveSimple[a]);
        }
        string += "\n\t\t</subjunctive_simple>";
        string += "\n\t\t<subjunctive_continuous>";
        for (int a = 0; a < tenseSubjunctiveContinuous.length; a++) {
            string += "\n\t\t\t" + xmlPersonLine(a, tenseSubjunctiveContinuous[a]);
        }
        string += "\n\t\t</subjunctive_continuous>";
        string += "\n\t\t<perfect>";
        for (int a = 0; a < tensePerfect.length; a++) {
            string += "\n\t\t\t" + xmlPersonLine(a, tensePerfect[a]);
        }
        string += "\n\t\t</perfect>";
        string += "\n\t</verb>";
        return string;
    }

    /**
     * Logs the entries joined with ", " under the tag.
     */
    public void testSpool(String tag, String[] stringArray) {
        // Entries are separated by ", " with no trailing separator; an empty array logs an empty
        // message.
        String string = "";
        for (int b = 0; b < stringArray.length; b++) {
            string = string + stringArray[b];
            if (b < stringArray.length - 1) {
                string += ", ";
            }
        }
        Log.d(tag, string);
    }

    /**
     * Joins the entries with ", " and no trailing separator, so {"α", "β"} gives "α, β" and an
     * empty array gives "".
     */
    public String createStringFromArray(String[] stringArray) {
        String string = "";
        for (int b = 0; b < stringArray.length; b++) {
            string = string + stringArray[b];
            if (b < stringArray.length - 1) {
                string += ", ";
            }
        }
        return string;
    }

    /**
     * Maps a person index to its XML tag name in the same 0 to 5 order as pronouns; an index
     * outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    private String xmlPersonLine(int a, String string) {

        String[] persons = new String[]{"fps", "sps", "tps", "fpp", "spp", "tpp"};

        return "<" + persons[a] + ">" + string + "</" + persons[a] + ">";
    }

    /**
     * Copies the eight practice-tense flags. The arguments are unboxed in the check below, so a
     * null argument throws NullPointerException there.
     */
    public void setTenseFlags(Boolean tensePresent, Boolean tenseAorist, Boolean tenseImperfect,
                              Boolean tenseFutureSimple, Boolean tenseFutureContinuous,
                              Boolean tenseSubjunctiveSimple, Boolean tenseSubjunctiveContinuous, Boolean tensePerfect) {
        gameTensePresent = tensePresent;
        gameTenseAorist = tenseAorist;
        gameTenseImperfect = tenseImperfect;
        gameTenseFutureSimple = tenseFutureSimple;
        gameTenseFutureContinuous = tenseFutureContinuous;
        gameTenseSubjunctiveSimple = tenseSubjunctiveSimple;
        gameTenseSubjunctiveContinuous = tenseSubjunctiveContinuous;
        gameTensePerfect = tensePerfect;

        // If every flag is false, present is switched back on so that createAllPossibleSentences
        // never yields an empty set from the flags alone.
        if (!gameTensePresent && !gameTenseAorist && !gameTenseImperfect &&
                !gameTenseFutureSimple && !gameTenseFutureContinuous &&
                !gameTenseSubjunctiveSimple && !gameTenseSubjunctiveContinuous &&
                !gameTensePerfect) {
            gameTensePresent = true;
        }
    }

    /**
     * Maps lowercase Greek to a Latin spelling when transliterateGreek is set; otherwise the input
     * is returned unchanged. Only lowercase letters, including the accented vowels, are covered;
     * any other character passes through.
     */
    private String transliterateString(String string) {

        if (transliterateGreek) {
            // Order matters. Multi-letter groups are replaced before their single letters, so "μπ"
            // becomes "b" before "μ" and "π" are mapped, and "ου" becomes "u" before "ο" and "υ".
            // Only a leading "ντ" becomes "d" (regex anchor), and later ones become "nd". Example:
            // "ντύνομαι" → "dύνομαι" → "dύνομe" → "dίνομe" → "dínome".
            string = string.replaceAll("^ντ", "d")
                    .replace("ντ", "nd")
                    .replace("υμπ", "imb")
                    .replace("ύμπ", "ímb")
                    .replace("μπ", "b")
                    .replace("γγ", "ng")
                    .replace("γκ", "ng")
                    .replace("γει", "yi")
                    .replace("γεί", "yí")
                    .replace("γε", "ye")
                    .replace("γέ", "yé")
                    .replace("γη", "yi")
                    .replace("γή", "yí")
                    .replace("γυ", "yi")
                    .replace("γύ", "yí")
                    .replace("αι", "e")
                    .replace("αί", "é")
                    .replace("ου", "u")
                    .replace("ού", "ú")
                    .replace("ευ", "ef")
                    .replace("εύ", "éf")
                    .replace("αυ", "af")
                    .replace("αύ", "áf")
                    .replace("ει", "i")
                    .replace("εί", "í")
                    .replace("οι", "i")
                    .replace("οί", "í")
                    .replace("α", "a")
                    .replace("ά", "á")
                    .replace("ε", "e")
                    .replace("έ", "é")
                    .replace("ι", "i")
                    .replace("ί", "í")
                    .replace("ί", "í")
                    .replace("ο", "o")
                    .replace("ό", "ó")
                    .replace("η", "i")
                    .replace("ή", "í")
                    .replace("υ", "i")
                    .replace("ύ", "í")
                    .replace("ω", "o")
                    .replace("ώ", "ó")
                    .replace("β", "v")
                    .replace("γ", "g")
                    .replace("δ", "dh")
                    .replace("ζ", "z")
                    .replace("θ", "th")
                    .replace("ν", "n")
                    .replace("μ", "m")
                    .replace("π", "p")
                    .replace("ρ", "r")
                    .replace("σ", "s")
                    .replace("ς", "s")
                    .replace("τ", "t")
                    .replace("φ", "f")
                    .replace("χ", "ch")
                    .replace("ξ", "x")
                    .replace("κ", "k")
                    .replace("λ", "l")
                    .replace("ψ", "ps");
        }

        return string;
    }

    /**
     * Infers the group once and caches it in verbGroup. A final "ω" gives GROUP1 and a final "ώ"
     * gives GROUP2A. A final "μαι" on an infinitive longer than three letters gives PASSIVE. Any
     * other ending leaves the result null, and the switch statements in the tense getters then
     * throw NullPointerException. The infinitive must be non-null and non-empty.
     */
    public VerbGroup getVerbGroup() {
        if (verbGroup == null) {
            String lastLetter = infinitive.substring(infinitive.length() - 1);
            switch (lastLetter) {
                case "ω":
                    verbGroup = VerbGroup.GROUP1;
                    // A two-letter infinitive ending in plain "ω" is treated as GROUP2A, not
                    // GROUP1.
                    if (infinitive.length() == 2) {
                        verbGroup = VerbGroup.GROUP2A;
                    }
                    break;
                case "ώ":
                    verbGroup = VerbGroup.GROUP2A;
                    break;
            }
            // Checked after the switch so that it wins over it. In practice the last letter of a
            // "μαι" infinitive is "ι", so the switch would have left the group unset anyway.
            if (infinitive.length() > 3 && infinitive.substring(infinitive.length() - 3).equalsIgnoreCase("μαι")) {
                verbGroup = VerbGroup.PASSIVE;
            }
        }
        return verbGroup;
    }

    /**
     * Removes any accent, then puts one on the rightmost vowel letter of the syllable. Example:
     * "γου" → rightmost vowel "υ" at index 2 → "γού", which places the accent on the second letter
     * of the ου pair. The syllable must contain at least one vowel; otherwise highestPos stays -1
     * and substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    private String accentSyllable(String syllable) {
        String check = "εηιυοωαέήίύόώά", temp, returned;
        syllable = deAccentSyllable(syllable);
        int highestPos = -1;
        // Keeps the largest lastIndexOf over all plain and accented vowels. Because
        // deAccentSyllable has just run, only the plain vowels can match.
        for (int a = 0; a < check.length(); a++) {
            int pos = syllable.lastIndexOf(check.substring(a, a + 1));
            if (pos > highestPos) {
                highestPos = pos;
            }
        }
        returned = syllable.substring(0, highestPos);
        temp = syllable.substring(highestPos, highestPos + 1);
        // Only the seven plain vowels gain an accent; any other character found at highestPos is
        // left as it is.
        switch (temp) {
            case "α":
                temp = "ά";
                break;
            case "ε":
                temp = "έ";
                break;
            case "η":
                temp = "ή";
                break;
            case "ι":
                temp = "ί";
                break;
            case "ο":
                temp = "ό";
                break;
            case "ω":
                temp = "ώ";
                break;
            case "υ":
                temp = "ύ";
                break;
        }

        returned += temp;
        returned += syllable.substring(highestPos + 1);

        return returned;
    }

    /**
     * Replaces each accented lowercase vowel with its plain form and copies every other character,
     * so "γράφω" gives "γραφω" and "" gives "".
     */
    private String deAccentSyllable(String syllable) {
        String returned = "";
        String temp;
        for (int a = 0; a < syllable.length(); a++) {
            temp = syllable.substring(a, a + 1);
            switch (temp) {
                case "ά":
                    temp = "α";
                    break;
                case "έ":
                    temp = "ε";
                    break;
                case "ή":
                    temp = "η";
                    break;
                case "ί":
                    temp = "ι";
                    break;
                case "ό":
                    temp = "ο";
                    break;
                case "ώ":
                    temp = "ω";
                    break;
                case "ύ":
                    temp = "υ";
                    break;
            }
            returned += temp;
        }
        return returned;
    }

    /**
     * Splits a word into syllables with heuristics. A syllable is closed at the first consonant
     * after a vowel, and that consonant starts the next syllable. Fix-ups then move ρ, κ, λλ and
     * the λ of λπ back onto the previous syllable and split ιευ groups. Example: "γράφω" gives
     * [γρά, φω]; "έρχομαι" gives [έ, ρχο, μαι] and then [έρ, χο, μαι]. The accenting code in the
     * tense getters counts these syllables to decide where the accent goes.
     */
    public ArrayList<String> syllabiseWord(String word) {
        ArrayList<String> syllables = new ArrayList<>();

        String s;
        String current = "";
        Boolean isVowel = false;
        for (int a = 0; a < word.length(); a++) {
            s = word.substring(a, a + 1);

            //IS CHAR A VOWEL
            if ("εηιυοωαέήίύόώά".indexOf(s) >= 0) {
                // isVowel records that the current syllable already holds a vowel; it is reset
                // only when a syllable is closed.
                isVowel = true;
            }

            //ADD THE FINAL CHARACTER AT THE END
            if (a == word.length() - 1) {
                // The last character is appended here because the branch below closes the syllable
                // and then restarts current with s, which would otherwise drop the final letter.
                current += s;
            }

            // The syllable closes when a consonant follows a vowel, or at the end of the word.
            // Example "έγραψα": "έ" closes at γ, "γρα" closes at ψ, and "ψα" closes at the end,
            // giving [έ, γρα, ψα].
            if ((isVowel && "εηιυοωαέήίύόώά".indexOf(s) < 0) || (a == word.length() - 1)) {
                // Finds the longest run of consecutive vowel letters in the closed syllable.
                // Example: "λεύω" has a run of three.
                int highestVowels = 0;
                int currentCount = 0;
                for (int b = 0; b < current.length(); b++) {
                    if ("εηιυοωαέήίύόώά".indexOf(current.substring(b, b + 1)) >= 0) {
                        currentCount++;
                        if (currentCount > highestVowels) {
                            highestVowels = currentCount;
                        }
                    } else {
                        currentCount = 0;
                    }
                }

                String tempCut = "";

                // For runs longer than two vowels, a trailing ω or ώ, then a trailing ου or ού, is
                // cut off into tempCut. A consonant after an ευ or εύ pair is also cut, so that
                // tempCut becomes its own syllable. Example: "λεύω" → tempCut "ω" → [λεύ, ω], so
                // "δουλεύω" gives [δου, λεύ, ω].
                if (highestVowels > 2) {

                    Log.d("Test", "highest vowels together: " + highestVowels);

                    String ending = current.substring(current.length() - 1);
                    if (ending.equalsIgnoreCase("ώ")) {
                        tempCut = "ώ";
                        current = current.substring(0, current.length() - 1);
                    }

                    ending = current.substring(current.length() - 1);
                    if (ending.equalsIgnoreCase("ω")) {
                        tempCut = "ω";
                        current = current.substring(0, current.length() - 1);
                    }

                    ending = current.substring(current.length() - 2);
                    if (ending.equalsIgnoreCase("ου")) {
                        tempCut = "ου";
                        current = current.substring(0, current.length() - 2);
                    }

                    ending = current.substring(current.length() - 2);
                    if (ending.equalsIgnoreCase("ού")) {
                        tempCut = "ού";
                        current = current.substring(0, current.length() - 2);
                    }

                    Log.d("Verb", "syllabalising " + word + " (" + current + ")");

                    // Needs at least three characters, because the check reads the two letters
                    // just before the last one.
                    if (current.length() >= 3) {

                        ending = current.substring(current.length() - 3, current.length() - 1);

                        if (ending.equalsIgnoreCase("ευ")) {
                            tempCut = current.substring(current.length() - 1);
                            current = current.substring(0, current.length() - 1);
                        }

                        ending = current.substring(current.length() - 3, current.length() - 1);

                        if (ending.equalsIgnoreCase("εύ")) {
                            tempCut = current.substring(current.length() - 1);
                            current = current.substring(0, current.length() - 1);
                        }
                    }
                }
                syllables.add(current);
                if (tempCut.length() > 0) {
                    syllables.add(tempCut);
                }
                // The consonant that triggered the split becomes the first letter of the next
                // syllable.
                current = s;
                isVowel = false;
            } else {

                //IF ENDING IS A DIPHTHONG, THEN GET OUT OF IT
                if (current.length() > 2) {
                    // When a vowel follows an ευ or εύ pair mid-word, the syllable is flushed
                    // before the vowel, so the pair stays together. Example: "δουλεύουμε" gives
                    // [δου, λεύ, ου, με]. The length check of more than two skips a bare "ευ".
                    if (current.substring(current.length() - 2).equalsIgnoreCase("ευ")) {
                        syllables.add(current);
                        current = "";
                    } else if (current.substring(current.length() - 2).equalsIgnoreCase("εύ")) {
                        syllables.add(current);
                        current = "";
                    }
                }

                current += s;
            }
        }

        //IF SYLLABLE STARTS WITH P, THEN PUT IT ON THE END OF THE PREVIOUS SYLLABLE

        for (int a = 1; a < syllables.size(); a++) {

            // A syllable that starts with ρ followed by a non-vowel gives its ρ to the previous
            // syllable. Example: [έ, ρχο] → [έρ, χο]. The loop starts at 1 because the first
            // syllable has no predecessor. A one-letter syllable "ρ" would make substring(1, 2)
            // throw.
            String syllable = syllables.get(a);
            String previousSyllable = syllables.get(a - 1);

            if (syllable.substring(0, 1).equalsIgnoreCase("ρ") && "εηιυοωαέήίύόώά".indexOf(syllable.substring(1, 2)) < 0) {
                syllable = syllable.substring(1);
                previousSyllable = previousSyllable + "ρ";
                syllables.set(a, syllable);
                syllables.set(a - 1, previousSyllable);
            }
        }

        //IF SYLLABLE STARTS WITH K, THEN PUT IT ON THE END OF THE PREVIOUS SYLLABLE

        for (int a = 1; a < syllables.size(); a++) {

            // Same move for a leading κ followed by a non-vowel, applied after the ρ pass, so each
            // pass sees the result of the previous one.
            String syllable = syllables.get(a);
            String previousSyllable = syllables.get(a - 1);

            if (syllable.substring(0, 1).equalsIgnoreCase("κ") && "εηιυοωαέήίύόώά".indexOf(syllable.substring(1, 2)) < 0) {
                syllable = syllable.substring(1);
                previousSyllable = previousSyllable + "κ";
                syllables.set(a, syllable);
                syllables.set(a - 1, previousSyllable);
            }
        }

        //DIVIDE DOUBLE CONSONANTS

        for (int a = 1; a < syllables.size(); a++) {

            // A syllable that starts with "λλ" hands both letters to the previous syllable; the
            // length check guards the two-character substring.
            String syllable = syllables.get(a);
            String previousSyllable = syllables.get(a - 1);

            if (syllable.length() > 1) {
                if (syllable.substring(0, 2).equalsIgnoreCase("λλ")) {
                    syllable = syllable.substring(2);
                    previousSyllable = previousSyllable + "λλ";
                    syllables.set(a, syllable);
                    syllables.set(a - 1, previousSyllable);
                }
            }
        }

        for (int a = 1; a < syllables.size(); a++) {

            // For "λπ" only the λ moves back, so the π still opens the syllable.
            String syllable = syllables.get(a);
            String previousSyllable = syllables.get(a - 1);

            if (syllable.length() > 1) {
                if (syllable.substring(0, 2).equalsIgnoreCase("λπ")) {
                    syllable = syllable.substring(1);
                    previousSyllable = previousSyllable + "λ";
                    syllables.set(a, syllable);
                    syllables.set(a - 1, previousSyllable);
                }
            }
        }

        //DIVIDE GREEK DIPTHONGS IEU and IEÚ


        for (int a = 1; a < syllables.size(); a++) {
            // Splits a syllable that contains ιευ, ιεύ or ίευ right after the ι. When several
            // patterns occur, the last check that matches sets the split point (ίευ over ιεύ over
            // ιευ). Only syllables from index 1 onward are examined.
            int pos = -1;

            String syllable = syllables.get(a);

            int pos1 = syllable.indexOf("ιευ");
            int pos2 = syllable.indexOf("ιεύ");
            int pos3 = syllable.indexOf("ίευ");

            if (pos1 >= 0) {
                pos = pos1;
            }
            if (pos2 >= 0) {
                pos = pos2;
            }
            if (pos3 >= 0) {
                pos = pos3;
            }

            if (pos >= 0) {
                String part1 = syllable.substring(0, pos + 1);
                String part2 = syllable.substring(pos + 1);

                syllables.set(a, part1);
                // The remainder is inserted at a + 1, so the loop visits it on the next pass;
                // size() is re-read on each iteration, so the growth is handled.
                syllables.add(a + 1, part2);
            }
        }

        return syllables;
    }

    //****TENSES****
    public String[] getPresentTense() {

        // Ending tables per group in person order: GROUP1 (OM), GROUP2A (AH, or AO2 when group2AO
        // is set), GROUP2B (EI) and PASSIVE.
        final String[] OM = {"ω", "εις", "ει", "ουμε", "ετε", "ουν"};
        final String[] AH = {"ώ", "άς", "ά", "ούμε", "άτε", "ούν"};
        final String[] EI = {"ώ", "είς", "εί", "ούμε", "είτε", "ούν"};
        final String[] PASSIVE = {"ομαι", "εσαι", "εται", "όμαστε", "εστε", "ονται"};
        final String[] AO2 = {"άω", "άς", "άει", "άμε", "άτε", "ούν"};

        String present[] = new String[]{"", "", "", "", "", ""};
        String temp = "";
        // The root drops the final "ω" or "ώ", or the four letters "ομαι" for passives. Example:
        // "γράφω" → "γράφ" → γράφω, γράφεις, γράφει…; "έρχομαι" → "έρχ".
        String root = infinitive.substring(0, infinitive.length() - 1);

        if (getVerbGroup() == VerbGroup.PASSIVE) {
            root = infinitive.substring(0, infinitive.length() - 4);
        }

        for (int a = 0; a < 6; a++) {
            Boolean valid = false;
            // A stored present entry for this person is used as it is, and the ending logic is
            // skipped for that person.
            if (this.present != null) {
                if (this.present.length > a) {
                    if (this.present[a] != null) {
                        valid = true;
                        present[a] = this.present[a];
                    }
                }
            }
            if (!valid) {
                String[] stemEnding;

                // Each table is cloned, so the single-syllable override below edits a copy and not
                // the shared table.
                switch (getVerbGroup()) {
                    case GROUP2A:
                        if (group2AO) {
                            stemEnding = AO2.clone();
                        } else {
                            stemEnding = AH.clone();
                        }
                        break;
                    case GROUP2B:
                        stemEnding = EI.clone();
                        break;
                    case PASSIVE:
                        stemEnding = PASSIVE.clone();
                        break;
                    default:
                        stemEnding = OM.clone();
                        break;
                }

                // A root of one syllable and fewer than three letters in GROUP1 or GROUP2B gets
                // contracted singular endings. Example: "λέω" → root "λέ" → λέω, λές, λέει; a
                // one-letter root keeps "εις" in the second person.
                ArrayList<String> syllables = syllabiseWord(root);

                if (syllables.size() == 1) {
                    if (root.length() < 3) {
                        // Reads the field directly. It is already filled because getVerbGroup()
                        // ran earlier in this method.
                        if (verbGroup == VerbGroup.GROUP1 || verbGroup == VerbGroup.GROUP2B) {
                            stemEnding[0] = "ω";
                            if (root.length() == 1) {
                                stemEnding[1] = "εις";
                            } else {
                                stemEnding[1] = "ς";
                            }
                            stemEnding[2] = "ει";
                        }
                    }
                }

                temp = root + stemEnding[a];
                present[a] = temp;

                // For passives, the first person plural moves the accent onto the ending by
                // de-accenting the root. Example: "έρχομαι" → "ερχ" + "όμαστε" = "ερχόμαστε".
                if (verbGroup == VerbGroup.PASSIVE) {
                    if (a == 3) {
                        present[a] = deAccentSyllable(root) + stemEnding[a];
                    }
                }
            }
        }
        return present;
    }

    /**
     * Builds the imperfect. GROUP2A and GROUP2B take the contracted -ούσα endings ("αγαπώ" →
     * "αγαπούσα"). Passives take -όμουν endings. GROUP1 verbs take -α endings and then get an
     * augment and the accent on the third syllable from the end.
     */
    public String[] getImperfectTense() {
        final String[] OM = {"α", "ες", "ε", "αμε", "ατε", "αν"},
                CONTRACTED = {"ούσα", "ούσες", "ούσε", "ούσαμε", "ούσατε", "ούσαν"},
                PASSIVE = {"όμουν", "όσουν", "όταν", "όμασταν", "όσασταν", "ονταν"};
        String imperfect[] = new String[]{"", "", "", "", "", ""};
        String temp = "";

        String root = infinitive.substring(0, infinitive.length() - 1);

        if (getVerbGroup() == VerbGroup.PASSIVE) {
            root = infinitive.substring(0, infinitive.length() - 4);
        }
        // For GROUP1, a non-empty stored imperfect root, minus its last letter, replaces the root
        // taken from the infinitive.
        if (imperfectRoot != null) {
            if (getVerbGroup() == VerbGroup.GROUP1 && imperfectRoot.length() > 0) {
                root = imperfectRoot.substring(0, imperfectRoot.length() - 1);
            }
        }

        for (int a = 0; a < 6; a++) {
            Boolean valid = false;
            if (this.imperfect != null) {
                if (this.imperfect.length > a) {
                    if (this.imperfect[a] != null) {
                        valid = true;
                        imperfect[a] = this.imperfect[a];
                    }
                }
            }
            if (!valid) {

                String[] stemEnding;

                switch (getVerbGroup()) {
                    case GROUP2A:
                    case GROUP2B:
                        stemEnding = CONTRACTED.clone();
                        break;
                    case PASSIVE:
                        stemEnding = PASSIVE.clone();
                        break;
                    default:
                        stemEnding = OM.clone();
                        break;
                }

                temp = root + stemEnding[a];

                // "έχω" is exempt from syllable processing, so its forms keep the root plus the
                // ending unchanged.
                if (getVerbGroup() == VerbGroup.GROUP1) {
                    if (!infinitive.equalsIgnoreCase("έχω")) {
                        ArrayList<String> syllables = syllabiseWord(temp);
                        temp = "";
                        Log.d("Verb", syllables + "");

                        //DEACCENT SYLLABLES
                        for (int b = 0; b < syllables.size(); b++) {
                            syllables.set(b, deAccentSyllable(syllables.get(b)));
                        }

                        // Two-syllable forms get an extra first syllable so the accent can fall on
                        // the third syllable from the end: "ή" for θέλω and ξέρω, "έ" otherwise.
                        // Example: "γράφα" → [γρα, φα] → [έ, γρα, φα] → "έγραφα". "γράφαμε"
                        // already has three syllables and gives "γράφαμε".
                        if (syllables.size() == 2) {
                            if (infinitive.equalsIgnoreCase("θέλω") || (infinitive.equalsIgnoreCase("ξέρω"))) {
                                syllables.add(0, "ή");
                            } else {
                                syllables.add(0, "έ");
                            }
                        }

                        // Only the syllable at size - 3 is accented. Forms with fewer than three
                        // syllables after the augment step come out with no accent.
                        for (int b = 0; b < syllables.size(); b++) {
                            String syllable = syllables.get(b);
                            if (b == syllables.size() - 3) {
                                syllable = accentSyllable(syllable);
                            }
                            temp += syllable;
                        }
                    }
                } else {
                    // Passive persons 0 to 4 use the de-accented root ("έρχομαι" → "ερχόμουν");
                    // the third person plural keeps the accented root ("έρχονταν").
                    if (verbGroup == VerbGroup.PASSIVE && a != 5) {
                        temp = deAccentSyllable(root) + stemEnding[a];
                    }
                }

                imperfect[a] = temp;
            }
        }

        return imperfect;
    }

    /**
     * Builds the aorist from a past root plus -α endings, or -ηκα endings for passives. The result
     * is syllabified, de-accented, given an augment if needed, and accented on the third syllable
     * from the end.
     */
    public String[] getAoristTense() {
        final String[] ENDING = {"α", "ες", "ε", "αμε", "ατε", "αν"}, PASSIVE = {"ηκα", "ηκες", "ηκε", "ήκαμε", "ήκατε", "ηκαν"};
        final String[] stemEndings;
        String aorist[] = new String[]{"", "", "", "", "", ""};
        String temp = "";
        if (getVerbGroup() == VerbGroup.PASSIVE) {
            stemEndings = PASSIVE.clone();
        } else {
            stemEndings = ENDING.clone();
        }
        String root = infinitive.substring(0, infinitive.length() - 1);
        // The stored aorist root is used only for GROUP1. Every other case takes the dependent
        // root minus its last letter. Examples: "γράφω" → "γράψω" → "γράψ"; "αγαπώ" → "αγαπήσω" →
        // "αγαπήσ" → "αγάπησα".
        if (aoristRoot == null || getVerbGroup() != VerbGroup.GROUP1) {
            root = getDependentRoot();
            root = root.substring(0, root.length() - 1);
            if (getVerbGroup() == VerbGroup.PASSIVE) {
                // A passive dependent root ending in "χθ" takes "χτ" before the -ηκα endings.
                if (root.substring(root.length() - 2).equalsIgnoreCase("χθ")) {
                    root = root.substring(0, root.length() - 2) + "χτ";
                }
            }
        } else {
            if (aoristRoot.length() > 0) {
                root = aoristRoot.substring(0, aoristRoot.length() - 1);
            }
        }
        for (int a = 0; a < 6; a++) {
            Boolean valid = false;
            if (this.aorist != null) {
                if (this.aorist.length > a) {
                    if (this.aorist[a] != null) {
                        valid = true;
                        aorist[a] = this.aorist[a];
                    }
                }
            }
            if (!valid) {
                temp = root + stemEndings[a];
                ArrayList<String> syllables = syllabiseWord(temp);
                temp = "";
                Log.d("Verb", syllables + "");

                //DEACCENT SYLLABLES
                for (int b = 0; b < syllables.size(); b++) {
                    syllables.set(b, deAccentSyllable(syllables.get(b)));
                }

                // Only GROUP1 and GROUP2B get the augment on two-syllable forms. Example: "γράψα"
                // → [γρα, ψα] → "έγραψα". Passives rely on the -ηκα syllables instead: "ντυθηκα" →
                // [ντυ, θη, κα] → "ντύθηκα".
                if (getVerbGroup() == VerbGroup.GROUP1 || getVerbGroup() == VerbGroup.GROUP2B) {
                    if (syllables.size() == 2) {
                        if (infinitive.equalsIgnoreCase("θέλω") || (infinitive.equalsIgnoreCase("ξέρω"))) {
                            syllables.add(0, "ή");
                        } else {
                            syllables.add(0, "έ");
                        }
                    }
                }

                // The accent goes on the syllable at size - 3. Example: "ντυθήκαμε" → [ντυ, θη,
                // κα, με] → index 1 → "ντυθήκαμε".
                for (int b = 0; b < syllables.size(); b++) {
                    String syllable = syllables.get(b);
                    if (b == syllables.size() - 3) {
                        syllable = accentSyllable(syllable);
                    }
                    temp += syllable;
                }

                aorist[a] = temp;
            }
        }

        return aorist;
    }

    /**
     * Conjugates the dependent root (minus its last letter) with the GROUP1 endings for every
     * group. Example: "γράψω" → γράψω, γράψεις, γράψει…. Stored dependent entries still take
     * precedence per person.
     */
    public String[] getDependentTense() {
        String[] stemEnding = {"ω", "εις", "ει", "ουμε", "ετε", "ουν"};
        final String[] PASSIVE = {"ώ", "είς", "εί", "ούμε", "είτε", "ούν"};
        String dependent[] = new String[]{"", "", "", "", "", ""};
        String temp = "";

        String root = getDependentRoot();

        root = root.substring(0, root.length() - 1);

        for (int a = 0; a < 6; a++) {
            Boolean valid = false;
            if (this.dependent != null) {
                if (this.dependent.length > a) {
                    if (this.dependent[a] != null) {
                        valid = true;
                        dependent[a] = this.dependent[a];
                    }
                }
            }
            if (!valid) {
                switch (getVerbGroup()) {
                    case GROUP1:
                        temp = root + stemEnding[a];
                        break;
                    case GROUP2A:
                    case GROUP2B:
                        temp = root + stemEnding[a];
                        break;
                    case PASSIVE:
                        // A passive whose dependent root ends in "ώ" switches to accented endings
                        // ("ντυθώ" → ντυθώ, ντυθείς…). The assignment persists for the rest of the
                        // loop, so later persons use the same table.
                        String ending = getDependentRoot().substring(getDependentRoot().length() - 1);
                        if (ending.equalsIgnoreCase("ώ")) {
                            stemEnding = PASSIVE;
                        }
                        temp = root + stemEnding[a];
                        break;
                }
                dependent[a] = temp;
            }
        }

        return dependent;
    }

    /**
     * Prefixes "θα" to each dependent form, so "γράψω" becomes "θα γράψω".
     */
    public String[] getFutureSimpleTense() {
        String future[] = new String[]{"", "", "", "", "", ""};
        String tempArray[] = getDependentTense();

        for (int a = 0; a < tempArray.length; a++) {
            future[a] = "θα " + tempArray[a];
        }

        return future;
    }


    /**
     * Prefixes "θα" to each present form, for example "θα γράφω".
     */
    public String[] getFutureContinuousTense() {
        String future[] = new String[]{"", "", "", "", "", ""};
        String tempArray[] = getPresentTense();

        for (int a = 0; a < tempArray.length; a++) {
            future[a] = "θα " + tempArray[a];
        }

        return future;
    }

    /**
     * Prefixes "να" to each dependent form.
     */
    public String[] getSubjunctiveSimpleTense() {
        String subjunctive[] = new String[]{"", "", "", "", "", ""};
        String tempArray[] = getDependentTense();

        for (int a = 0; a < tempArray.length; a++) {
            subjunctive[a] = "να " + tempArray[a];
        }

        return subjunctive;
    }

    /**
     * Prefixes "να" to each present form.
     */
    public String[] getSubjunctiveContinuousTense() {
        String subjunctive[] = new String[]{"", "", "", "", "", ""};
        String tempArray[] = getPresentTense();

        for (int a = 0; a < tempArray.length; a++) {
            subjunctive[a] = "να " + tempArray[a];
        }

        return subjunctive;
    }

    /**
     * Fills only index 1 (singular) and index 4 (plural); the other entries stay empty strings.
     * Simple forms start from the aorist stem. Continuous forms start from the present root, and
     * passives fall back on να or negated present forms. Stored imperative arrays override indices
     * 1 and 4 at the end.
     */
    public String[] getImperativeTense(Boolean continuous, Boolean negative) {
        String imperative[] = new String[]{"", "", "", "", "", ""};
        String tempArray[] = getAoristTense();

        // The aorist first person minus its final "α" gives the stem: "έγραψα" → "έγραψ".
        String temp = tempArray[0];
        String first = temp.substring(0, temp.length() - 1);

        // A leading augment "έ" is removed ("έγραψ" → "γραψ"), except for ελπίζω, whose first
        // letter is kept.
        if (first.substring(0, 1).equalsIgnoreCase("έ")) {
            if (!infinitive.equalsIgnoreCase("ελπίζω")) {
                first = first.substring(1);
            }
        }

        // Continuous forms discard the aorist stem and use the infinitive minus its last letter,
        // so the μη/μην choice below is based on that present root.
        if (continuous) {
            first = infinitive.substring(0, infinitive.length() - 1);
        }

        String not;

        // "μη" before these consonants, "μην" otherwise
        if ("βγδζθλμνρσφχ".indexOf(first.substring(0, 1)) >= 0) {
            not = "μη";
        } else {
            not = "μην";
        }

        if (continuous) {

            // Ending tables indexed like the tense arrays; only positions 1 and 4 hold endings.
            String omEndings[] = new String[]{"", "ε", "", "", "ετε", ""};
            String negOmEndings[] = new String[]{"", "εις", "", "", "ετε", ""};

            String ahEndings[] = new String[]{"", "α", "", "", "άτε", ""};
            String negAhEndings[] = new String[]{"", "άς", "", "", "άτε", ""};

            String eiEndings[] = new String[]{"", "είς", "", "", "είτε", ""};
            String negEiEndings[] = new String[]{"", "είς", "", "", "είτε", ""};

            String stemEnding[] = omEndings;
            String negStemEnding[] = negOmEndings;

            switch (getVerbGroup()) {
                case GROUP2A:
                    stemEnding = ahEndings;
                    negStemEnding = negAhEndings;
                    break;
                case GROUP2B:
                    stemEnding = eiEndings;
                    negStemEnding = negEiEndings;
                    break;
                default:
                    break;
            }

            if (!negative) {

                // GROUP1 example: "γράφ" + "ε" → [γρα, φε] → "γράφε"; "γράφετε" → [γρα, φε, τε] →
                // "γράφετε".
                imperative[1] = stressAntepenultimate(first + stemEnding[1]);
                imperative[4] = stressAntepenultimate(first + stemEnding[4]);

                // GROUP2A stresses the second-to-last syllable instead: "αγαπ" + "α" → [α, γα, πα]
                // → "αγάπα", and "αγαπάτε".
                if (getVerbGroup() == VerbGroup.GROUP2A) {
                    imperative[1] = stressPenultimate(first + stemEnding[1]);
                    imperative[4] = stressPenultimate(first + stemEnding[4]);
                }

                // Passive continuous commands are built as να plus the present form, such as "να
                // ντύνεσαι".
                if (getVerbGroup() == VerbGroup.PASSIVE) {
                    String subTense[] = getPresentTense();
                    imperative[1] = "να " + subTense[1];
                    imperative[4] = "να " + subTense[4];
                }

            } else {

                // Negative continuous forms are not re-accented; with the GROUP2A endings "αγαπ"
                // gives "μην αγαπάς", because "α" is not in the μη consonant list.
                imperative[1] = not + " " + first + negStemEnding[1];
                imperative[4] = not + " " + first + negStemEnding[4];

                if (getVerbGroup() == VerbGroup.PASSIVE) {
                    String subTense[] = getPresentTense();
                    imperative[1] = not + " " + subTense[1];
                    imperative[4] = not + " " + subTense[4];
                }
            }
        } else {

            if (!negative) {

                // Simple positive example: "γραψε" → [γρα, ψε] → "γράψε"; "γραψτε" → [γρα, ψτε] →
                // "γράψτε".
                imperative[1] = stressAntepenultimate(first + "ε");
                imperative[4] = stressPenultimate(first + "τε");

                // Passive simple positive forms are built from the aorist. "ηκα" is stripped, and
                // the stem's final consonant is changed (θ→σ, χτ→ξ, φτ→ψ, στ→σ) before "ου" is
                // added. Example: "ντύθηκα" → "ντύθ" → "ντύσου", and the plural "ντυθείτε" from
                // the unchanged stem.
                if (getVerbGroup() == VerbGroup.PASSIVE) {
                    String simple[] = getAoristTense();
                    String trim = simple[0];
                    // Forms of four letters or fewer skip this, so the generic "ε"/"τε" forms
                    // above remain.
                    if (trim.length() > 4) {
                        trim = trim.substring(0, trim.length() - 3);
                        String stem = trim;

                        String tempCharacter = trim.substring(trim.length() - 1);
                        String tempCharacters = trim.substring(trim.length() - 2);

                        if (tempCharacter.equalsIgnoreCase("θ")) {
                            trim = trim.substring(0, trim.length() - 1) + "σ";
                        }
                        if (tempCharacters.equalsIgnoreCase("χτ")) {
                            trim = trim.substring(0, trim.length() - 2) + "ξ";
                        }
                        if (tempCharacters.equalsIgnoreCase("φτ")) {
                            trim = trim.substring(0, trim.length() - 2) + "ψ";
                        }
                        if (tempCharacters.equalsIgnoreCase("στ")) {
                            trim = trim.substring(0, trim.length() - 2) + "σ";
                        }

                        imperative[1] = trim + "ου";
                        imperative[4] = deAccentSyllable(stem) + "είτε";
                    }
                }
            } else {

                // Example: "γραψεις" → [γρα, ψεις] → "μη γράψεις"; "γ" selects "μη".
                imperative[1] = not + " " + stressPenultimate(first + "εις");
                imperative[4] = not + " " + stressAntepenultimate(first + "ετε");

                // Passive negatives use the de-accented aorist stem with accented endings:
                // "ντύθηκα" → "μην ντυθείς". Unlike the positive branch there is no length check
                // here, so an aorist form shorter than three letters would throw.
                if (getVerbGroup() == VerbGroup.PASSIVE) {
                    String simple[] = getAoristTense();
                    String trim = simple[0];
                    trim = trim.substring(0, trim.length() - 3);
                    imperative[1] = not + " " + deAccentSyllable(trim) + "είς";
                    imperative[4] = not + " " + deAccentSyllable(trim) + "είτε";
                }
            }
        }

        // Applied last so that stored forms always win. Only indices 1 and 4 are read from the
        // stored arrays, and only non-null entries replace the generated ones.
        if (continuous) {
            if (imperativeContinuous != null && !negative) {
                if (imperativeContinuous[1] != null) {
                    imperative[1] = imperativeContinuous[1];
                }
                if (imperativeContinuous[4] != null) {
                    imperative[4] = imperativeContinuous[4];
                }
            }
            if (imperativeContinuousNegative != null && negative) {
                if (imperativeContinuousNegative[1] != null) {
                    imperative[1] = imperativeContinuousNegative[1];
                }
                if (imperativeContinuousNegative[4] != null) {
                    imperative[4] = imperativeContinuousNegative[4];
                }
            }
        } else {
            if (imperativeSimple != null && !negative) {
                if (imperativeSimple[1] != null) {
                    imperative[1] = imperativeSimple[1];
                }
                if (imperativeSimple[4] != null) {
                    imperative[4] = imperativeSimple[4];
                }
            }
            if (imperativeSimpleNegative != null && negative) {
                if (imperativeSimpleNegative[1] != null) {
                    imperative[1] = imperativeSimpleNegative[1];
                }
                if (imperativeSimpleNegative[4] != null) {
                    imperative[4] = imperativeSimpleNegative[4];
                }
            }
        }


        return imperative;
    }


    /**
     * De-accents every syllable, then accents the second-to-last syllable, or the first one when
     * there are fewer than three. A one-syllable word is therefore accented too. accentSyllable
     * receives the original syllable and does its own de-accenting.
     */
    public String stressPenultimate(String word) {
        ArrayList<String> syllables = syllabiseWord(word);
        String returned = "";

        for (int a = 0; a < syllables.size(); a++) {
            String syllable = deAccentSyllable(syllables.get(a));
            if (a == syllables.size() - 2 || (syllables.size() < 3 && a == 0)) {
                syllable = accentSyllable(syllables.get(a));
            }
            returned += syllable;
        }
        return returned;
    }

    /**
     * Same scheme as stressPenultimate, but the accent goes on the syllable at size - 3, or on the
     * first syllable when there are fewer than four. Example: "αγαπησα" → [α, γα, πη, σα] →
     * "αγάπησα".
     */
    public String stressAntepenultimate(String word) {
        Log.e("Verb", "word: " + word);
        ArrayList<String> syllables = syllabiseWord(word);
        String returned = "";

        for (int a = 0; a < syllables.size(); a++) {
            String syllable = deAccentSyllable(syllables.get(a));
            if (a == syllables.size() - 3 || (syllables.size() < 4 && a == 0)) {
                syllable = accentSyllable(syllables.get(a));
            }
            returned += syllable;
        }
        Log.e("Verb", "returned: " + returned);
        return returned;
    }

    /**
     * Pairs the present of "έχω" with the past participle: "γράφω" → "έχω γράψει", "έχεις
     * γράψει"…. For "είμαι" every person is "-".
     */
    public String[] getPerfectTense() {

        if (infinitive.equalsIgnoreCase("είμαι")) {
            return new String[]{"-", "-", "-", "-", "-", "-"};
        }

        String perfect[] = new String[]{"", "", "", "", "", ""};
        String haveTense[] = new String[]{
                "έχω", "έχεις", "έχει", "έχουμε", "έχετε", "έχουν"
        };
        for (int a = 0; a < 6; a++) {
            perfect[a] = haveTense[a] + " " + getPastParticiple();
        }

        return perfect;
    }

    /**
     * Defaults to the third person singular of the dependent tense ("γράψει") and caches it, so
     * later changes to the infinitive or dependent root do not update it.
     */
    public String getPastParticiple() {
        if (pastParticiple == null) {
            pastParticiple = getDependentTense()[2];
        }
        return pastParticiple;
    }

    //****PRIMARY OUTPUTS****

    public String getHTMLTable() {

        // Builds a full HTML page: a heading, optional notes, the dependent form, each tense table
        // and both imperative sections. Each Greek form is wrapped in a link whose target is the
        // untransliterated form, and the visible text is transliterated when that is enabled.
        String htmlTable = "";

        // Any exception while building, for example a null englishInfinitiveExtra or an
        // unrecognised verb group, is caught and replaced with a short error page.
        try {
            htmlTable += "<html><head>";

            htmlTable += "<title>Verb Table for " + this.key + "</title>";

            htmlTable += "<style>";
            htmlTable += "body { color: #000000; text-align: center; padding-bottom: 100px; }";
            htmlTable += "table { width: 100%; margin: 10dp auto; }";
            htmlTable += "a { color: inherit; text-decoration: none; }";
            htmlTable += "h2 { font-style: italic; }";
            htmlTable += "h3 { width: 100%; border-bottom: 1px solid black; margin-bottom: 5px; }";
            htmlTable += "h4 { font-style: italic; }";
            htmlTable += "h4.gloss { color: #BBBBBB; margin-top: 0; }";
            htmlTable += "td { width: 50%; }";
            htmlTable += "td.pronoun { text-align: right; color: #999999; }";
            htmlTable += "td.pronounwide { text-align: right; width: 25%; color: #999999; }";
            htmlTable += "td.impersonal { width: 100%; text-align: center; font-weight: bold; }";
            htmlTable += "td.verb { font-weight: bold; }";
            htmlTable += "</style>";
            htmlTable += "</head>";

            htmlTable += "<body>";

            String link = "<a href=\"http://www.play.com/" + getInfinitive() + "\">";
            // getInfinitive already transliterates, so the text passes through transliterateString
            // a second time; Latin output comes out of that second pass unchanged.
            htmlTable += "<h1>" + link + transliterateString(getInfinitive()) + "</a></h1>";
            htmlTable += "<h2>" + getEnglishInfinitive();
            // Needs a non-null englishInfinitiveExtra; a null value throws and ends in the error
            // page.
            if (englishInfinitiveExtra.length() > 0) {
                htmlTable += ", " + englishInfinitiveExtra;
            }
            htmlTable += "</h2>";

            if (notes != null) {
                if (notes.length() > 0) {
                    htmlTable += "<h4>Notes</h4>";
                    htmlTable += "<p>" + notes + "</p>";
                }
            }

            link = "<a href=\"http://www.play.com/" + getDependentRoot() + "\">";
            htmlTable += "<table>";
            htmlTable += "<tr>";
            htmlTable += "<td class=\"pronoun\">Dependent form:</td>";
            htmlTable += "<td class=\"verb\">" + link + transliterateString(getDependentRoot()) + "</a></td>";
            htmlTable += "</tr>";
            htmlTable += "</table>";

            htmlTable += "<h3>Present Tense</h3>";
            htmlTable += "<h4 class=\"gloss\">" + getEnglishInfinitive() + "</h4>";
            String[] tense = getPresentTense();
            htmlTable += "<table>";
            for (int a = 0; a < tense.length; a++) {
                link = "<a href=\"http://www.play.com/" + tense[a] + "\">";
                htmlTable += "<tr><td class=\"pronoun\">" + pronouns[a] + "</td><td class=\"verb\">" + link + transliterateString(tense[a]) + "</a></td></tr>";
            }
            htmlTable += "</table>";

            htmlTable += "<h3>Imperfect</h3>";
            htmlTable += "<h4 class=\"gloss\">" + getEnglishSimplePast() + ", was " + English.createEnglishGerund(englishInfinitive) + ", used to " + getEnglishInfinitive() + "</h4>";
            tense = getImperfectTense();
            htmlTable += "<table>";
            for (int a = 0; a < tense.length; a++) {
                link = "<a href=\"http://www.play.com/" + tense[a] + "\">";
                htmlTable += "<tr><td class=\"pronoun\">" + pronouns[a] + "</td><td class=\"verb\">" + link + transliterateString(tense[a]) + "</a></td></tr>";
            }
            htmlTable += "</table>";

            htmlTable += "<h3>Aorist (simple past)</h3>";
            htmlTable += "<h4 class=\"gloss\">" + getEnglishSimplePast() + "</h4>";
            tense = getAoristTense();
            htmlTable += "<table>";
            for (int a = 0; a < tense.length; a++) {
                link = "<a href=\"http://www.play.com/" + tense[a] + "\">";
                htmlTable += "<tr><td class=\"pronoun\">" + pronouns[a] + "</td><td class=\"verb\">" + link + transliterateString(tense[a]) + "</a></td></tr>";
            }
            htmlTable += "</table>";

            htmlTable += "<h3>Continuous Future Tense</h3>";
            htmlTable += "<h4 class=\"gloss\">will be " + English.createEnglishGerund(englishInfinitive) + "</h4>";
            tense = getFutureContinuousTense();
            htmlTable += "<table>";
            for (int a = 0; a < tense.length; a++) {
                link = "<a href=\"http://www.play.com/" + tense[a] + "\">";
                htmlTable += "<tr><td class=\"pronoun\">" + pronouns[a] + "</td><td class=\"verb\">" + link + transliterateString(tense[a]) + "</a></td></tr>";
            }
            htmlTable += "</table>";

            htmlTable += "<h3>Simple Future Tense</h3>";
            htmlTable += "<h4 class=\"gloss\">will " + getEnglishInfinitive() + "</h4>";
            tense = getFutureSimpleTense();
            htmlTable += "<table>";
            for (int a = 0; a < tense.length; a++) {
                link = "<a href=\"http://www.play.com/" + tense[a] + "\">";
                htmlTable += "<tr><td class=\"pronoun\">" + pronouns[a] + "</td><td class=\"verb\">" + link + transliterateString(tense[a]) + "</a></td></tr>";
            }
            htmlTable += "</table>";

            htmlTable += "<h3>Continuous Subjunctive Tense</h3>";
            htmlTable += "<h4 class=\"gloss\">may be " + English.createEnglishGerund(englishInfinitive) + "</h4>";
            tense = getSubjunctiveContinuousTense();
            htmlTable += "<table>";
            for (int a = 0; a < tense.length; a++) {
                link = "<a href=\"http://www.play.com/" + tense[a] + "\">";
                // Subjunctive rows show the pronoun in parentheses; the other tense rows show it
                // plain.
                htmlTable += "<tr><td class=\"pronoun\">(" + pronouns[a] + ")</td><td class=\"verb\">" + link + transliterateString(tense[a]) + "</a></td></tr>";
            }
            htmlTable += "</table>";

            htmlTable += "<h3>Simple Subjunctive Tense</h3>";
            htmlTable += "<h4 class=\"gloss\">may " + getEnglishInfinitive() + "</h4>";
            tense = getSubjunctiveSimpleTense();
            htmlTable += "<table>";
            for (int a = 0; a < tense.length; a++) {
                link = "<a href=\"http://www.play.com/" + tense[a] + "\">";
                htmlTable += "<tr><td class=\"pronoun\">(" + pronouns[a] + ")</td><td class=\"verb\">" + link + transliterateString(tense[a]) + "</a></td></tr>";
            }
            htmlTable += "</table>";

            htmlTable += "<h3>Perfect Tense</h3>";
            htmlTable += "<h4 class=\"gloss\">have " + getEnglishPastParticiple() + "</h4>";
            tense = getPerfectTense();
            htmlTable += "<table>";
            for (int a = 0; a < tense.length; a++) {
                link = "<a href=\"http://www.play.com/" + tense[a] + "\">";
                htmlTable += "<tr><td class=\"pronoun\">" + pronouns[a] + "</td><td class=\"verb\">" + link + transliterateString(tense[a]) + "</a></td></tr>";
            }
            htmlTable += "</table>";

            htmlTable += "<h3>Continuous Imperative </h3>";
            htmlTable += "<h4 class=\"gloss\">" + getEnglishInfinitive() + "! / don't " + getEnglishInfinitive() + "</h4>";
            htmlTable += "<p>The continuous imperative is used to issue a general command, rather than something that needs to be done just once.</p>";
            // Only indices 1 and 4 of the imperative arrays are shown, as the singular and the
            // polite/plural forms.
            tense = getImperativeTense(true, false);
            String tenseNegative[] = getImperativeTense(true, true);
            htmlTable += "<h5>Familiar / singular</h5>";
            htmlTable += "<table>";
            link = "<a href=\"http://www.play.com/" + tense[1] + "\">";
            htmlTable += "<tr><td class=\"pronoun\">" + getEnglishInfinitive() + "!</td><td class=\"verb\">" + link + transliterateString(tense[1]) + "</a></td></tr>";
            link = "<a href=\"http://www.play.com/" + tenseNegative[1] + "\">";
            htmlTable += "<tr><td class=\"pronoun\">don't " + getEnglishInfinitive() + "!</td><td class=\"verb\">" + link + transliterateString(tenseNegative[1]) + "</a></td></tr>";
            htmlTable += "</table>";
            htmlTable += "<h5>Polite / plural</h5>";
            htmlTable += "<table>";
            link = "<a href=\"http://www.play.com/" + tense[4] + "\">";
            htmlTable += "<tr><td class=\"pronoun\">" + getEnglishInfinitive() + "!</td><td class=\"verb\">" + link + transliterateString(tense[4]) + "</a></td></tr>";
            link = "<a href=\"http://www.play.com/" + tenseNegative[4] + "\">";
            htmlTable += "<tr><td class=\"pronoun\">don't " + getEnglishInfinitive() + "!</td><td class=\"verb\">" + link + transliterateString(tenseNegative[4]) + "</a></td></tr>";
            htmlTable += "</table>";

            htmlTable += "<h3>Simple Imperative</h3>";
            htmlTable += "<h4 class=\"gloss\">" + getEnglishInfinitive() + "! / don't " + getEnglishInfinitive() + "</h4>";
            htmlTable += "<p>The simple imperative is used to issue a one-off command that should be done once only.</p>";
            tense = getImperativeTense(false, false);
            tenseNegative = getImperativeTense(false, true);
            htmlTable += "<h5>Familiar / singular</h5>";
            htmlTable += "<table>";
            link = "<a href=\"http://www.play.com/" + tense[1] + "\">";
            htmlTable += "<tr><td class=\"pronoun\">" + getEnglishInfinitive() + "!</td><td class=\"verb\">" + link + transliterateString(tense[1]) + "</a></td></tr>";
            link = "<a href=\"http://www.play.com/" + tenseNegative[1] + "\">";
            htmlTable += "<tr><td class=\"pronoun\">don't " + getEnglishInfinitive() + "!</td><td class=\"verb\">" + link + transliterateString(tenseNegative[1]) + "</a></td></tr>";
            htmlTable += "</table>";
            htmlTable += "<h5>Polite / plural</h5>";
            htmlTable += "<table>";
            link = "<a href=\"http://www.play.com/" + tense[4] + "\">";
            htmlTable += "<tr><td class=\"pronoun\">" + getEnglishInfinitive() + "!</td><td class=\"verb\">" + link + transliterateString(tense[4]) + "</a></td></tr>";
            link = "<a href=\"http://www.play.com/" + tenseNegative[4] + "\">";
            htmlTable += "<tr><td class=\"pronoun\">don't " + getEnglishInfinitive() + "!</td><td class=\"verb\">" + link + transliterateString(tenseNegative[4]) + "</a></td></tr>";
            htmlTable += "</table>";

            htmlTable += "</body>";

            htmlTable += "</html>";
        } catch (Exception e) {
            e.printStackTrace();
            htmlTable = "<html><head></head><body><p>Error parsing verb table. Please go back and try again.</p></body></html>";
        }

        return htmlTable;
    }

    /**
     * Builds index-aligned practice lists. Each enabled tense adds six Greek and six English
     * entries in a fixed order: present, aorist, imperfect, future simple, future continuous,
     * simple subjunctive, perfect. Entry i of the Greek list therefore matches entry i of the
     * English list. translated selects which list is returned.
     */
    public ArrayList<String> createAllPossibleSentences(Boolean translated) {
        String pronounsGame[] = Verb.pronouns.clone();
        // With transliteration on, the Greek pronouns are blanked, so each Greek entry starts with
        // a single space before the verb.
        if (transliterateGreek) {
            pronounsGame[0] = "";
            pronounsGame[1] = "";
            pronounsGame[2] = "";
            pronounsGame[3] = "";
            pronounsGame[4] = "";
            pronounsGame[5] = "";
        }

        ArrayList<String> greekPresent = new ArrayList<>();
        ArrayList<String> englishPresent = new ArrayList<>();

        ArrayList<String> greekAorist = new ArrayList<>();
        ArrayList<String> englishAorist = new ArrayList<>();

        ArrayList<String> greekImp = new ArrayList<>();
        ArrayList<String> englishImp = new ArrayList<>();

        ArrayList<String> greekPerfect = new ArrayList<>();
        ArrayList<String> englishPerfect = new ArrayList<>();

        ArrayList<String> greekFutureSimple = new ArrayList<>();
        ArrayList<String> englishFutureSimple = new ArrayList<>();

        ArrayList<String> greekFutureContinuous = new ArrayList<>();
        ArrayList<String> englishFutureContinuous = new ArrayList<>();

        ArrayList<String> greekSubjunctiveSimple = new ArrayList<>();
        ArrayList<String> englishSubjunctiveSimple = new ArrayList<>();

        //PRESENT
        String present[] = getPresentTense();
        // English rows come from the English helpers; the loop reads six entries, so the helper
        // must return at least that many.
        ArrayList<String> englishPresentArray = English.createEnglishPresentTense(englishInfinitive, pronounsEnglish);
        for (int a = 0; a < present.length; a++) {
            greekPresent.add(pronounsGame[a] + " " + present[a]);
            englishPresent.add(englishPresentArray.get(a));
        }

        //AORIST
        String past[] = getAoristTense();
        ArrayList<String> englishPastArray = English.createEnglishPastTense(getEnglishSimplePast(), pronounsEnglish);
        for (int a = 0; a < past.length; a++) {
            greekAorist.add(pronounsGame[a] + " " + past[a]);
            englishAorist.add(englishPastArray.get(a));
        }

        //IMPERFECT
        String imperfect[] = getImperfectTense();
        ArrayList<String> englishImperfectArray = English.createEnglishPastProgressive(englishInfinitive, pronounsEnglish);
        for (int a = 0; a < imperfect.length; a++) {
            greekImp.add(pronounsGame[a] + " " + imperfect[a]);
            englishImp.add(englishImperfectArray.get(a));
        }

        //FUTURE SIMPLE
        String futureSimple[] = getFutureSimpleTense();
        for (int a = 0; a < futureSimple.length; a++) {
            greekFutureSimple.add(pronounsGame[a] + " " + futureSimple[a]);
            englishFutureSimple.add(pronounsEnglish[a] + " will " + getEnglishInfinitive());
        }

        //FUTURE CONTINUOUS
        String futureContinuous[] = getFutureContinuousTense();
        for (int a = 0; a < futureContinuous.length; a++) {
            greekFutureContinuous.add(pronounsGame[a] + " " + futureContinuous[a]);
            englishFutureContinuous.add(pronounsEnglish[a] + " will be " + English.createEnglishGerund(englishInfinitive));
        }

        //SUBJUNCTIVE SIMPLE
        String subjunctiveSimple[] = getSubjunctiveSimpleTense();
        for (int a = 0; a < subjunctiveSimple.length; a++) {
            greekSubjunctiveSimple.add(pronounsGame[a] + " " + subjunctiveSimple[a]);
            englishSubjunctiveSimple.add(pronounsEnglish[a] + " may " + getEnglishInfinitive());
        }

        //PERFECT
        String perfect[] = getPerfectTense();
        // Only the third person singular takes "has".
        String helpers[] = new String[]{"have", "have", "has", "have", "have", "have"};
        for (int a = 0; a < perfect.length; a++) {
            greekPerfect.add(pronounsGame[a] + " " + perfect[a]);
            englishPerfect.add(pronounsEnglish[a] + " " + helpers[a] + " " + getEnglishPastParticiple());
        }

        // Concatenation follows the flag order below, so switching flags changes which positions
        // the tenses occupy but never breaks the Greek/English alignment.
        ArrayList<String> gameTenseGreek = new ArrayList<>();
        ArrayList<String> gameTenseEnglish = new ArrayList<>();

        if (gameTensePresent) {
            gameTenseGreek.addAll(greekPresent);
            gameTenseEnglish.addAll(englishPresent);
        }

        if (gameTenseAorist) {
            gameTenseGreek.addAll(greekAorist);
            gameTenseEnglish.addAll(englishAorist);
        }

        if (gameTenseImperfect) {
            gameTenseGreek.addAll(greekImp);
            gameTenseEnglish.addAll(englishImp);
        }

        if (gameTenseFutureSimple) {
            gameTenseGreek.addAll(greekFutureSimple);
            gameTenseEnglish.addAll(englishFutureSimple);
        }

        if (gameTenseFutureContinuous) {
            gameTenseGreek.addAll(greekFutureContinuous);
            gameTenseEnglish.addAll(englishFutureContinuous);
        }

        if (gameTenseSubjunctiveSimple) {
            gameTenseGreek.addAll(greekSubjunctiveSimple);
            gameTenseEnglish.addAll(englishSubjunctiveSimple);
        }

        if (gameTensePerfect) {
            // "είμαι" has no perfect forms here, so it is left out even when the flag is set.
            if (!infinitive.equalsIgnoreCase("είμαι")) {
                gameTenseGreek.addAll(greekPerfect);
                gameTenseEnglish.addAll(englishPerfect);
            }
        }

        ArrayList<String> returned = new ArrayList<>();
        // The Greek list is transliterated entry by entry. This also runs when the English list is
        // requested, and its result is then discarded.
        for (int a = 0; a < gameTenseGreek.size(); a++) {
            returned.add(transliterateString(gameTenseGreek.get(a)));
        }

        if (translated) {

            return gameTenseEnglish;
        } else {
            return returned;
        }
    }

    //****GETTERS AND SETTERS****

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getEnglishInfinitive() {
        // Removes every "|" from the stored English infinitive; toXml writes the raw field
        // instead.
        return englishInfinitive.replace("|", "");
    }

    public void setEnglishInfinitive(String englishInfinitive) {
        this.englishInfinitive = englishInfinitive;
    }

    /**
     * For a GROUP2A verb with group2AO set, the final letter is replaced with "άω" ("αγαπώ" →
     * "αγαπάω"). The result is transliterated when that is enabled.
     */
    public String getInfinitive() {
        String returnString = infinitive;

        if (group2AO && getVerbGroup() == VerbGroup.GROUP2A) {
            String root = returnString.substring(0, returnString.length() - 1);
            returnString = root + "άω";
        }

        return transliterateString(returnString);
    }

    public void setInfinitive(String infinitive) {
        this.infinitive = infinitive;

        // Only the PASSIVE group is set eagerly. Otherwise any group already assigned stays, and
        // getVerbGroup infers a group only while the field is null.
        if (infinitive.length() > 3 && infinitive.substring(infinitive.length() - 3).equalsIgnoreCase("μαι")) {
            verbGroup = VerbGroup.PASSIVE;
        }
    }

    public String[] getPresent() {
        return present;
    }

    public void setPresent(String[] present) {
        this.present = present;
    }

    public String[] getImperfect() {
        return imperfect;
    }

    public void setImperfect(String[] imperfect) {
        this.imperfect = imperfect;
    }

    public String getPastRoot() {
        return pastRoot;
    }

    public void setPastRoot(String pastRoot) {
        this.pastRoot = pastRoot;
    }

    public String getPresentParticiple() {
        return presentParticiple;
    }

    public void setPastParticiple(String pastParticiple) {
        this.pastParticiple = pastParticiple;
    }

    public void setPresentParticiple(String presentParticiple) {
        this.presentParticiple = presentParticiple;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPresentSingularStem() {
        return presentSingularStem;
    }

    public void setPresentSingularStem(String presentSingularStem) {
        this.presentSingularStem = presentSingularStem;
    }

    public String getPastStem() {
        return pastStem;
    }

    public void setPastStem(String pastStem) {
        this.pastStem = pastStem;
    }

    public String getPastStemPlural() {
        return pastStemPlural;
    }

    public void setPastStemPlural(String pastStemPlural) {
        this.pastStemPlural = pastStemPlural;
    }

    public int getConfidenceLevel() {
        return confidenceLevel;
    }

    public void setConfidenceLevel(int confidenceLevel) {
        this.confidenceLevel = confidenceLevel;
    }

    public int getFails() {
        return fails;
    }

    public void setFails(int fails) {
        this.fails = fails;
    }

    public Boolean getIsLearnt() {
        return isLearnt;
    }

    public void setIsLearnt(Boolean isLearnt) {
        this.isLearnt = isLearnt;
    }

    public String[] getFuture() {
        return future;
    }

    public void setFuture(String[] future) {
        this.future = future;
    }

    public String[] getConditional() {
        return conditional;
    }

    public void setConditional(String[] conditional) {
        this.conditional = conditional;
    }

    public String[] getPastHistoric() {
        return pastHistoric;
    }

    public void setPastHistoric(String[] pastHistoric) {
        this.pastHistoric = pastHistoric;
    }

    public String[] getPresentSubjunctive() {
        return presentSubjunctive;
    }

    public void setPresentSubjunctive(String[] presentSubjunctive) {
        this.presentSubjunctive = presentSubjunctive;
    }

    public String[] getImperfectSubjunctive() {
        return imperfectSubjunctive;
    }

    public void setImperfectSubjunctive(String[] imperfectSubjunctive) {
        this.imperfectSubjunctive = imperfectSubjunctive;
    }

    public String[] getImperativeSimple() {
        return imperativeSimple;
    }

    public void setImperativeSimple(String[] imperativeSimple) {
        this.imperativeSimple = imperativeSimple;
    }

    public String[] getImperativeContinuous() {
        return imperativeContinuous;
    }

    public void setImperativeContinuous(String[] imperativeContinuous) {
        this.imperativeContinuous = imperativeContinuous;
    }

    public String[] getImperativeSimpleNegative() {
        return imperativeSimpleNegative;
    }

    public void setImperativeSimpleNegative(String[] imperativeSimpleNegative) {
        this.imperativeSimpleNegative = imperativeSimpleNegative;
    }

    public String[] getImperativeContinuousNegative() {
        return imperativeContinuousNegative;
    }

    public void setImperativeContinuousNegative(String[] imperativeContinuousNegative) {
        this.imperativeContinuousNegative = imperativeContinuousNegative;
    }

    public String getEnglishPastParticiple() {
        // Falls back to, and caches, the simple past, so a later change to englishSimplePast does
        // not reach this value.
        if (englishPastParticiple == null) {
            englishPastParticiple = getEnglishSimplePast();
        }
        return englishPastParticiple;
    }

    public void setEnglishPastParticiple(String englishPastParticiple) {
        this.englishPastParticiple = englishPastParticiple;
    }

    public String getEnglishSimplePast() {
        // Derived by the English helper from the raw englishInfinitive and cached on first use.
        if (englishSimplePast == null) {
            englishSimplePast = English.createRegularSimplePast(englishInfinitive);
        }
        return englishSimplePast;
    }

    public void setEnglishSimplePast(String englishSimplePast) {
        this.englishSimplePast = englishSimplePast;
    }

    public String[] getAorist() {
        return aorist;
    }

    public void setAorist(String[] aorist) {
        this.aorist = aorist;
    }

    public String getImperfectRoot() {
        return imperfectRoot;
    }

    public void setImperfectRoot(String imperfectRoot) {
        this.imperfectRoot = imperfectRoot;
    }

    public String getAoristRoot() {
        return aoristRoot;
    }

    public void setAoristRoot(String aoristRoot) {
        this.aoristRoot = aoristRoot;
    }

    /**
     * Derives and caches the root of the dependent (perfective) form. GROUP1 changes the consonant
     * before "ω": "γράφω" → "γράψω", "πιάνω" → "πιάσω", "ρίχνω" → "ρίξω", "δουλεύω" → "δουλέψω".
     * GROUP2A and GROUP2B add "ήσω" to the root ("αγαπώ" → "αγαπήσω"). Passives map to a "θώ",
     * "χθώ" or "φτώ" form. If no rule matches, the infinitive itself is used.
     */
    public String getDependentRoot() {
        if (dependentRoot == null) {
            String found = infinitive;

            if (getVerbGroup() == VerbGroup.GROUP1) {

                // Each matching rule overwrites found. The three-letter endings are checked after
                // the two-letter ones, so they take precedence: "χνω" gives "ξω" even though "νω"
                // alone would give "σω".
                String end2 = infinitive.substring(infinitive.length() - 2);
                String root = infinitive.substring(0, infinitive.length() - 2);

                if (end2.equalsIgnoreCase("ζω")) {
                    found = root + "σω";
                }
                if (end2.equalsIgnoreCase("νω")) {
                    found = root + "σω";
                }
                if (end2.equalsIgnoreCase("θω")) {
                    found = root + "σω";
                }

                //G
                if (end2.equalsIgnoreCase("γω")) {
                    found = root + "ξω";
                }
                if (end2.equalsIgnoreCase("χω")) {
                    found = root + "ξω";
                }
                if (end2.equalsIgnoreCase("κω")) {
                    found = root + "ξω";
                }

                //B
                if (end2.equalsIgnoreCase("πω")) {
                    found = root + "ψω";
                }
                if (end2.equalsIgnoreCase("βω")) {
                    found = root + "ψω";
                }
                if (end2.equalsIgnoreCase("φω")) {
                    found = root + "ψω";
                }

                if (infinitive.length() > 2) {
                    String end3 = infinitive.substring(infinitive.length() - 3);
                    String root3 = infinitive.substring(0, infinitive.length() - 3);

                    if (end3.equalsIgnoreCase("χνω")) {
                        found = root3 + "ξω";
                    }
                    if (end3.equalsIgnoreCase("σκω")) {
                        found = root3 + "ξω";
                    }
                    if (end3.equalsIgnoreCase("εύω")) {
                        found = root3 + "έψω";
                    }
                    if (end3.equalsIgnoreCase("αύω")) {
                        found = root3 + "άψω";
                    }
                }
            }

            if (getVerbGroup() == VerbGroup.PASSIVE) {

                if (infinitive.length() > 5) {

                    String ending = infinitive.substring(infinitive.length() - 5);
                    String root = infinitive.substring(0, infinitive.length() - 5);

                    // Passive "νομαι" becomes "θώ" on the de-accented root: "ντύνομαι" → "ντυθώ".
                    if (ending.equalsIgnoreCase("νομαι")) {
                        found = deAccentSyllable(root) + "θώ";
                    }

                    // This membership test is exact and case-sensitive, unlike the
                    // equalsIgnoreCase checks around it; matches become "χθώ" on the de-accented
                    // root.
                    String[] checkIn = new String[]{"χομαι", "κομαι", "γομαι", "ζομαι"};

                    if (Arrays.asList(checkIn).contains(ending)) {
                        found = deAccentSyllable(root) + "χθώ";
                    }
                }
                // Checked last, so a "φτομαι" ending wins: "σκέφτομαι" → "σκεφτώ".
                if (infinitive.length() > 6) {
                    String ending = infinitive.substring(infinitive.length() - 6);
                    String root = infinitive.substring(0, infinitive.length() - 6);

                    if (ending.equalsIgnoreCase("φτομαι")) {
                        found = deAccentSyllable(root) + "φτώ";
                    }
                }
            }

            // Runs after the GROUP1 rules and always overrides found for the contracted groups.
            if ((getVerbGroup() == VerbGroup.GROUP2A || getVerbGroup() == VerbGroup.GROUP2B)) {
                found = infinitive.substring(0, infinitive.length() - 1) + "ήσω";
            }
            // Cached here, so later changes to the infinitive or group do not change the root
            // unless setDependentRoot is called.
            dependentRoot = found;
        }
        return dependentRoot;
    }

    public void setDependentRoot(String dependentRoot) {
        this.dependentRoot = dependentRoot;
    }

    public String[] getDependent() {
        return dependent;
    }

    public void setDependent(String[] dependent) {
        this.dependent = dependent;
    }

    /**
     * Returns its argument as it is; transliterateGreek has no effect here.
     */
    public String transliterate(String string) {
        return string;
    }
}
