/*
 * Runs on the Timer's background thread and hands its AthanRunnable to the owner fragment's
 * activity through runOnUiThread, so view updates happen on the UI thread; every mode behaves the
 * same.
 */
package app.player;

import java.util.TimerTask;

public class UiTimerTask extends TimerTask {

    private final PrayerFragment owner;
    private final Runnable task;
    private final int mode;

    public UiTimerTask(PrayerFragment owner, AthanRunnable task, int mode) {
        this.owner = owner;
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void run() {

        switch (mode) {

            case 0:
            default:
                owner.getActivity().runOnUiThread(task);
                break;
        }

    }
}
