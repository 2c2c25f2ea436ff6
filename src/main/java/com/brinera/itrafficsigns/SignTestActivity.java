package com.brinera.itrafficsigns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.BaseActivity;
import app.ads.Question;
import app.ads.OptionClickListener;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Random;

/**
 * Quiz screen: shows a sign image with four name options and keeps the score.
 */
public class SignTestActivity extends BaseActivity {

    public Question currentQuestion;

    public ImageView signImageView;
    public Button answerAButton;
    public Button answerBButton;
    public Button answerCButton;
    public Button answerDButton;
    public LinearLayout imageLayout;
    public TextView correctText;
    public TextView wrongText;
    public ImageButton nextButton;
    public ImageButton previousButton;
    public TextView questionText;

    /**
     * Index in questions of the question shown on screen.
     */
    public Integer questionIndex = 0;

    public ArrayList signNames = new ArrayList();
    public ArrayList signImages = new ArrayList();
    public ArrayList signTypes = new ArrayList();

    /**
     * Holds every question asked so far; nextQuestion stops adding at 30.
     */
    public final ArrayList questions = new ArrayList<Question>();
    public final Random random = new Random();
    public static Context appContext;
    public Integer wrongCount = 0;
    public Integer correctCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        /*
         * Frontend
         */
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        ActionBar actionBar = getSupportActionBar();

