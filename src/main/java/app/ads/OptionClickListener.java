package app.ads;

import android.view.View;

import com.brinera.itrafficsigns.SignTestActivity;

/**
 * Click listener of the test screen: 0 to 3 answer with that button, 4 is next and 5 previous.
 */
public class OptionClickListener implements View.OnClickListener {

    private final SignTestActivity activity;
    private final int option;

    public OptionClickListener(SignTestActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // Buttons 0 to 3 answer. Every click marks the chosen button and then the right one, so
        // after a wrong answer the right answer shows as well.
        if (option < 4) {
            activity.highlightAnswer(option, false, false);
            // The right one is shown too
            activity.highlightAnswer(activity.currentQuestion.correctIndex, true, true);
        } else if (option == 4) {
            // Only at the last asked question does next draw a new question. Anywhere else it goes
            // back to one already asked, so the list grows only at its end.
            if (activity.questionIndex == activity.questions.size() - 1) {
                activity.nextQuestion();
            } else {
                showAsked(activity.questionIndex + 1);
            }
        } else if (activity.questionIndex > 0) {
            showAsked(activity.questionIndex - 1);
        }
    }

    /**
     * Shows a question already asked, with its answer if it has one.
     */
    private void showAsked(int index) {
        activity.questionIndex = index;
        Question question = (Question) activity.questions.get(index);
        activity.currentQuestion = question;
        question.answered = false;
        activity.showQuestion();
        // A selectedIndex below 0 means the question was never answered, so it is shown plain with
        // no marks.
        if (question.selectedIndex >= 0) {
            activity.highlightAnswer(question.selectedIndex, false, true);
            activity.highlightAnswer(question.correctIndex, true, true);
        }
    }
}
