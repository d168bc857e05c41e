/*
 * Plain JUnit tests of English that need no Android runtime: each one passes infinitives or past
 * forms through the public methods and compares the strings, covering the spelling rules, the am,
 * is and was choices, and the "|" marker.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class EnglishTest {

    /**
     * Six pronouns in Verb's order; index 0 and index 2 are the slots that pick am, is and was in
     * the methods under test.
     */
    private static final String[] PRONOUNS = {"I", "you (sng.)", "he/she/it", "we", "you (pl.)", "they"};

    @Test
    public void gerundDropsEChangesIeAndDoublesShortVerbs() {
        assertEquals("writing", English.createEnglishGerund("write"));
        assertEquals("coming", English.createEnglishGerund("come"));
        assertEquals("seeing", English.createEnglishGerund("see"));
        assertEquals("lying", English.createEnglishGerund("lie"));
        // "be" is only two letters long, so it keeps its e and nothing is doubled.
        assertEquals("being", English.createEnglishGerund("be"));
        assertEquals("stopping", English.createEnglishGerund("stop"));
        assertEquals("working", English.createEnglishGerund("work"));
        // "open" has two vowel runs, so its final n is not doubled.
        assertEquals("opening", English.createEnglishGerund("open"));
        assertEquals("fixing", English.createEnglishGerund("fix"));
        // The e before the a stops the single-vowel rule, so the d stays single.
        assertEquals("reading", English.createEnglishGerund("read"));
    }

    @Test
    public void regularPastAddsEdDOrIed() {
        assertEquals("worked", English.createRegularSimplePast("work"));
        assertEquals("loved", English.createRegularSimplePast("love"));
        assertEquals("tried", English.createRegularSimplePast("try"));
        // A vowel before y keeps the y, and y is excluded from doubling.
        assertEquals("played", English.createRegularSimplePast("play"));
        assertEquals("stopped", English.createRegularSimplePast("stop"));
    }

    @Test
    public void presentTakesThirdPersonEndings() {
        assertEquals(Arrays.asList("I write", "you (sng.) write", "he/she/it writes", "we write", "you (pl.) write", "they write"),
                English.createEnglishPresentTense("write", PRONOUNS));
        assertEquals("he/she/it watches", English.createEnglishPresentTense("watch", PRONOUNS).get(2));
        assertEquals("he/she/it goes", English.createEnglishPresentTense("go", PRONOUNS).get(2));
        assertEquals("he/she/it fixes", English.createEnglishPresentTense("fix", PRONOUNS).get(2));
        assertEquals("he/she/it tries", English.createEnglishPresentTense("try", PRONOUNS).get(2));
        assertEquals("he/she/it plays", English.createEnglishPresentTense("play", PRONOUNS).get(2));
        // "have" is an irregular case; the plain rule would give "haves".
        assertEquals("he/she/it has", English.createEnglishPresentTense("have", PRONOUNS).get(2));
        assertEquals(Arrays.asList("I am", "you (sng.) are", "he/she/it is", "we are", "you (pl.) are", "they are"),
                English.createEnglishPresentTense("be", PRONOUNS));
    }

    @Test
    public void pastTurnsWasIntoWereForPluralAndYou() {
        assertEquals(Arrays.asList("I was able", "you (sng.) were able", "he/she/it was able", "we were able", "you (pl.) were able", "they were able"),
                English.createEnglishPastTense("was able", PRONOUNS));
        // "washed" starts with "was" but not "was ", so every pronoun keeps it as it is.
        assertEquals("they washed", English.createEnglishPastTense("washed", PRONOUNS).get(5));
        assertEquals(Arrays.asList("I was writing", "you (sng.) were writing", "he/she/it was writing", "we were writing", "you (pl.) were writing", "they were writing"),
                English.createEnglishPastProgressive("write", PRONOUNS));
    }

    @Test
    public void barMarksWhereTheEndingGoes() {
        assertEquals("looking for", English.createEnglishGerund("look| for"));
        assertEquals("looked for", English.createRegularSimplePast("look| for"));
        assertEquals("he/she/it looks for", English.createEnglishPresentTense("look| for", PRONOUNS).get(2));
        assertEquals("we were looking for", English.createEnglishPastProgressive("look| for", PRONOUNS).get(3));
        // The bar lets "be" take the ending while " able" follows unchanged.
        assertEquals("being able", English.createEnglishGerund("be| able"));
        assertEquals("he/she/it is able", English.createEnglishPresentTense("be| able", PRONOUNS).get(2));
        assertEquals("I am able", English.createEnglishPresentTense("be| able", PRONOUNS).get(0));
        // The past method receives a past form that still holds the bar and only removes it.
        assertEquals("they looked for", English.createEnglishPastTense("looked| for", PRONOUNS).get(5));
    }
}
