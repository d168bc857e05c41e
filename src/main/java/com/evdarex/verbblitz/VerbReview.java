/*
 * Lists the verbs that have any game result, with the ones needing the most practice first, and
 * opens VerbTable for a tapped verb. Only verbs whose fails or confidenceLevel is above zero are
 * collected, then sorted by VerbComparator's score.
 */
package com.evdarex.verbblitz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VerbReview extends Activity {
    private ListView listViewVerbReview;
    private VerbReviewAdapter verbReviewAdapter;
    private ArrayList<Verb> verbsForReview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verb_review);
        listViewVerbReview = findViewById(R.id.listViewVerbReview);
        verbsForReview = new ArrayList<>();
        ArrayList<Verb> verbs = ((MyApplication) this.getApplication()).getVerbs();
        for (Verb verb : verbs) {
            if (verb.fails > 0 || verb.confidenceLevel > 0) {
                verbsForReview.add(verb);
            }
        }
        // Sorting reorders only this filtered copy; a click sends the verb's position field, not
        // its row index.
        Collections.sort(verbsForReview, new VerbComparator());
        verbReviewAdapter = new VerbReviewAdapter(this, verbsForReview);
        listViewVerbReview.setAdapter(verbReviewAdapter);
        listViewVerbReview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l,
                                    View v, int position, long id) {
                //Get the verb in the ArrayList storing all the verbs.
                Verb currentVerb = verbsForReview.get(position);
                Log.d("VerbReview", "key: " + currentVerb.key);
                Intent intent = new Intent(getApplicationContext(), VerbTable.class);
                intent.putExtra("position", currentVerb.position); //send the position as a variable, to be picked up in VerbTable.
                startActivity(intent); //start a new activity: verbTable
            }
        });
        Toast.makeText(getApplicationContext(), "Review your performance here on the verbs you have come across in the games. Verbs that need extra practice are towards the top.", Toast.LENGTH_LONG).show();
    }

    /**
     * Scores a verb as confidenceLevel minus fails and sorts in ascending order, so lower scores
     * come first. Example: confidence 1 with 3 fails scores −2 and is listed above confidence 2
     * with no fails, which scores 2.
     */
    public class VerbComparator implements Comparator<Verb> {
        @Override
        public int compare(Verb lhs, Verb rhs) {
            int lhsNote = lhs.confidenceLevel - lhs.fails;
            int rhsNote = rhs.confidenceLevel - rhs.fails;
            return lhsNote - rhsNote;
        }
    }

}
