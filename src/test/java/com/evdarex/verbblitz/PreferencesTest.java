/*
 * Robolectric test that opens the settings screen, ticks checkboxes through its fragment, and
 * checks that each change reaches the Verb objects held by MyApplication at once and still holds
 * after restartApplication builds a second instance.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void tickedSettingsAreCopiedOntoEveryVerb() throws Exception {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        Preferences screen = Robolectric.buildActivity(Preferences.class).setup().get();
        // The fragment is looked up under android.R.id.content, the id the settings screen places
        // it under.
        PreferenceFragment fragment = (PreferenceFragment) screen.getFragmentManager().findFragmentById(android.R.id.content);
        Verb love = MainActivityTest.verb(application, "αγαπώ");
        Verb write = MainActivityTest.verb(application, "γράφω");

        ((CheckBoxPreference) fragment.findPreference(Preferences.PREF_VERBS_GROUP2_AO)).setChecked(true);
        // With the group 2 option ticked, the infinitive of αγαπώ changes its form straight away.
        assertEquals("αγαπάω", love.getInfinitive());
        // The HTML table uses the new form too, in its cells and in their links.
        assertTrue(love.getHTMLTable().contains(">αγαπάω</a></td></tr><tr><td class=\"pronoun\">εσύ</td><td class=\"verb\"><a href=\"http://www.play.com/αγαπάς\">αγαπάς</a></td></tr><tr><td class=\"pronoun\">αυτός/αυτή/αυτό</td><td class=\"verb\"><a href=\"http://www.play.com/αγαπάει\">"));
        // γράφω stays the same under this option.
        assertEquals("γράφω", write.getInfinitive());

        ArrayList<String> before = write.createAllPossibleSentences(true);
        assertTrue(before.contains("he/she/it has written"));
        ((CheckBoxPreference) fragment.findPreference(Preferences.PREF_GAME_TENSE_PERFECT)).setChecked(false);
        ArrayList<String> after = write.createAllPossibleSentences(true);
        assertFalse(after.contains("he/she/it has written"));
        // Turning off the perfect tense removes six sentences, one for each pronoun.
        assertEquals(before.size() - 6, after.size());

        ((CheckBoxPreference) fragment.findPreference(Preferences.PREF_TRANSLITERATE)).setChecked(true);
        // The transliteration flag is copied onto every loaded verb, not only the ones shown here.
        for (Verb verb : application.getVerbs()) {
            assertTrue(verb.transliterateGreek);
        }
        assertTrue(write.getHTMLTable().contains(">gráfo</a></h1>"));

        // The second instance reads the saved settings, so both changed values survive a restart.
        MyApplication restarted = MainActivityTest.restartApplication();
        assertTrue(MainActivityTest.verb(restarted, "γράφω").transliterateGreek);
        assertFalse(MainActivityTest.verb(restarted, "γράφω").gameTensePerfect);
    }
}
