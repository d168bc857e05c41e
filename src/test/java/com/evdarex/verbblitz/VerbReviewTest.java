/*
 * Robolectric test of the review screen: it sets counts on three verbs, then checks that only
 * those verbs are listed, their order, one row's texts, and that a click opens VerbTable for the
 * right verb.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerbReviewTest {

    @Test
    public void reviewListsQuizVerbsWeakestFirst() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        Verb write = MainActivityTest.verb(application, "γράφω");
        Verb solve = MainActivityTest.verb(application, "λύνω");
        Verb be = MainActivityTest.verb(application, "είμαι");
        // The counts are: γράφω 2 right and 0 wrong, λύνω 1 right and 3 wrong, είμαι 0 right and 1
        // wrong.
        application.verbConf(write);
        application.verbConf(write);
        application.verbConf(solve);
        application.verbFail(solve);
        application.verbFail(solve);
        application.verbFail(solve);
        application.verbFail(be);

        VerbReview screen = Robolectric.buildActivity(VerbReview.class).setup().get();
        ListView list = screen.findViewById(R.id.listViewVerbReview);
        // Only the three verbs with counts appear, in the order λύνω, είμαι, γράφω.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(solve, list.getAdapter().getItem(0));
        assertEquals(be, list.getAdapter().getItem(1));
        assertEquals(write, list.getAdapter().getItem(2));

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("λύνω", ((TextView) row.findViewById(R.id.textViewInfinitive)).getText().toString());
        assertEquals("solve", ((TextView) row.findViewById(R.id.textViewEnglish)).getText().toString());
        assertEquals("right: 1", ((TextView) row.findViewById(R.id.textViewRight)).getText().toString());
        assertEquals("wrong: 3", ((TextView) row.findViewById(R.id.textViewWrong)).getText().toString());

        // Clicking row 1 opens είμαι, and the extra holds its position in the full list rather
        // than the row number.
        list.performItemClick(row, 1, 1);
        Intent table = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerbTable.class.getName(), table.getComponent().getClassName());
        assertEquals(be.position, table.getIntExtra("position", -1));
    }
}
