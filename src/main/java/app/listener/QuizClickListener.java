/*
 * Dispatches QuizActivity's clicks by a fixed action number. The main button grades or advances
 * the quiz. The end dialog buttons close it, with or without finishing, and the remaining actions
 * open promoted app links.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalteria.autoazanalarm.Screen.QuizActivity;

/**
 * Cases 5, 6, default and 0 open randomAds entries 0, 1, 2 and 3, so the list needs at least four
 * items.
 */
public final class QuizClickListener
implements View.OnClickListener {
    public final int action;
    public final QuizActivity activity;

    public QuizClickListener(QuizActivity quizActivity, int n) {
        this.action = n;
        this.activity = quizActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        QuizActivity quizActivity = this.activity;
        switch (n) {
            default: {
                quizActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(quizActivity.randomAds.get(2).link)));
                return;
            }
            case 6: {
                quizActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(quizActivity.randomAds.get(1).link)));
                return;
            }
            case 5: {
                quizActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(quizActivity.randomAds.get(0).link)));
                return;
            }
            case 4: {
                // Actions 2 and 4 behave the same, closing the end dialog and finishing with a
                // result, while action 3 only closes it.
                quizActivity.endDialog.dismiss();
                quizActivity.finishWithResult();
                return;
            }
            case 3: {
                quizActivity.endDialog.dismiss();
                return;
            }
            case 2: {
                quizActivity.endDialog.dismiss();
                quizActivity.finishWithResult();
                return;
            }
            case 1: {
                // answered flips this button's role: before grading it checks the choice, and
                // after grading it moves to the next question.
                if (!quizActivity.answered) {
                    // Only the first three options are tested, and grading runs when any one of
                    // them is checked.
                    if (quizActivity.option1Button.isChecked() || quizActivity.option2Button.isChecked() || quizActivity.option3Button.isChecked()) {
                        QuizActivity.checkAnswer(quizActivity);
                        return;
                    }
                    // With nothing checked, no answer is graded and only a short toast is shown.
                    Toast.makeText(quizActivity, "\u0986\u09aa\u09a8\u09be\u09b0 \u0989\u09a4\u09cd\u09a4\u09b0 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                quizActivity.showNextQuestion();
                return;
            }
            case 0: 
        }
        quizActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(quizActivity.randomAds.get(3).link)));
    }
}
