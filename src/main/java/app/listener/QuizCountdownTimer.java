/*
 * Drives the quiz countdown. Each one-second tick copies the remaining milliseconds into the
 * activity and refreshes its display. On finish, the remaining time is forced to zero, the display
 * is refreshed once more and the answer is checked.
 */
package app.listener;

import android.os.CountDownTimer;

import com.dalteria.autoazanalarm.Screen.QuizActivity;

public final class QuizCountdownTimer extends CountDownTimer
{
    public final QuizActivity activity;

    public QuizCountdownTimer(QuizActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish()
    {
        QuizActivity activity = this.activity;
        // Setting zero explicitly makes the display end at zero rather than at the value from the
        // last tick.
        activity.millisLeft = 0;
        activity.updateCountdown();

        QuizActivity.checkAnswer(activity);
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        QuizActivity activity = this.activity;
        activity.millisLeft = millisUntilFinished;
        activity.updateCountdown();
    }

}
