/*
 * Loads the verb list once when the process starts by parsing an XML resource, then copies each
 * verb's saved right and wrong counts and learnt flag from a private SharedPreferences file onto
 * the Verb objects. The three update methods change the in-memory verb first and then write the
 * new value under the same "confidence_", "fails_" or "learnt_" key followed by the verb's key, so
 * a later start reads back the last value set.
 */
package com.evdarex.verbblitz;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Holds the app's one verb list, read from res/xml/verbs.xml, and keeps each verb's quiz counts
 * and learnt mark in the app's own preferences file, keyed by the verb's key.
 */
public class MyApplication extends Application {

    private static final String PROGRESS_FILE = "verb_progress";
    private ArrayList<Verb> verbs;
    private SharedPreferences progress;

    @Override
    public void onCreate() {
        super.onCreate();
        ParseVerbs parseVerbs = new ParseVerbs(getResources().getXml(R.xml.verbs));
        parseVerbs.parse();
        verbs = parseVerbs.verbs;
        progress = getSharedPreferences(PROGRESS_FILE, MODE_PRIVATE);
        for (Verb verb : verbs) {
            // A missing key gives 0 or false, so a verb with no saved progress starts with empty
            // counts.
            verb.confidenceLevel = progress.getInt("confidence_" + verb.key, 0);
            verb.fails = progress.getInt("fails_" + verb.key, 0);
            verb.isLearnt = progress.getBoolean("learnt_" + verb.key, false);
        }
        // Runs last, once every verb already holds its saved progress.
        Preferences.updateVerbs(this, this);
    }

    public ArrayList<Verb> getVerbs() {
        // Returns the field itself rather than a copy, so every screen sees the same Verb objects
        // and their changes.
        return verbs;
    }

    public void verbConf(Verb verb) {
        verb.confidenceLevel++;
        // apply() writes in the background; during the session the in-memory field is what the
        // screens read.
        progress.edit().putInt("confidence_" + verb.key, verb.confidenceLevel).apply();
    }

    public void verbFail(Verb verb) {
        verb.fails++;
        progress.edit().putInt("fails_" + verb.key, verb.fails).apply();
    }

    public void verbIsLearnt(Verb verb, Boolean isLearnt) {
        verb.isLearnt = isLearnt;
        progress.edit().putBoolean("learnt_" + verb.key, isLearnt).apply();
    }
}
