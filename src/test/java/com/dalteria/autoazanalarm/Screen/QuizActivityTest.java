/*
 * Drives the quiz screen offline against the quiz database bundled in the app's assets. Setup
 * disables the network and makes background tasks run inline. It also gives every media source a
 * short fixed duration and rebuilds the quiz database singleton so each test starts from the
 * bundled data. The tests play a timed round to its end dialog, open a category with no questions,
 * and feed downloaded JSON through the main screen's background task before playing its question.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RadioButton;

import com.dalteria.autoazanalarm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import ads2.AdManager;
import androidx.emoji2.text.p_2;
import app.database.QuizDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Offline: no network is reported, so nothing is fetched.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setDefaultNetworkActive(false);
        network.setActiveNetworkInfo(null);
        // AdManager's static default config is assigned and its default settings written before
        // any activity is built in these tests.
        AdManager.defaultConfig = new p_2(app, 9, 0);
        // The quiz refresh runs its background part at once, so it is done when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AdManager.writeDefaultSettings();
        // Every data source reports a 300 ms duration and no preparation delay, so sounds the quiz
        // plays can prepare without a real media file.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Clearing the singleton makes getInstance build a helper for this test's application
        // rather than reuse one from an earlier test.
        QuizDatabaseHelper.instance = null;
        // The offline refresh: the bundled quiz database.
        QuizDatabaseHelper.getInstance(app).copyDatabaseFromAssets();
    }

    /**
     * Chooses an answer and confirms it, which locks the answer in; a further click on the same
     * button moves to the next question.
     */
    private void answer(QuizActivity quiz, boolean right) {
        int nr = quiz.currentQuestion.answerNr;
        // nr % 3 + 1 maps 1 to 2, 2 to 3 and 3 to 1, so a wrong pick always differs from answerNr
        // and stays in 1..3.
        int pick = right ? nr : nr % 3 + 1;
        ((RadioButton) quiz.answerGroup.getChildAt(pick - 1)).setChecked(true);
        quiz.confirmButton.performClick();
    }

    /** A round of the category's questions: right answers score, a timed-out one does not; the score goes back and raises the high score. */
    @Test
    public void roundScoresRightAnswersAgainstTheClock() {
        Intent intent = new Intent(app, QuizActivity.class).putExtra("extraCategoryID", 1)
                .putExtra("extraCategoryName", "ইসলামিক ইতিহাস").putExtra("extraDifficulty", "Easy");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        // Category 1 of the bundled database holds 4 questions.
        assertEquals(4, quiz.questionTotal);

        // Running the main looper 31 seconds forward lets the first question's countdown expire,
        // so it counts as answered with no score.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(quiz.answered);
        assertEquals(0, quiz.score);
        // Moves on from the timed-out first question.
        quiz.confirmButton.performClick();

        answer(quiz, true);
        quiz.confirmButton.performClick();
        answer(quiz, false);
        quiz.confirmButton.performClick();
        answer(quiz, true);
        // Question four is the last, so after it is confirmed the button shows the finish text
        // instead of advancing.
        assertEquals(quiz.getString(R.string.quiz_finish), quiz.confirmButton.getText().toString());
        quiz.confirmButton.performClick();

        assertTrue(quiz.endDialog.isShowing());
        assertEquals("২", ((android.widget.TextView) quiz.endDialog.findViewById(R.id.tvCardRight3)).getText().toString());
        // The round's score of 2 (questions two and four) is written as the high score and
        // returned in the result intent.
        assertEquals(2, app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("keyHighscore", 0));
        quiz.endDialog.findViewById(R.id.btnStartQuiz).performClick();
        assertEquals(2, shadowOf(quiz).getResultIntent().getIntExtra("extraScore", -1));
        assertTrue(quiz.isFinishing());
    }

    /** A category with no questions shows the end dialog at once, and again when the screen is recreated. */
    @Test
    public void emptyRoundShowsItsEndAgainWhenRecreated() {
        Intent intent = new Intent(app, QuizActivity.class).putExtra("extraCategoryID", 9)
                .putExtra("extraCategoryName", "খালি").putExtra("extraDifficulty", "Easy");
        ActivityController<QuizActivity> screen = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        assertTrue(screen.get().endDialog.isShowing());
        // After recreate, get() returns the new activity instance, so the dialog must be shown
        // again by the rebuilt screen and not carried over.
        screen.recreate();
        assertTrue(screen.get().endDialog.isShowing());
    }

    /** The remote quiz JSON replaces the categories and questions, and its questions are played. */
    @Test
    public void downloadedQuizReplacesTheBundledOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The category has id 7 while the question has categoryID 1; the later QuizActivity asks
        // for category 1, so questions are looked up by the question's own categoryID field.
        new tasks.BackgroundTask(main).handleStringResult("{\"categories\":[{\"id\":7,\"name\":\"সালাত\"}],"
                + "\"questions\":[{\"question\":\"ফরজ নামাজ কত ওয়াক্ত?\",\"option1\":\"৩\",\"option2\":\"৫\","
                + "\"option3\":\"৭\",\"answerNr\":2,\"categoryID\":1}]}");

        // Opening the quiz section fills the category spinner from the replaced data, which now
        // holds the single downloaded category.
        main.quizLayout.performClick();
        assertEquals(1, main.categorySpinner.getAdapter().getCount());
        assertEquals("সালাত", main.categorySpinner.getAdapter().getItem(0).toString());
        Intent intent = new Intent(app, QuizActivity.class).putExtra("extraCategoryID", 1)
                .putExtra("extraCategoryName", "সালাত").putExtra("extraDifficulty", "Easy");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        assertEquals(1, quiz.questionTotal);
        assertEquals(2, quiz.currentQuestion.answerNr);
    }
}
