/*
 * Fills the rows of the verb list, reusing the view the list hands back or inflating a new one.
 * The public headerIsEnglish flag decides which language becomes the headline, with the other
 * language shown below it.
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
 * Rows of the verb list: the Greek or English infinitive as headline, the other below it, and a
 * mark on learnt verbs.
 */
public class VerbAdapter extends ArrayAdapter<Verb> {

    /**
     * Read on every getView call, so changing it only shows once the list redraws its rows.
     */
    public Boolean headerIsEnglish = false;

    public VerbAdapter(Context context, ArrayList<Verb> verbs) {
        super(context, R.layout.row_verb, verbs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView attaches the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_verb, parent, false);
        }
        Verb verb = getItem(position);
        String greek = verb.getInfinitive();
        String english = verb.getEnglishInfinitive();
        ((TextView) convertView.findViewById(R.id.textViewHeadline)).setText(headerIsEnglish ? english : greek);
        ((TextView) convertView.findViewById(R.id.textViewSubline)).setText(headerIsEnglish ? greek : english);
        // Both branches set the visibility, because a recycled view may still carry the mark of
        // the verb it showed before; INVISIBLE keeps the mark's space in the layout.
        convertView.findViewById(R.id.textViewLearnt).setVisibility(verb.isLearnt ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
