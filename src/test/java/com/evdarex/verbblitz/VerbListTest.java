/*
 * Robolectric test of the verb list screen: default and English sorting, regular-expression
 * search, the group and passive filters, toggling the learnt mark by long click, and opening a
 * verb's table, all read back through the list's adapter.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerbListTest {

    /**
     * Asks the adapter for a new row each time by passing no view to reuse, so no state carries
     * over from an earlier check.
     */
    private static String row(ListView list, int position, int textView) {
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(textView)).getText().toString();
    }

    @Test
    public void listSortsFiltersSearchesMarksAndOpens() {
        VerbList screen = Robolectric.buildActivity(VerbList.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // All 15 verbs are shown, sorted by the Greek infinitive, with the English infinitive
        // below.
        assertEquals(15, list.getAdapter().getCount());
        assertEquals("αγαπώ", row(list, 0, R.id.textViewHeadline));
        assertEquals("αγοράζω", row(list, 1, R.id.textViewHeadline));
        assertEquals("ανοίγω", row(list, 2, R.id.textViewHeadline));
        assertEquals("ψάχνω", row(list, 14, R.id.textViewHeadline));
        assertEquals("love", row(list, 0, R.id.textViewSubline));

        // The English sort swaps the lines, so the headline becomes English and the Greek moves
        // below.
        screen.findViewById(R.id.buttonSortEnglish).performClick();
        assertEquals("ask", row(list, 0, R.id.textViewHeadline));
        assertEquals("ρωτώ", row(list, 0, R.id.textViewSubline));
        assertEquals("be", row(list, 1, R.id.textViewHeadline));
        assertEquals("be able", row(list, 2, R.id.textViewHeadline));
        ((EditText) screen.findViewById(R.id.searchTerms)).setText("^b");
        // The search text acts as a regular expression: "^b" matches only English infinitives that
        // start with b.
        assertEquals("be", row(list, 0, R.id.textViewHeadline));
        assertEquals("be able", row(list, 1, R.id.textViewHeadline));

        // The group 2b filter leaves two verbs; the passive and group 1 filters give 3 and 8.
        screen.findViewById(R.id.buttonSortGroup2b).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("μπορώ", row(list, 0, R.id.textViewHeadline));
        assertEquals("οδηγώ", row(list, 1, R.id.textViewHeadline));
        screen.findViewById(R.id.buttonSortPassive).performClick();
        assertEquals(3, list.getAdapter().getCount());
        screen.findViewById(R.id.buttonSortGroup1).performClick();
        assertEquals(8, list.getAdapter().getCount());

        EditText search = screen.findViewById(R.id.searchTerms);
        // Searching by English finds the Greek verb γράφω.
        search.setText("write");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("γράφω", ((Verb) list.getAdapter().getItem(0)).infinitive);
        ListAdapter before = list.getAdapter();
        // "(" is not a valid pattern; the list keeps the very same adapter object.
        search.setText("(");
        assertTrue(before == list.getAdapter());
        search.setText("untie");
        assertEquals("λύνω", ((Verb) list.getAdapter().getItem(0)).infinitive);

        Verb untie = (Verb) list.getAdapter().getItem(0);
        // A long click marks the verb as learnt through the application, and its row shows the
        // mark.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(MainActivityTest.verb(application, "λύνω").isLearnt);
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.textViewLearnt).getVisibility());
        // A second long click clears the mark again.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(false, untie.isLearnt);
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.textViewLearnt).getVisibility());

        // The click is on row 0, but the extra carries the verb's position in the full list, 7.
        list.performItemClick(null, 0, 0);
        Intent table = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerbTable.class.getName(), table.getComponent().getClassName());
        assertEquals(untie.position, table.getIntExtra("position", -1));
        assertEquals(7, untie.position);
    }
}
