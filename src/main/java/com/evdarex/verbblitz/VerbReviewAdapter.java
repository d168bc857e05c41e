/*
 * Fills the review rows with the same reuse-or-inflate pattern as VerbAdapter, writing four texts
 * per row: the Greek infinitive, the English infinitive, and the confidenceLevel and fails counts
 * labelled "right: " and "wrong: ".
 */
package com.evdarex.verbblitz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the review screen: the verb, its English, and its right and wrong counts from the quiz.
 */
public class VerbReviewAdapter extends ArrayAdapter<Verb> {

    public VerbReviewAdapter(Context context, ArrayList<Verb> verbs) {
        super(context, R.layout.row_verb_review, verbs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view handed back by the list is reused; only the first show of a row inflates the
        // layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_verb_review, parent, false);
        }
        // Every text is reset on each call, so a recycled row never keeps another verb's counts.
        Verb verb = getItem(position);
        ((TextView) convertView.findViewById(R.id.textViewInfinitive)).setText(verb.getInfinitive());
        ((TextView) convertView.findViewById(R.id.textViewEnglish)).setText(verb.getEnglishInfinitive());
        ((TextView) convertView.findViewById(R.id.textViewRight)).setText("right: " + verb.confidenceLevel);
        ((TextView) convertView.findViewById(R.id.textViewWrong)).setText("wrong: " + verb.fails);
        return convertView;
    }
}