        // Show back arrow
        actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP,
                                    ActionBar.DISPLAY_HOME_AS_UP);

        actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME,
                                    ActionBar.DISPLAY_SHOW_HOME);

        // find Image View
        signImageView = findViewById(R.id.imageView);

        // answer buttons
        answerAButton = findViewById(R.id.answerA);
        answerBButton = findViewById(R.id.answerB);
        answerCButton = findViewById(R.id.answerC);
        answerDButton = findViewById(R.id.answerD);

        imageLayout = findViewById(R.id.lytImageView);

        correctText = findViewById(R.id.txt_correct);
        wrongText = findViewById(R.id.txt_wrong);

        nextButton = findViewById(R.id.imgNext);
        previousButton = findViewById(R.id.imgPrevious);

        questionText = findViewById(R.id.txt_sign_question);

        // Set Scores
        correctText.setText(getResources().getText(R.string.correct)
                + String.format("% 2d", correctCount));
        wrongText.setText(getResources().getText(R.string.wrong)
                + String.format("% 2d", wrongCount));

        // Click listeners for the views
        answerAButton.setOnClickListener(new OptionClickListener(this, 0));
        answerBButton.setOnClickListener(new OptionClickListener(this, 1));
        answerCButton.setOnClickListener(new OptionClickListener(this, 2));
        answerDButton.setOnClickListener(new OptionClickListener(this, 3));
        nextButton.setOnClickListener(new OptionClickListener(this, 4));
        previousButton.setOnClickListener(new OptionClickListener(this, 5));

        /*
         * Backend
         */

        // Get Intent
        Intent receivedIntent = getIntent();

        appContext = getApplicationContext();

        // Check if there is extra data
        if (receivedIntent != null && receivedIntent.getExtras() != null) {
            // Clear Old Data
            this.signNames.clear();
            this.signTypes.clear();
            this.signImages.clear();

            // Get ArrayLists
            this.signNames = receivedIntent.getExtras().getStringArrayList("names");
            this.signTypes = receivedIntent.getExtras().getStringArrayList("types");
            this.signImages = receivedIntent.getExtras().getStringArrayList("images");

            // If first question hasn't occurred, go to the first
            if (currentQuestion == null) {
                nextQuestion();
            }
        }

        finishSetup();
    }

    public final void nextQuestion() {
        // At 30 questions no new one is made; currentQuestion is assumed set, since 30 questions
        // always leaves it non-null.
        if (questions.size() == 30) {
            // The test is full: show the answer of the current question again
            if (currentQuestion.answered) {
                // Clear the answered flag so the answer can be drawn again
                currentQuestion.answered = false;
                // Redraw the question
                showQuestion();
                // Highlight the selected answer and the proper one
                if (currentQuestion.selectedIndex >= 0) {
                    // For the selected answer
                    highlightAnswer(currentQuestion.selectedIndex,
                            false, true);
                    // For the proper answer
                    highlightAnswer(currentQuestion.correctIndex,
                            true, true);
                }
            }
            // Inform user
            Toast.makeText(getApplicationContext(), R.string.max_test_count_has_been_achieved,
                    Toast.LENGTH_LONG).show();
            return;
        }
        // Create a new question
        currentQuestion = new Question();
        // Choose a sign to be shown
        Integer tempIndex;
        // Find the last index of sign
        Integer last = signNames.size() - 1;
        // Loop until we find a sign that no earlier question has asked for
        boolean alreadyUsed;
        // Each question asks for a different sign, so there must be at least 30 signs or this
        // loops forever.
        do {
            alreadyUsed = false;
            tempIndex = random.nextInt(last + 1);
            // Check if any question(s) out there contain(s) this index
            for (Integer i = 0; i < questions.size(); i++) {
                alreadyUsed |= ((Question) questions.get(i)).askedSign.equals(tempIndex);
            }
        } while (alreadyUsed); // loop until we find unused value

        currentQuestion.askedSign = tempIndex;
        // Choose the button that holds the correct answer
        currentQuestion.correctIndex = random.nextInt(4);
        switch (currentQuestion.correctIndex) {
            case 0:
                // First choice is the correct one so assign it
                currentQuestion.choiceA = tempIndex;
                // This loop is to vary the wrong choices
                // Choose other choices
                currentQuestion.choiceB = pickDistinctAnswer(
                        new Integer[] {tempIndex});
                currentQuestion.choiceC =
                        pickDistinctAnswer(new Integer[] {tempIndex, currentQuestion.choiceB});
                currentQuestion.choiceD =
                        pickDistinctAnswer(new Integer[] {tempIndex, currentQuestion.choiceB, currentQuestion.choiceC});
                break;
            case 1:
                // Second choice is the correct one so assign it
                currentQuestion.choiceB = tempIndex;
                // Choose other choices
                currentQuestion.choiceA = pickDistinctAnswer(new Integer[] {tempIndex});
                // This loop is to vary the wrong choices
                currentQuestion.choiceC = pickDistinctAnswer(
                        new Integer[] {tempIndex, currentQuestion.choiceA});
                currentQuestion.choiceD =
                        pickDistinctAnswer(new Integer[] {tempIndex, currentQuestion.choiceA, currentQuestion.choiceC});
                break;
            case 2:
                // Third choice is the correct one so assign it
                currentQuestion.choiceC = tempIndex;
                // Choose other choices
                currentQuestion.choiceA = pickDistinctAnswer(new Integer[] {tempIndex});
                // This loop is to vary the wrong choices
                currentQuestion.choiceB = pickDistinctAnswer(
                        new Integer[] {tempIndex, currentQuestion.choiceA});
                currentQuestion.choiceD =
                        pickDistinctAnswer(new Integer[] {tempIndex, currentQuestion.choiceA, currentQuestion.choiceB});
                break;
            case 3:
                // Fourth choice is the correct one so assign it
                currentQuestion.choiceD = tempIndex;
                // Choose other choices
                currentQuestion.choiceA = pickDistinctAnswer(new Integer[] {tempIndex});
                // This loop is to vary the wrong choices
                currentQuestion.choiceB = pickDistinctAnswer(
                        new Integer[] {tempIndex, currentQuestion.choiceA});
                currentQuestion.choiceC =
                        pickDistinctAnswer(new Integer[] {tempIndex, currentQuestion.choiceA, currentQuestion.choiceB});
                break;
        }
        // Add this question to the store
        questions.add(currentQuestion);
        showQuestion();
        // Show Question on screen
        questionIndex = (questions.size() - 1);
        questionText.setText(String.format(getResources().getString(R.string.sign_question),
                (questionIndex + 1)));
    }

    /**
     * Returns a sign index not in candidates and not used as an option in the last five questions.
     */
    public final Integer pickDistinctAnswer(Integer[] candidates) {
        Integer tempIndex;
        // Find the last index of sign
        Integer last = signNames.size() - 1;
        // Loop until we find a value that hasn't been used as options in the last 5 questions
        // and the current choice is not same with other choices.
        boolean exists;
        Integer prevCount = 5;
        // For example, with 12 questions the check starts at index 7; with fewer than 5 it starts
        // at 0.
        Integer front = questions.size() - prevCount >= 0 ? (questions.size() - prevCount) : 0;
        do {
            exists = false;
            // Up to 20 recent options plus 3 candidates can be excluded, so too few signs makes
            // this loop forever.
            tempIndex = random.nextInt(last + 1);
            for (Integer i = front; i < questions.size(); i++) {
                // The non-short-circuit | checks all four choices every time.
                exists |= ((Question) questions.get(i)).choiceA.equals(tempIndex)
                        | ((Question) questions.get(i)).choiceB.equals(tempIndex)
                        | ((Question) questions.get(i)).choiceC.equals(tempIndex)
                        | ((Question) questions.get(i)).choiceD.equals(tempIndex);
            }
            for (Integer i = 0; i < candidates.length; i++) {
                exists |= candidates[i].equals(tempIndex);
            }
        } while (exists);
        return tempIndex;
    }

    /**
     * Draws currentQuestion with every button and the frame reset to the unanswered look.
     */
    public final void showQuestion() {
        // Look up the sign image by its name
        Integer newImageResourceId = appContext.getResources().getIdentifier(
                (String) signImages.get(currentQuestion.askedSign),
                "mipmap", appContext.getPackageName());
        // set image to image View
        signImageView.setImageResource(newImageResourceId);
        // Show sign names as options
        answerAButton.setText(" " + signNames.get(currentQuestion.choiceA));
        answerBButton.setText(" " + signNames.get(currentQuestion.choiceB));
        answerCButton.setText(" " + signNames.get(currentQuestion.choiceC));
        answerDButton.setText(" " + signNames.get(currentQuestion.choiceD));
        // Set button colors
        answerAButton.setBackgroundResource(R.color.blue_sign);
        answerBButton.setBackgroundResource(R.color.blue_sign);
        answerCButton.setBackgroundResource(R.color.blue_sign);
        answerDButton.setBackgroundResource(R.color.blue_sign);
        // Reset the image frame
        imageLayout.setBackground(ContextCompat.getDrawable(appContext,
                R.drawable.not_selected));
        // Show Question on screen
        questionText.setText(String.format(getResources().getString(R.string.sign_question),
                (questionIndex + 1)));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Back button is pressed
        finish();
        return true;
    }

    /**
     * Colors the button at index green or red. skipColor only recolors. skipCount records the
     * answer without changing the score.
     */
    public final void highlightAnswer(int index, boolean skipColor, boolean skipCount) {
        boolean correct = false;
        // A negative index, such as a question never answered, does nothing.
        if (index < 0) {
            return;
        }
        // If the question is already answered, only a color refresh goes on
        if (!currentQuestion.answered || skipColor) {
            switch (index) {
                case 0:
                    // askedSign is always the correct sign, so matching it marks this button as
                    // correct.
                    if (currentQuestion.choiceA.equals(currentQuestion.askedSign)) {
                        answerAButton
                                .setBackgroundResource(R.color.dark_green); // set green
                        correct = true;
                    } else {
                        answerAButton.setBackgroundResource(R.color.red); // set red
                    }
                    break;
                case 1:
                    if (currentQuestion.choiceB.equals(currentQuestion.askedSign)) {
                        answerBButton
                                .setBackgroundResource(R.color.dark_green);
                        correct = true;
                    } else {
                        answerBButton.setBackgroundResource(R.color.red);
                    }
                    break;
                case 2:
                    if (currentQuestion.choiceC.equals(currentQuestion.askedSign)) {
                        answerCButton
                                .setBackgroundResource(R.color.dark_green);
                        correct = true;
                    } else {
                        answerCButton.setBackgroundResource(R.color.red);
                    }
                    break;
                case 3:
                    if (currentQuestion.choiceD.equals(currentQuestion.askedSign)) {
                        answerDButton
                                .setBackgroundResource(R.color.dark_green);
                        correct = true;
                    } else {
                        answerDButton.setBackgroundResource(R.color.red);
                    }
                    break;
            }
            // Register the answer unless only the colors are refreshed
            if (!skipColor) {
                // Set current question as answered
                currentQuestion.answered = true;
                if (!skipCount) {
                    // Count the answered test question
                    BaseActivity.testAnswerCount++;
                    // Remember the selected answer
                    currentQuestion.selectedIndex = index;
                    // Increase scores
                    if (correct) {
                        correctCount++;
                    } else {
                        wrongCount++;
                    }
                }
                // Show scores
                correctText.setText(getResources().getText(R.string.correct)
                        + String.format("% 2d", correctCount));
                wrongText.setText(getResources().getText(R.string.wrong)
                        + String.format("% 2d", wrongCount));
                // Change Image Layout background
                imageLayout.setBackground(ContextCompat.getDrawable(appContext,
                        correct ? R.drawable.correct_answer :
                                R.drawable.wrong_answer));
            }
        }
    }
}
