/*
 * Shows the app's preference screen and keeps every Verb in the application's list in step with
 * the stored settings. onCreate puts a PreferencesFragment into the content view and registers a
 * listener on the default shared preferences. Each change, whatever its key, calls updateVerbs,
 * which reads all ten settings and writes them onto every verb.
 */
package com.evdarex.verbblitz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

public class Preferences extends PreferenceActivity {

    public SharedPreferences prefs;
    public Context myContext;
    public MyApplication myApplication;
    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly; a listener
     * with no other reference could be garbage-collected and stop receiving changes.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    /**
     * Key strings in the default shared preferences; updateVerbs reads each one once per call.
     */
    public static String PREF_VERBS_GROUP2_AO = "pref_verbs_group2_ao";
    public static String PREF_GAME_TENSE_PRESENT = "pref_game_tense_present";
    public static String PREF_GAME_TENSE_AORIST = "pref_game_tense_aorist";
    public static String PREF_GAME_TENSE_IMPERFECT = "pref_game_tense_imperfect";
    public static String PREF_GAME_TENSE_FUTURE_SIMPLE = "pref_game_tense_future_simple";
    public static String PREF_GAME_TENSE_FUTURE_CONTINUOUS = "pref_game_tense_future_continuous";
    public static String PREF_GAME_TENSE_SUBJUNCTIVE_SIMPLE = "pref_game_tense_subjunctive_simple";
    public static String PREF_GAME_TENSE_SUBJUNCTIVE_CONTINUOUS = "pref_game_tense_subjunctive_continuous";
    public static String PREF_GAME_TENSE_PERFECT = "pref_game_tense_perfect";
    public static String PREF_TRANSLITERATE = "pref_transliterate";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //load the XML
        getFragmentManager().beginTransaction().replace(android.R.id.content, new PreferencesFragment()).commit();

        // This is the same default store that updateVerbs reads, so changes saved from this screen
        // are the ones it picks up.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        myContext = this;
        myApplication = (MyApplication) getApplication();

        //listen for changes
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {

                Log.d("Preferences", "updated preference " +key);
                // The changed key is only logged. All settings are reapplied, so a single toggle
                // costs one pass over every verb.
                updateVerbs(myContext, myApplication);
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    //copy the current preference values onto every verb in the collection
    public static void updateVerbs(Context context, MyApplication application) {
        // Static and given a Context, so it can run with any Context and an application, not only
        // from this screen's listener.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Unset keys fall back to false for the group option and for transliteration, and to true
        // for each tense, so with nothing stored every tense flag is on and transliterateGreek is
        // false.
        Boolean group2AO = prefs.getBoolean(PREF_VERBS_GROUP2_AO, false);
        Boolean gameTensePresent = prefs.getBoolean(PREF_GAME_TENSE_PRESENT, true);
        Boolean gameTenseAorist = prefs.getBoolean(PREF_GAME_TENSE_AORIST, true);
        Boolean gameTenseImperfect = prefs.getBoolean(PREF_GAME_TENSE_IMPERFECT, true);
        Boolean gameTenseFutureSimple = prefs.getBoolean(PREF_GAME_TENSE_FUTURE_SIMPLE, true);
        Boolean gameTenseFutureContinuous = prefs.getBoolean(PREF_GAME_TENSE_FUTURE_CONTINUOUS, true);
        Boolean gameTenseSubjunctiveSimple = prefs.getBoolean(PREF_GAME_TENSE_SUBJUNCTIVE_SIMPLE, true);
        Boolean gameTenseSubjunctiveContinuous = prefs.getBoolean(PREF_GAME_TENSE_SUBJUNCTIVE_CONTINUOUS, true);
        Boolean gameTensePerfect = prefs.getBoolean(PREF_GAME_TENSE_PERFECT, true);
        Boolean transliterate = prefs.getBoolean(PREF_TRANSLITERATE, false);

        Log.d("Preferences", "updating verbs");
        // Writes the same values onto each verb in the list at this moment; a verb added to the
        // list later keeps its own values until the next change or call.
        for (Verb thisVerb : application.getVerbs()) {
            thisVerb.group2AO = group2AO;
            thisVerb.gameTensePresent = gameTensePresent;
            thisVerb.gameTenseAorist = gameTenseAorist;
            thisVerb.gameTenseImperfect = gameTenseImperfect;
            thisVerb.gameTenseFutureSimple = gameTenseFutureSimple;
            thisVerb.gameTenseFutureContinuous = gameTenseFutureContinuous;
            thisVerb.gameTenseSubjunctiveSimple = gameTenseSubjunctiveSimple;
            thisVerb.gameTenseSubjunctiveContinuous = gameTenseSubjunctiveContinuous;
            thisVerb.gameTensePerfect = gameTensePerfect;
            thisVerb.transliterateGreek = transliterate;
        }
    }
}
