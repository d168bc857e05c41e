package com.evdarex.verbblitz;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The settings list shown by Preferences, read from res/xml/preferences.xml.
 */
public class PreferencesFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
