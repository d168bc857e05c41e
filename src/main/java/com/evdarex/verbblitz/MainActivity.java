/*
 * Shows the main menu and links each of four buttons to the screen it opens: verb list, quiz,
 * review and settings.
 */
package com.evdarex.verbblitz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: one button for each screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each button id is paired with its screen class here, and MainActivityTest checks the
        // same pairs.
        startOnClick(R.id.buttonVerbList, VerbList.class);
        startOnClick(R.id.buttonQuiz, MultiChoice.class);
        startOnClick(R.id.buttonReview, VerbReview.class);
        startOnClick(R.id.buttonSettings, Preferences.class);
    }

    /**
     * The class is final so that the anonymous listener can capture it; each click builds a fresh
     * explicit Intent for it.
     */
    private void startOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
