/*
 * Seeks one of KalemaActivity's seven media players whenever its SeekBar is touched, with the mode
 * choosing the player and its time label: 0 to 2, 1 to 3, 2 to 4, 3 to 1, 4 to 5, 5 to 6, and any
 * other value to 7. A slot whose player is still null ignores the touch. The view passed in must
 * be a SeekBar, or the cast throws ClassCastException.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalteria.autoazanalarm.Screen.KalemaActivity;

public final class KalemaSeekTouchListener implements android.view.View.OnTouchListener
{
    /**
     * Picks the player and time label pair, using the mapping above; 3 is the one case that
     * targets player 1.
     */
    public final int mode;
    public final KalemaActivity activity;

    public KalemaSeekTouchListener(KalemaActivity kalemaActivity, int i)
    {
        mode = i;
        activity = kalemaActivity;
    }

    // Seeks the matching player to the touched percentage and refreshes its time label
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch (mode){
        case 0:
            // An OnTouchListener runs before the SeekBar handles the event itself, so getProgress
            // returns the thumb position from before this touch.
            SeekBar seekBar2 = (SeekBar) view;
            if (activity.player2 != null)
            {
                // Progress is treated as a percentage, which holds only when the SeekBar max is
                // 100. Duration is divided first in integer arithmetic: 12,345 ms becomes 123 ms
                // per step, so progress 50 seeks to 6,150 ms.
                int duration = activity.player2.getDuration() / 100;
                int progress = seekBar2.getProgress() * duration;
                activity.player2.seekTo(progress);
                TextView textView2 = activity.currentTime2;
                // The label is taken from getCurrentPosition right after seekTo, so it shows where
                // the player reports itself, not the computed target.
                textView2.setText(activity.formatTime(activity.player2.getCurrentPosition()));
            }
            break;
        case 1:
            SeekBar seekBar3 = (SeekBar) view;
            if (activity.player3 != null)
            {
                int duration2 = activity.player3.getDuration() / 100;
                int progress2 = seekBar3.getProgress() * duration2;
                activity.player3.seekTo(progress2);
                TextView textView3 = activity.currentTime3;
                textView3.setText(activity.formatTime(activity.player3.getCurrentPosition()));
            }
            break;
        case 2:
            SeekBar seekBar4 = (SeekBar) view;
            if (activity.player4 != null)
            {
                int duration3 = activity.player4.getDuration() / 100;
                int progress3 = seekBar4.getProgress() * duration3;
                activity.player4.seekTo(progress3);
                TextView textView4 = activity.currentTime4;
                textView4.setText(activity.formatTime(activity.player4.getCurrentPosition()));
            }
            break;
        case 3:
            SeekBar seekBar5 = (SeekBar) view;
            if (activity.player1 != null)
            {
                int duration4 = activity.player1.getDuration() / 100;
                int progress4 = seekBar5.getProgress() * duration4;
                activity.player1.seekTo(progress4);
                TextView textView5 = activity.currentTime1;
                textView5.setText(activity.formatTime(activity.player1.getCurrentPosition()));
            }
            break;
        case 4:
            SeekBar seekBar6 = (SeekBar) view;
            if (activity.player5 != null)
            {
                int duration5 = activity.player5.getDuration() / 100;
                int progress5 = seekBar6.getProgress() * duration5;
                activity.player5.seekTo(progress5);
                TextView textView6 = activity.currentTime5;
                textView6.setText(activity.formatTime(activity.player5.getCurrentPosition()));
            }
            break;
        case 5:
            SeekBar seekBar7 = (SeekBar) view;
            if (activity.player6 != null)
            {
                int duration6 = activity.player6.getDuration() / 100;
                int progress6 = seekBar7.getProgress() * duration6;
                activity.player6.seekTo(progress6);
                TextView textView7 = activity.currentTime6;
                textView7.setText(activity.formatTime(activity.player6.getCurrentPosition()));
            }
            break;
        default:
            SeekBar seekBar = (SeekBar) view;
            if (activity.player7 != null)
            {
                int duration7 = activity.player7.getDuration() / 100;
                int progress7 = seekBar.getProgress() * duration7;
                activity.player7.seekTo(progress7);
                TextView textView = activity.currentTime7;
                textView.setText(activity.formatTime(activity.player7.getCurrentPosition()));
            }
            break;
        }
        // Returning false lets the SeekBar go on processing the event, so the thumb still moves
        // and drags are still delivered.
        return false;
    }
}
