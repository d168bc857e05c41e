/*
 * Robolectric tests of the quiz screen: the intro dialog and a ten-turn game with scoring, the
 * learnt-only mode, and leaving during the last pause. The helpers find the verb being asked by
 * matching the question's English text and pick a right or wrong button by comparing its text with
 * that verb's Greek infinitive. Time is moved on with ShadowLooper so that delayed steps on the
 * main looper run.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MultiChoiceTest {

    private static final int[] BUTTONS = {R.id.multiChoiceButton0, R.id.multiChoiceButton1, R.id.multiChoiceButton2, R.id.multiChoiceButton3};

    /**
     * The same application object the quiz updates, so the counts on its verbs can be checked
     * directly.
     */
    private final MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();

    /** The verb the question asks for, found by its English. */
    private Verb asked(MultiChoice quiz) {
        // The question shows an English infinitive, which is matched against every verb.
        String english = ((TextView) quiz.findViewById(R.id.textViewQuestion)).getText().toString();
        for (Verb verb : application.getVerbs()) {
            if (verb.getEnglishInfinitive().equals(english)) {
                return verb;
            }
        }
        throw new AssertionError("no verb for " + english);
    }

    private Button button(MultiChoice quiz, Verb verb, boolean right) {
        for (int id : BUTTONS) {
            Button button = quiz.findViewById(id);
            // Comparing the match with the flag returns the first correct button for true and the
            // first wrong one for false.
            if (button.getText().toString().equals(verb.getInfinitive()) == right) {
                return button;
            }
        }
        throw new AssertionError("no such button");
    }

    /** Taps the right answer, waits for the next turn and returns the verb that was asked. */
    private Verb answerRight(MultiChoice quiz) {
        Verb verb = asked(quiz);
        button(quiz, verb, true).performClick();
        // Moves looper time on by 1300 ms, which these tests treat as past the pause before the
        // next turn.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        return verb;
    }

    @Test
    public void introThenTenTurnsCountingRightAndWrong() {
        MultiChoice quiz = Robolectric.buildActivity(MultiChoice.class).setup().get();
        AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Infinitive Quiz", shadowOf(intro).getTitle().toString());
        intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("1/10", ((TextView) quiz.findViewById(R.id.textViewQuestionNo)).getText().toString());
        Verb first = asked(quiz);
        Button wrong = button(quiz, first, false);
        // Saved before the tap so the test can later check that the next turn restores it.
        int layoutColour = ((ColorDrawable) wrong.getBackground()).getColor();
        wrong.performClick();
        // A wrong tap counts a fail at once, and the turn stays open.
        assertEquals(1, first.fails);
        assertEquals(0x99FF0000, ((ColorDrawable) wrong.getBackground()).getColor());
        // One tap, none right, gives 0%.
        assertEquals("0%", ((TextView) quiz.findViewById(R.id.textViewScore)).getText().toString());

        Button right = button(quiz, first, true);
        right.performClick();
        assertEquals(1, first.confidenceLevel);
        // One right out of two taps gives 50%.
        assertEquals("50%", ((TextView) quiz.findViewById(R.id.textViewScore)).getText().toString());
        right.performClick();
        // A second tap on the right button adds nothing, so each turn counts at most one right
        // answer.
        assertEquals(1, first.confidenceLevel);

        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        assertEquals("2/10", ((TextView) quiz.findViewById(R.id.textViewQuestionNo)).getText().toString());
        // The new turn resets the wrong button's colour to the one saved before the tap.
        assertEquals(layoutColour, ((ColorDrawable) wrong.getBackground()).getColor());
        HashSet<Verb> played = new HashSet<>();
        played.add(first);
        for (int turn = 2; turn <= 10; turn++) {
            played.add(answerRight(quiz));
        }
        // Ten distinct verbs over ten turns, so no verb is asked twice in a game.
        assertEquals(10, played.size());

        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Well done!", shadowOf(end).getTitle().toString());
        // Ten right out of eleven taps is 90.9%, shown as 91%.
        assertTrue(shadowOf(end).getMessage().toString().contains("91%"));
        end.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button on the end dialog closes the quiz.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void learntVerbsChoicePlaysOnlyLearntVerbs() {
        // Marks the first ten verbs as learnt, enough for one ten-turn game.
        for (int i = 0; i < 10; i++) {
            application.verbIsLearnt(application.getVerbs().get(i), true);
        }
        MultiChoice quiz = Robolectric.buildActivity(MultiChoice.class).setup().get();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // With learnt verbs present, a two-item choice replaces the intro; item 1 selects learnt
        // verbs only.
        assertEquals(2, shadowOf(choice).getItems().length);
        shadowOf(choice).clickOnItem(1);

        for (int turn = 1; turn <= 10; turn++) {
            for (int id : BUTTONS) {
                String option = ((Button) quiz.findViewById(id)).getText().toString();
                // Verbs from index 10 on were not marked as learnt, so none of them may appear
                // among the four options.
                for (int i = 10; i < application.getVerbs().size(); i++) {
                    assertNotEquals(application.getVerbs().get(i).getInfinitive(), option);
                }
            }
            assertTrue(answerRight(quiz).isLearnt);
        }
        assertEquals("Well done!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void leavingDuringTheLastDelayShowsNoDialogOnTheClosedScreen() {
        ActivityController<MultiChoice> controller = Robolectric.buildActivity(MultiChoice.class).setup();
        MultiChoice quiz = controller.get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        for (int turn = 1; turn < 10; turn++) {
            answerRight(quiz);
        }
        // The tenth right answer starts the last pause, and the screen is destroyed before the
        // pause ends.
        button(quiz, asked(quiz), true).performClick();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        // The latest dialog is still the intro, so no end dialog was created after the destroy.
        assertEquals("Infinitive Quiz", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
