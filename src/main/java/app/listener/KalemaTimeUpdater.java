/*
 * Refreshes one audio row of a KalemaActivity when run. The index chosen at construction picks
 * which of the activity's numbered players, labels and progress updaters the run touches. Each run
 * calls that row's progress updater, then reads the player's current position and writes it into
 * the row's time label through the activity's formatTime.
 */
package app.listener;

import com.dalteria.autoazanalarm.Screen.KalemaActivity;

public final class KalemaTimeUpdater implements Runnable {
    /**
     * Row selector: 0 through 5 map to players 2 through 7, and any other value maps to player 1.
     */
    public final int index;
    public final KalemaActivity activity;

    public KalemaTimeUpdater(KalemaActivity kalemaActivity, int i) {
        this.index = i;
        this.activity = kalemaActivity;
    }

    @Override
    public final void run() {
        int i = this.index;
        KalemaActivity kalemaActivity = this.activity;
        // Example: index 3 calls updateProgress5, reads player5's position and writes the
        // formatted value into currentTime5.
        switch (i) {
            case 0:
                kalemaActivity.updateProgress2();
                // The position is read in the same run as the progress update, so the label and
                // the progress reflect one moment.
                long currentPosition = kalemaActivity.player2.getCurrentPosition();
                kalemaActivity.currentTime2.setText(kalemaActivity.formatTime(currentPosition));
                return;
            case 1:
                kalemaActivity.updateProgress3();
                long currentPosition2 = kalemaActivity.player3.getCurrentPosition();
                kalemaActivity.currentTime3.setText(kalemaActivity.formatTime(currentPosition2));
                return;
            case 2:
                kalemaActivity.updateProgress4();
                long currentPosition3 = kalemaActivity.player4.getCurrentPosition();
                kalemaActivity.currentTime4.setText(kalemaActivity.formatTime(currentPosition3));
                return;
            case 3:
                kalemaActivity.updateProgress5();
                long currentPosition4 = kalemaActivity.player5.getCurrentPosition();
                kalemaActivity.currentTime5.setText(kalemaActivity.formatTime(currentPosition4));
                return;
            case 4:
                kalemaActivity.updateProgress6();
                long currentPosition5 = kalemaActivity.player6.getCurrentPosition();
                kalemaActivity.currentTime6.setText(kalemaActivity.formatTime(currentPosition5));
                return;
            case 5:
                kalemaActivity.updateProgress7();
                long currentPosition6 = kalemaActivity.player7.getCurrentPosition();
                kalemaActivity.currentTime7.setText(kalemaActivity.formatTime(currentPosition6));
                return;
            // Catches every index outside 0 to 5, such as 6 or -1, so those values drive player1
            // and its label instead of failing.
            default:
                kalemaActivity.updateProgress1();
                long currentPosition7 = kalemaActivity.player1.getCurrentPosition();
                kalemaActivity.currentTime1.setText(kalemaActivity.formatTime(currentPosition7));
                return;
        }
    }
}
