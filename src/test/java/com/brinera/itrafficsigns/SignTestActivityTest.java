/*
 * Robolectric tests of the quiz screen, opened with the same intent the main screen's start button
 * sends, so it works on the real sign lists. Helpers map indices 0 to 3 to the answer buttons and
 * read a button's background colour, the frame's drawable resource, and the score fields and their
 * text. The tests trace right and wrong answers, stepping back and forward through asked
 * questions, the thirty-question limit, and closing through the up arrow.
 */
package com.brinera.itrafficsigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.ads.Question;

import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignTestActivityTest {

    private SignTestActivity quiz;

    @Before
    public void openFromTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start_test).performClick();
        quiz = Robolectric.buildActivity(SignTestActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Button order A to D matches the 0 to 3 values of correctIndex and selectedIndex.
     */
    private Button button(int index) {
        return new Button[] {quiz.answerAButton, quiz.answerBButton, quiz.answerCButton,
                quiz.answerDButton}[index];
    }

    private int colorOf(int index) {
        // Expects a plain ColorDrawable background; any other drawable makes the cast fail.
        return ((ColorDrawable) button(index).getBackground()).getColor();
    }

    private int color(int id) {
        return ContextCompat.getColor(quiz, id);
    }

    private int frame() {
        // The resource id the frame's background was created from, for example not_selected before
        // an answer.
        return shadowOf(quiz.imageLayout.getBackground()).getCreatedFromResId();
    }

    private void answerWrong() {
        // (correctIndex + 1) % 4 always picks another button; a correctIndex of 3 picks button 0.
        button((quiz.currentQuestion.correctIndex + 1) % 4).performClick();
    }

    private void assertScores(int correct, int wrong) {
        assertEquals(correct, (int) quiz.correctCount);
        assertEquals(wrong, (int) quiz.wrongCount);
        // The space flag in "% 2d" always adds a leading space to a non-negative count, so 1 reads
        // " 1" and 30 reads " 30".
        assertEquals(quiz.getString(R.string.correct) + String.format("% 2d", correct),
                quiz.correctText.getText().toString());
        assertEquals(quiz.getString(R.string.wrong) + String.format("% 2d", wrong),
                quiz.wrongText.getText().toString());
    }

    @Test
    public void aQuestionShowsTheSignAndFourNamesOneOfThemRight() {
        Question question = quiz.currentQuestion;
        // The choices in button order: the one at correctIndex must be the asked sign, all four
        // must differ, and each button's text is a space followed by the name.
        Integer[] choices = {question.choiceA, question.choiceB, question.choiceC, question.choiceD};
        assertEquals(question.askedSign, choices[question.correctIndex]);
        for (int i = 0; i < 4; i++) {
            assertEquals(" " + quiz.signNames.get(choices[i]), button(i).getText().toString());
            for (int j = 0; j < i; j++) {
                assertNotEquals(choices[i], choices[j]);
            }
        }
        // The sign image is resolved as in the grid, by image name among the mipmap resources.
        assertEquals(quiz.getResources().getIdentifier((String) quiz.signImages.get(question.askedSign),
                "mipmap", quiz.getPackageName()),
                shadowOf(quiz.signImageView.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.not_selected, frame());
    }

    @Test
    public void aRightAnswerTurnsGreenAndCountsOnce() {
        int right = quiz.currentQuestion.correctIndex;
        button(right).performClick();
        assertEquals(color(R.color.dark_green), colorOf(right));
        assertEquals(R.drawable.correct_answer, frame());
        assertScores(1, 0);
        // A second click on the right button and then a click on a wrong one must leave the scores
        // alone, so a question counts once.
        button(right).performClick();
        answerWrong();
        assertScores(1, 0);
    }

    @Test
    public void aWrongAnswerTurnsRedAndShowsTheRightOne() {
        int right = quiz.currentQuestion.correctIndex;
        answerWrong();
        // The chosen wrong button is red, the right one dark green, and an untouched button keeps
        // blue_sign.
        assertEquals(color(R.color.red), colorOf((right + 1) % 4));
        assertEquals(color(R.color.dark_green), colorOf(right));
        assertEquals(color(R.color.blue_sign), colorOf((right + 2) % 4));
        assertEquals(R.drawable.wrong_answer, frame());
        assertScores(0, 1);
    }

    @Test
    public void previousAndNextBringBackAnsweredQuestions() {
        Question first = quiz.currentQuestion;
        answerWrong();
        // Next on the last asked question draws a new one, numbered 2, whose right button is still
        // unmarked.
        quiz.nextButton.performClick();
        Question second = quiz.currentQuestion;
        assertNotSame(first, second);
        assertEquals(quiz.getString(R.string.sign_question, 2), quiz.questionText.getText());
        assertEquals(color(R.color.blue_sign), colorOf(second.correctIndex));
        quiz.previousButton.performClick();
        // The second press is at index 0 and is ignored, so the first question stays shown.
        quiz.previousButton.performClick();
        assertSame(first, quiz.currentQuestion);
        assertEquals(quiz.getString(R.string.sign_question, 1), quiz.questionText.getText());
        // Going back shows the earlier wrong choice in red, the right answer in green and the
        // wrong-answer frame, without counting again.
        assertEquals(color(R.color.red), colorOf((first.correctIndex + 1) % 4));
        assertEquals(color(R.color.dark_green), colorOf(first.correctIndex));
        assertEquals(R.drawable.wrong_answer, frame());
        assertScores(0, 1);
        button(first.correctIndex).performClick();
        assertScores(0, 1);
        // Forward again reaches the unanswered second question, still blue with the unselected
        // frame; a list size of 2 shows that moving back and forth drew nothing new.
        quiz.nextButton.performClick();
        assertSame(second, quiz.currentQuestion);
        assertEquals(color(R.color.blue_sign), colorOf(second.correctIndex));
        assertEquals(R.drawable.not_selected, frame());
        assertEquals(2, quiz.questions.size());
    }

    @Test
    public void theTestStopsAtThirtyDifferentSignsAndDrawsOverEverySign() {
        // Seeding the quiz's random makes the draws repeatable, so the later checks on the last
        // sign index always see the same questions.
        quiz.random.setSeed(1);
        // Thirty wrong answers, each followed by next; the thirtieth next shows the limit toast
        // and leaves question 30 on screen with its red answer.
        for (int i = 0; i < 30; i++) {
            answerWrong();
            quiz.nextButton.performClick();
        }
        assertEquals(30, quiz.questions.size());
        assertEquals(quiz.getString(R.string.max_test_count_has_been_achieved),
                ShadowToast.getTextOfLatestToast());
        assertEquals(quiz.getString(R.string.sign_question, 30), quiz.questionText.getText());
        assertEquals(color(R.color.red), colorOf((quiz.currentQuestion.correctIndex + 1) % 4));
        assertScores(0, 30);
        // All thirty asked signs are distinct, and the last sign index appears among both the
        // asked and the offered signs, so draws reach the top of the range.
        HashSet<Integer> asked = new HashSet<>();
        HashSet<Integer> offered = new HashSet<>();
        for (Object item : quiz.questions) {
            Question question = (Question) item;
            asked.add(question.askedSign);
            offered.addAll(List.of(question.choiceA, question.choiceB, question.choiceC,
                    question.choiceD));
        }
        assertEquals(30, asked.size());
        assertTrue(asked.contains(quiz.signNames.size() - 1));
        assertTrue(offered.contains(quiz.signNames.size() - 1));
    }

    @Test
    public void theUpArrowClosesTheQuiz() {
        // android.R.id.home is the id of the action bar's up arrow.
        shadowOf(quiz).clickMenuItem(android.R.id.home);
        assertTrue(quiz.isFinishing());
    }
}
