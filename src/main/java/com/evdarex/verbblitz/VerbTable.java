/*
 * Shows one verb's conjugation table as HTML in a WebView and speaks phrases when links in the
 * table are tapped. The verb is taken from the application's verb list at the index passed in the
 * "position" extra. Link taps are intercepted; those with a fixed URL prefix have it stripped, are
 * decoded by unescape and spoken through TextToSpeech, but only after onInit has set
 * voiceIsAvailable. A button, shown only for one build identifier, toggles the table between its
 * HTML and a transliterated copy.
 */
package com.evdarex.verbblitz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.util.ArrayList;

public class VerbTable extends Activity implements TextToSpeech.OnInitListener {
    private Verb myVerb;
    private WebView verbTableWebView;
    private TextToSpeech textToSpeech;
    /**
     * Set only in onInit, which runs asynchronously after the engine is created at the end of
     * onCreate; until then link taps speak nothing.
     */
    private Boolean voiceIsAvailable = false;
    private Button buttonVerbTableTransliterate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verb_table);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                String country = Verb.locale.getCountry();
                Log.d("Test", country);
                // Speech is skipped entirely when the verb locale's country code equals this
                // two-letter code, ignoring case.
                if (!country.equalsIgnoreCase("ie")) {
                    Log.d("VerbTable", "link: " + url);
                    if (url.startsWith("http://www.play.com/")) {
                        // The prefix is 20 characters long, so the remainder is the encoded
                        // phrase.
                        String nextSentence = unescape(url.substring(20)); //Strip the "http://www.play.com/" prefix.
                        Log.d("VerbTable", nextSentence);
                        // The four-argument speak call needs API 21 or later, so older devices
                        // stay silent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && voiceIsAvailable) {
                            textToSpeech.speak(nextSentence, TextToSpeech.QUEUE_FLUSH, null, null);
                        }
                    }
                } else Log.d("Test", "Text to speech is disabled for " + Verb.locale.getCountry());
                // Returning true for every URL keeps the WebView from navigating anywhere; links
                // act only as speech triggers.
                return true;
            }
        };
        verbTableWebView = findViewById(R.id.verbTableWebView);
        verbTableWebView.setWebViewClient(webViewClient);
        try {
            Intent i = getIntent();
            // Defaults to 0 when the extra is missing; an out-of-range index throws and is caught
            // below, so no table is loaded.
            int position = i.getIntExtra("position", 0);
            myVerb = ((MyApplication) this.getApplication()).getVerbs().get(position);
            Log.d("VerbTable", "The verb is " + myVerb.key);
            String htmlString = myVerb.getHTMLTable(); //Get the html string for the selected verb from Verb.
            verbTableWebView.loadDataWithBaseURL(null, htmlString, "text/html; charset=UTF-8", "UTF-8", null);
            // The generated sentence lists are only logged here.
            ArrayList<String> sentencesEnglish = myVerb.createAllPossibleSentences(true);
            ArrayList<String> sentencesGreek = myVerb.createAllPossibleSentences(false);
            Log.d("sentences", sentencesEnglish.size() + ":" + sentencesEnglish);
            Log.d("sentences", sentencesGreek.size() + "" + sentencesGreek);

        } catch (Exception e) {
            Log.e("VerbTable", "Error getting verb from previous Activity.");
            e.printStackTrace();
        }


        buttonVerbTableTransliterate = findViewById(R.id.buttonVerbTableTransliterate);
        // The transliteration button is hidden unless the identifier string resource equals this
        // value, ignoring case.
        if (!this.getString(R.string.identifier).equalsIgnoreCase("com.rusmate.verbblitzfree")) {
            buttonVerbTableTransliterate.setVisibility(View.INVISIBLE);
        } else {
            buttonVerbTableTransliterate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Each click flips the state and reloads from the untouched HTML, so
                    // transliteration is never applied twice; the button label swaps with it.
                    isTransliterated = !isTransliterated;
                    String htmlString = myVerb.getHTMLTable();
                    if (isTransliterated) {
                        String transliteratedString = myVerb.transliterate(htmlString);
                        verbTableWebView.loadData(transliteratedString, "text/html; charset=UTF-8", null);
                        buttonVerbTableTransliterate.setText("ya > я");
                    } else {
                        verbTableWebView.loadData(htmlString, "text/html; charset=UTF-8", null);
                        buttonVerbTableTransliterate.setText("я > ya");
                    }
                }
            });
        }
        // Created last with this activity as the listener, so onInit fires once the engine is
        // ready.
        textToSpeech = new TextToSpeech(this, this);
    }

    private Boolean isTransliterated = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the speech engine created in onCreate.
        textToSpeech.shutdown();
    }

    /**
     * Turns the URL remainder back into speakable text. Uri.decode runs first, then each slash
     * becomes a comma and a space and brackets are dropped, so "a/b (c)" becomes "a, b c"; the
     * remaining replacements run after that.
     */
    private String unescape(String example) {
        Log.d("VerbTable", example + " is being played");
        // Every percent escape is decoded first; then "/" becomes ", " and brackets are dropped.
        example = Uri.decode(example);
        example = example.replace("%20", " ").replace("%C3%A4", "ä").replace("%C3%B6", "ö").replace("%C3%BC", "ü").replace("%C3%9F", "ß").replace("/", ", ").replace("(", "").replace(")", "").replace("%C3%A5", "å").replace("%C3%B8", "ø").replace("%C3%A1", "á").replace("%C3%A9", "é").replace("%C3%AD", "í").replace("%C3%B3", "ó").replace("%C3%BA", "ú").replace("%C3%B1", "ñ");
        //Greek
        example = example.replace("%CE%B1", "α").replace("%CE%AC", "ά").replace("%CE%B2", "β").replace("%CE%B3", "γ").replace("%CE%B4", "δ").replace("%CE%B5", "ε").replace("%CE%AD", "έ").replace("%CE%B6", "ζ").replace("%CE%B7", "η").replace("%CE%AE", "ή").replace("%CE%B8", "θ").replace("%CE%B9", "ι").replace("%CE%AF", "ί").replace("%CE%BA", "κ").replace("%CE%BB", "λ").replace("%CE%BC", "μ").replace("%CE%BD", "ν").replace("%CE%BE", "ξ").replace("%CE%BF", "ο").replace("%CF%8C", "ό").replace("%CF%80", "π").replace("%CF%81", "ρ").replace("%CF%83", "σ").replace("%CF%82", "ς").replace("%CF%84", "τ").replace("%CF%85", "υ").replace("%CF%8D", "ύ").replace("%CF%86", "φ").replace("%CF%87", "χ").replace("%CF%88", "ψ").replace("%CF%89", "ω").replace("%CF%8E", "ώ");
        //Polish
        example = example.replace("%C4%99", "ę").replace("%C4%85", "ą").replace("%C5%82", "ł").replace("%C5%9B", "ś").replace("%C4%87", "ć").replace("%C5%BC", "ż").replace("%C4%83", "ă").replace("%C8%9B", "ț").replace("%C3%A2", "â").replace("%C8%99", "ș").replace("%C3%AE", "î").replace("%C3%A0", "à").replace("%C3%B2", "ò").replace("%C3%AA", "ê").replace("%C3%BB", "û").replace("%C3%AF", "ï").replace("%C3%A7", "ç");
        return example;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // Speech uses the same locale as the verbs; missing data or an unsupported language
            // turns it off, and a failed init leaves voiceIsAvailable at its initial false.
            int result = textToSpeech.setLanguage(Verb.locale);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error", "This Language is not supported");
                voiceIsAvailable = false;
            } else {
                voiceIsAvailable = true;
            }
            Log.d("VerbTable", "locale set as " + Verb.locale);
        }

    }
}
