/*
 * Robolectric tests check that the verb table screen renders a verb's conjugations as HTML in a
 * WebView and speaks a tapped form through text-to-speech once the engine has initialised. They
 * also check that a Verb fills in tense forms it does not store and keeps its imperfect when
 * transliteration is on. The first test drives the activity through its WebView client; the others
 * call Verb directly.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VerbTableTest {

    @Test
    public void tableShowsTensesAndSpeaksTappedForm() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        Verb write = MainActivityTest.verb(application, "γράφω");
        // The screen finds its verb by the "position" extra, so the intent carries the verb's
        // position.
        Intent intent = new Intent(application, VerbTable.class).putExtra("position", write.position);
        VerbTable screen = Robolectric.buildActivity(VerbTable.class, intent).setup().get();

        WebView webView = screen.findViewById(R.id.verbTableWebView);
        ShadowWebView shadow = shadowOf(webView);
        // The page is read from the last loadDataWithBaseURL call on the WebView.
        String html = shadow.getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h1><a href=\"http://www.play.com/γράφω\">γράφω</a></h1>"));
        assertTrue(html.contains("έγραψα"));
        assertTrue(html.contains("θα γράψω"));
        assertTrue(html.contains("wrote, was writing, used to write"));
        assertTrue(html.contains("have written"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.buttonVerbTableTransliterate).getVisibility());

        // Each link carries its form percent-encoded, so the client must decode it before
        // speaking, as the later assertion shows.
        String tapped = "http://www.play.com/%CE%B8%CE%B1%20%CE%B3%CF%81%CE%AC%CF%88%CF%89";
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, tapped);
        // The engine has not reported initialisation yet, so a tap speaks nothing.
        assertNull(speech.getLastSpokenText());

        // The Greek locale is made available before success is reported, so speech can be enabled.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("el", "GR"));
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // A true result means the WebView itself does not navigate to the link.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, tapped));
        assertEquals("θα γράψω", speech.getLastSpokenText());
        // The form is built with Uri.encode rather than taken from the page, so speech does not
        // depend on the link text appearing in the table.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.play.com/" + Uri.encode("θα κοροϊδέψω"));
        assertEquals("θα κοροϊδέψω", speech.getLastSpokenText());
    }

    @Test
    public void shortStoredTensesAreCompletedByTheRules() {
        Verb write = new Verb();
        write.setInfinitive("γράφω");
        write.setPresent(new String[]{"γράφω", "γράφεις", "γράφει", "γράφουμε", "γράφετε"});
        write.setAorist(new String[]{"έγραψα"});
        // Only five present forms are stored, so the sixth, index 5, must come from the rules.
        assertEquals("γράφουν", write.getPresentTense()[5]);
        // Only the first aorist form is stored, so index 1 is derived from it.
        assertEquals("έγραψες", write.getAoristTense()[1]);
    }

    @Test
    public void transliteratedEchoKeepsItsImperfect() {
        Verb have = new Verb();
        have.setInfinitive("έχω");
        have.setImperfectRoot("είχω");
        // Even with transliteration on, the imperfect is still built from the stored root.
        have.transliterateGreek = true;
        assertEquals("είχα", have.getImperfectTense()[0]);
    }
}
