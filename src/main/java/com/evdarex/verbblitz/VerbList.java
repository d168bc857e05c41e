/*
 * Shows the application's verbs in a list that can be narrowed by a regular-expression search or
 * by verb group, sorted by either the English or the Greek infinitive. Every filter path rebuilds
 * displayVerbs from the application's verb list, sorts it with VerbComparator and installs a new
 * VerbAdapter. So displayVerbs, verbAdapter and sortEnglish are shared state that the click
 * handlers read at click time. A tap opens VerbTable for the verb's own position field, and a long
 * press toggles whether the verb is learnt.
 */
package com.evdarex.verbblitz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class VerbList extends Activity {
    /**
     * Current filtered and sorted copy behind the list; row positions from the click listeners
     * index into it, so it must always be the list the current adapter was built from.
     */
    ArrayList<Verb> displayVerbs;
    EditText searchTerms;
    ListView listView;
    VerbAdapter verbAdapter;
    /**
     * Read by VerbComparator during every sort, so it must be set before sorting; false sorts by
     * infinitive, true by English infinitive.
     */
    Boolean sortEnglish = false;
    Button buttonSortEnglish;
    Button buttonSortGreek;
    Button buttonSortGroup1;
    Button buttonSortGroup2a;
    Button buttonSortGroup2b;
    Button buttonSortPassive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verb_list);
        Toast.makeText(getApplicationContext(), "Long press an item to mark it as learnt.", Toast.LENGTH_SHORT).show();

        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l,
                                    View v, int position, long id) {
                // The row position indexes the sorted, filtered displayVerbs, so the verb's own
                // position field is sent instead; VerbTable uses it as an index into the
                // application's full verb list.
                Verb currentVerb = displayVerbs.get(position);
                Log.d("MainActivity", "key: " + currentVerb.key);
                Intent intent = new Intent(getApplicationContext(), VerbTable.class);
                intent.putExtra("position", currentVerb.position);
                startActivity(intent);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Verb currentVerb = displayVerbs.get(position);
                // The flag is toggled on the shared Verb object itself, then passed to the
                // application and redrawn through the current adapter.
                currentVerb.isLearnt = !currentVerb.isLearnt;
                setVerbIsLearnt(currentVerb, currentVerb.isLearnt);
                verbAdapter.notifyDataSetChanged();
                // Returning true consumes the long press, so the item click listener does not also
                // open the verb table.
                return true;
            }
        });

        //Setup onclicks.
        buttonSortEnglish = findViewById(R.id.buttonSortEnglish);
        buttonSortEnglish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both sort buttons show all verbs; only this one switches sorting to English,
                // while the Greek button and every group button sort by infinitive.
                searchGroup(null, true);
            }
        });

        buttonSortGreek = findViewById(R.id.buttonSortGreek);
        buttonSortGreek.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchGroup(null, false);
            }
        });

        buttonSortGroup1 = findViewById(R.id.buttonSortGroup1);
        buttonSortGroup1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchGroup(Verb.VerbGroup.GROUP1, false);
            }
        });

        buttonSortGroup2a = findViewById(R.id.buttonSortGroup2a);
        buttonSortGroup2a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchGroup(Verb.VerbGroup.GROUP2A, false);
            }
        });

        buttonSortGroup2b = findViewById(R.id.buttonSortGroup2b);
        buttonSortGroup2b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchGroup(Verb.VerbGroup.GROUP2B, false);
            }
        });

        buttonSortPassive = findViewById(R.id.buttonSortPassive);
        buttonSortPassive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchGroup(Verb.VerbGroup.PASSIVE, false);
            }
        });

        searchTerms = findViewById(R.id.searchTerms);
        // Cleared before the watcher is attached, so it starts no search at startup.
        searchTerms.setText("");
        searchTerms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("MainActivity", "Editable s is " + s);
                // Clearing the box searches for "", which matches every verb.
                search(s.toString());
            }
        });


        // The first view holds all verbs in infinitive order, since sortEnglish starts false.
        resetVerbList();
        Collections.sort(displayVerbs, new VerbComparator());
        verbAdapter = new VerbAdapter(this, displayVerbs);
        verbAdapter.headerIsEnglish = sortEnglish;
        listView.setAdapter(verbAdapter);
    }

    private void setVerbIsLearnt(Verb currentVerb, Boolean isLearnt) {
        MyApplication application = (MyApplication) getApplication();
        application.verbIsLearnt(currentVerb, isLearnt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Orders verbs character by character by each character's index in ORDER, using English
     * infinitives when sortEnglish is set and infinitives otherwise. The loop stops at the first
     * position where the indexes differ and returns their difference, so "b" against "a" gives 1 −
     * 0 = 1. If every shared position matches, the shorter string sorts first: "ab" against "abc"
     * returns 2 − 3 = −1. A character missing from ORDER, such as an uppercase letter or a space,
     * gets index −1, ties with other missing characters and sorts before every listed letter.
     */
    public class VerbComparator implements Comparator<Verb> {
        final String ORDER; //This ensures the proper Greek alphabetical ordering.
        public VerbComparator() {
            ORDER = "abcdefghijklmnopqrstuvwxyzαάβγδεέζηήθιίκλμνξοόπρσςτυύφχψωώ";
        }

        @Override
        public int compare(Verb lhs, Verb rhs) {
            String lhsString = lhs.englishInfinitive;
            String rhsString = rhs.englishInfinitive;
            if (!sortEnglish) {
                lhsString = lhs.infinitive;
                rhsString = rhs.infinitive;
            }
            int lhsChar = 0;
            int rhsChar = 0;

            for (int i = 0; (i < Math.min(lhsString.length(), rhsString.length())) && (lhsChar == rhsChar); i++) {
                lhsChar = this.ORDER.indexOf(lhsString.charAt(i));
                rhsChar = this.ORDER.indexOf(rhsString.charAt(i));
            }
            // Reached with equal indexes when the shorter string ran out or both match fully;
            // empty strings skip the loop and compare by length alone.
            if (lhsChar == rhsChar) {
                if (lhsString.length() != rhsString.length()) {
                    return lhsString.length() - rhsString.length();
                }
            }
            return lhsChar - rhsChar;
        }
    }


    private void resetVerbList() {
        // A fresh list is built so that sorting and filtering reorder this copy and never the
        // application's list, which VerbTable indexes by position.
        displayVerbs = new ArrayList<>();
        ArrayList<Verb> verbs = ((MyApplication) this.getApplication()).getVerbs();
        for (Verb verb : verbs) {
            displayVerbs.add(verb);
        }
        Log.d("VerbList", "displayVerbs is " + displayVerbs.size() + " long");
    }

    //Bring up verbs of a certain verb group.
    private void searchGroup(Verb.VerbGroup requestedGroup, Boolean sortEnglish) {
        displayVerbs = new ArrayList<>();
        ArrayList<Verb> verbs = ((MyApplication) this.getApplication()).getVerbs();
        for (Verb verb : verbs) {
            // A null requestedGroup matches every verb.
            if (verb.getVerbGroup() == requestedGroup || requestedGroup == null) {
                displayVerbs.add(verb);
            }
        }
        verbAdapter = new VerbAdapter(this, displayVerbs);
        // The parameter shadows the field; the field must be assigned before the sort below
        // because VerbComparator reads it.
        this.sortEnglish = sortEnglish;
        verbAdapter.headerIsEnglish = sortEnglish;
        Collections.sort(displayVerbs, new VerbComparator());
        listView.setAdapter(verbAdapter);
    }

    //Called when user edits searchTerms.
    private void search(String s) {
        Log.d("MainActivity", "Searching for " + s);
        Pattern pattern;
        try {
            // The text is a regular expression, so "^ab" matches only strings starting with "ab";
            // find() accepts a match anywhere in a field.
            pattern = Pattern.compile(s);
        } catch (PatternSyntaxException e) {
            // Incomplete or invalid pattern while typing; keep the current list.
            return;
        }
        ArrayList<Verb> matchedVerbs = new ArrayList<>();
        ArrayList<Verb> verbs = ((MyApplication) this.getApplication()).getVerbs();
        for (Verb verb : verbs) {//check all the verbs.
            Matcher matcher1 = pattern.matcher(verb.englishInfinitive);
            Matcher matcher2 = pattern.matcher(verb.infinitive);
            Matcher matcher3 = pattern.matcher(verb.key);
            Matcher matcher4 = pattern.matcher(verb.englishInfinitiveExtra);
            // A verb is kept when any one of its English infinitive, infinitive, key or extra
            // English text matches.
            if (matcher1.find() || matcher2.find() || matcher3.find() || matcher4.find()) {
                matchedVerbs.add(verb);
            }
        } //Refresh the display verb list.
        displayVerbs = matchedVerbs;
        // Search keeps the current sortEnglish choice instead of resetting it.
        Collections.sort(displayVerbs, new VerbComparator());
        verbAdapter = new VerbAdapter(this, displayVerbs);
        verbAdapter.headerIsEnglish = sortEnglish;
        listView.setAdapter(verbAdapter);
    }
}
