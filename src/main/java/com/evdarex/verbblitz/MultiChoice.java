package com.evdarex.verbblitz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Quiz activity: ten rounds, each showing an English infinitive and four buttons, one holding the
 * matching infinitive and three holding other verbs drawn from the same set of ten.
 */
public class MultiChoice extends Activity {

    private TextView textViewQuestion, textViewScore, textViewQuestionNo;
    private Button multiChoiceButton0, multiChoiceButton1, multiChoiceButton2, multiChoiceButton3;
    private ArrayList<Verb> allVerbs; //list of all verbs that are available to the user to play
    private ArrayList<Verb> verbPot; //list of ten verbs used in this set
    private ArrayList<Button> buttons; //the four buttons
    private int currentTurn, correctClicks, totalClicks, score;
    /**
     * canClick stays false until the first turn is displayed, and again from a correct answer
     * until the next turn, so taps during the delay cannot score twice.
     */
    private Boolean shownIntro = false, canClick = false;
    private final int numberOfTurns = 10, numberOfOptions = 4;
    private int[] buttonColours;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multichoice);

        //assign text views
        textViewQuestion = findViewById(R.id.textViewQuestion);
        textViewQuestionNo = findViewById(R.id.textViewQuestionNo);
        textViewScore = findViewById(R.id.textViewScore);
        textViewQuestion.setAlpha(0f); //hide the question until the first turn is shown

        //assign buttons, add to array list
        multiChoiceButton0 = findViewById(R.id.multiChoiceButton0);
        multiChoiceButton1 = findViewById(R.id.multiChoiceButton1);
        multiChoiceButton2 = findViewById(R.id.multiChoiceButton2);
        multiChoiceButton3 = findViewById(R.id.multiChoiceButton3);
        buttons = new ArrayList<Button>();
        // One saved colour per button, indexed like buttons, so displayTurn can restore each
        // button after a red or green answer colour.
        buttonColours = new int[numberOfOptions];
        buttons.add(multiChoiceButton0);
        buttons.add(multiChoiceButton1);
        buttons.add(multiChoiceButton2);
        buttons.add(multiChoiceButton3);

        //add click actions, set line count, save button colours
        for (int i = 0; i < buttons.size(); i++) {
            final Button button = buttons.get(i);
            button.setLines(2);

            // This cast assumes the layout gives each button a plain colour background; any other
            // drawable throws here.
            ColorDrawable background = (ColorDrawable) button.getBackground();
            buttonColours[i] = background.getColor();

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View buttonPressed) {
                    if (canClick)
                        checkAnswer((Button) buttonPressed);
                }
            });
        }

        //copy verbs from main dataset to allow local removal
        allVerbs = new ArrayList<Verb>();
        // A copy of the list, so that replacing or filtering allVerbs never touches the shared
        // collection in MyApplication.
        for (Verb verb : ((MyApplication) getApplication()).getVerbs()) {
            allVerbs.add(verb);
        }

        //allow user choice of verbs for the game
        if (shownIntro)
            newGame();
        else
            intro();
    }

    // A correct answer's pending next turn must not run on a closed screen, where its end dialog
    // would have no window.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //UI and intro text, which uses AlertDialog
    private void intro() {
        shownIntro = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //if at least 10 verbs are learnt, show a choice menu, otherwise show info
        int learntCount = 0; //count the learnt verbs
        for (int i = 0; i < allVerbs.size(); i++) {
            if (allVerbs.get(i).isLearnt)
                learntCount++;
        }
        Log.d("InfinitiveQuiz", "learnt: " + learntCount);

        String languageName = getString(R.string.language);

        //determine menu texts, then show a widget
        CharSequence[] items;
        // The learnt-only mode is offered only when it can fill a full set of ten; with fewer, the
        // game always uses every verb.
        if (learntCount >= numberOfTurns) {
            items = new CharSequence[2];
            items[0] = getResources().getString(R.string.game_type_all_verbs);
            items[1] = getResources().getString(R.string.game_type_ticked_verbs);
            builder.setTitle(R.string.game_type)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Index 1 is the ticked-verbs item; index 0 keeps the full copy made
                            // in onCreate.
                            if (which == 1) {
                                //must make a new array by checking boolean isLearnt of each verb
                                allVerbs = new ArrayList<Verb>();
                                for (Verb verb : ((MyApplication) getApplication()).getVerbs()) {
                                    if (verb.isLearnt)
                                        allVerbs.add(verb);
                                }
                            }
                            //and start game
                            newGame();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info);
        } else {
            builder
                    .setTitle("Infinitive Quiz")
                    .setMessage("How well do you know the meanings of " + languageName + " verbs? Test yourself by matching a series of English and " + languageName + " infinitives!")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            newGame();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info);
        }

        // Backing out of the dialog closes the activity, because no game has been set up and
        // verbPot is still null.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //prepare for a new game and load the first turn
    private void newGame() {

        textViewScore.setText("0%");

        //list the indexes of allVerbs so they can be removed as verbs are picked
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        int index = 0;
        while (index < allVerbs.size()) {
            indexes.add(index);
            index++;
        }
        Log.d("MultiChoice", "indexes size is " + indexes.size());

        //choose ten verbs for this set
        verbPot = new ArrayList<Verb>();
        // Samples without replacement: each chosen index is removed, so no verb appears twice.
        // With fewer verbs than ten the set is just shorter, for example 7 verbs give 7 turns.
        while (verbPot.size() < numberOfTurns && indexes.size() > 0) {
            int thisRandom = new Random().nextInt(indexes.size());
            int thisIndex = indexes.get(thisRandom);
            Verb verb = allVerbs.get(thisIndex); //copies the reference
            verbPot.add(verb);
            indexes.remove(thisRandom);
        }

        //new game
        correctClicks = 0;
        totalClicks = 0;
        currentTurn = 0;
        displayTurn();
    }

    //reset the buttons and populate with questions and answers
    private void displayTurn() {

        //update the question number
        textViewQuestionNo.setText((currentTurn +1) + "/" + verbPot.size());

        //question = Verb where position=current pos
        textViewQuestion.setAlpha(1f);
        Verb verb = verbPot.get(currentTurn);
        // Any "|" characters are stripped from the English text before it is displayed.
        String infinitive = verb.getEnglishInfinitive().replace("|", "");

        textViewQuestion.setText(infinitive);
        animatePopout(textViewQuestion);

        //copy the pot's indexes but kick out the current verb (currentTurn)
        final ArrayList<Integer> currentSet = new ArrayList<Integer>();
        for (int i = 0; i < verbPot.size(); i++) {
            if (i != currentTurn)
                currentSet.add(i);
        }

        //create the options
        ArrayList<Verb> options = new ArrayList<Verb>();
        options.add(verb); //put correct option first

        //add verbs randomly till you have numberOfOptions
        while (options.size() < numberOfOptions && currentSet.size()>0) {
            int thisRandom = new Random().nextInt(currentSet.size());
            Verb thisVerb = verbPot.get(currentSet.get(thisRandom));
            currentSet.remove(thisRandom);
            options.add(thisVerb);
        }

        //place the options on the buttons in random order, without capitalising the text
        for (int i = 0; i < numberOfOptions; i++) {
            int thisRandom = new Random().nextInt(options.size());
            Verb thisButtonsVerb = options.get(thisRandom);
            options.remove(thisRandom);
            Button button = buttons.get(i);
            button.setBackgroundColor(buttonColours[i]);
            button.setTextColor(Color.WHITE);
            button.setText(thisButtonsVerb.getInfinitive());
            // Removing the transformation method keeps the button from showing the infinitive in
            // capitals.
            button.setTransformationMethod(null);
            animateFadeUp(button);
        }

        canClick = true;
    }

    private void checkAnswer(Button buttonPressed) {

        Log.e("MultiChoice", "button pressed : " + buttonPressed);

        String buttonPressedString = buttonPressed.getText().toString();
        Verb verbCorrect = verbPot.get(currentTurn);
        String answer = verbCorrect.getInfinitive();
        animatePopout(buttonPressed);
        totalClicks++;

        //if correct
        if (buttonPressedString.equalsIgnoreCase(answer)) {

            // Further clicks are blocked until nextTurn runs, but wrong answers leave clicks
            // enabled so the player can try again.
            canClick = false;
            correctClicks++;
            //color the button
            buttonPressed.setBackgroundColor(0x9900FF00);
            buttonPressed.setTextColor(0xFF005500);
            ((MyApplication) getApplication()).verbConf(verbCorrect);

            //fade out the other buttons
            for (int i = 0; i < buttons.size(); i++) {
                Button button = buttons.get(i);
                if (buttonPressed != button)
                    animateFadeDown(button);
            }

            //delay moving to next turn
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextTurn();
                }
            }, 1250);

        } else { //if incorrect

            buttonPressed.setBackgroundColor(0x99FF0000);
            buttonPressed.setTextColor(Color.WHITE);
            ((MyApplication) getApplication()).verbFail(verbCorrect);
            Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
            buttonPressed.startAnimation(shakeAnim);
        }

        //calculate percentage
        float fraction = (float) correctClicks / totalClicks;
        score = Math.round(fraction * 100f);

        textViewScore.setText(score + "%");
    }

    private void nextTurn() {

        currentTurn++;

        //if turns remain, show the next one, otherwise show the end dialog
        if (currentTurn < verbPot.size()) {
            displayTurn();
        } else {

            //alert
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            // The message says ten verbs even when the set was shorter.
            alert.setTitle("Well done!").setMessage("You completed that set of ten verbs with an accuracy score of " + score + "%. Do you want to play again?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            newGame();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            MultiChoice.this.finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info).show();
        }
    }

    //shrink the view slightly and back again
    private void animatePopout(View view) {
        // Scales to 97% in 100 ms, then back to full size over the next 100 ms, both around the
        // view's centre.
        float popOutProportion = 0.97f;
        ScaleAnimation shrinkAnim = new ScaleAnimation(1f, popOutProportion, 1f, popOutProportion,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrinkAnim.setDuration(100);

        ScaleAnimation growAnim = new ScaleAnimation(popOutProportion, 1f, popOutProportion, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        growAnim.setDuration(100);
        growAnim.setStartOffset(100);

        AnimationSet popoutSet = new AnimationSet(true);
        popoutSet.setInterpolator(new LinearInterpolator());
        popoutSet.addAnimation(shrinkAnim);
        popoutSet.addAnimation(growAnim);
        view.startAnimation(popoutSet);

    }

    //animate out
    private void animateFadeDown(View view) {
        AlphaAnimation fadeDownAnim = new AlphaAnimation(1f, 0.25f); //from, to
        // The fill keeps the faded buttons at 25% alpha until animateFadeUp restores them on the
        // next turn.
        fadeDownAnim.setFillAfter(true);
        fadeDownAnim.setDuration(500);
        view.startAnimation(fadeDownAnim);
    }

    //animate in
    private void animateFadeUp(View view) {
        AlphaAnimation fadeUpAnim = new AlphaAnimation(0.25f, 1f); //from, to
        fadeUpAnim.setFillAfter(true);
        fadeUpAnim.setDuration(250);
        view.startAnimation(fadeUpAnim);
    }

}
