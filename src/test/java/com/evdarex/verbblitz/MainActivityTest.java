/*
 * Robolectric tests of the app's start. The first resolves the launcher activity through the
 * package manager, clicks each menu button and checks which screen each started intent names. The
 * second checks the loaded verb list and that counts written through MyApplication are read back
 * by a second instance built on the same files; restartApplication and verb are also used by the
 * other test classes.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The app's start: the launcher entry, the main menu, and the verbs and counts MyApplication
 * loads.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A second MyApplication on the same files, as after the app is closed and started again. */
    static MyApplication restartApplication() throws Exception {
        // A MyApplication built with new has no base context, so it is given the running
        // application's context to reach the same preferences file; onCreate then parses the verbs
        // again and reads the saved counts.
        MyApplication fresh = new MyApplication();
        // attachBaseContext is protected in ContextWrapper, which is why it is reached through
        // reflection.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(fresh, RuntimeEnvironment.getApplication().getBaseContext());
        fresh.onCreate();
        return fresh;
    }

    /**
     * A linear search on the Greek infinitive field; an unknown name fails the test with that name
     * instead of returning null.
     */
    static Verb verb(MyApplication application, String infinitive) {
        for (Verb verb : application.getVerbs()) {
            if (verb.infinitive.equals(infinitive)) {
                return verb;
            }
        }
        throw new AssertionError("no verb " + infinitive);
    }

    @Test
    public void launcherMenuStartsEveryScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The activity class comes from the resolved launcher entry, so the test checks the real
        // launcher instead of naming MainActivity.
        Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(start, launch).setup().get();

        int[] buttons = {R.id.buttonVerbList, R.id.buttonQuiz, R.id.buttonReview, R.id.buttonSettings};
        Class<?>[] screens = {VerbList.class, MultiChoice.class, VerbReview.class, Preferences.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Each click queues one intent, and getNextStartedActivity takes them in order, so
            // index i pairs button i with screen i.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void startLoadsVerbsAndKeepsCountsAcrossRestarts() throws Exception {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        ArrayList<Verb> verbs = application.getVerbs();
        // The resource holds 15 verbs; position must equal each verb's index in the loaded list.
        assertEquals(15, verbs.size());
        assertEquals("ήρθα", verb(application, "έρχομαι").getAoristTense()[0]);
        for (int i = 0; i < verbs.size(); i++) {
            assertEquals(i, verbs.get(i).position);
        }

        Verb write = verb(application, "γράφω");
        application.verbConf(write);
        application.verbConf(write);
        application.verbFail(write);
        application.verbIsLearnt(write, true);
        // Set and then cleared, so the check after the restart shows that false is written and
        // read back.
        application.verbIsLearnt(verb(application, "λύνω"), true);
        application.verbIsLearnt(verb(application, "λύνω"), false);

        MyApplication restarted = restartApplication();
        Verb again = verb(restarted, "γράφω");
        // Two verbConf calls and one verbFail give 2 and 1 after the restart.
        assertEquals(2, again.confidenceLevel);
        assertEquals(1, again.fails);
        assertTrue(again.isLearnt);
        assertEquals(false, verb(restarted, "λύνω").isLearnt);
        assertEquals(0, verb(restarted, "λύνω").fails);
    }
}
