package app.player;

import com.dalteria.autoazanalarm.PrayerTimeHelper.AthanService;

/**
 * Every mode runs the same steps in order: pick the next prayer name, refresh the countdown, then
 * highlight AthanService.prayerStatus.
 */
public class AthanRunnable implements Runnable {

    private final PrayerFragment owner;
    private final int mode;

    public AthanRunnable(PrayerFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }


    @Override
    public void run() {

        switch (mode) {

            case 0:
                owner.nextPrayerName();
                owner.updateCountdown();
                owner.applyPrayerHighlight(AthanService.prayerStatus);
                break;

            default:
                owner.nextPrayerName();
                owner.updateCountdown();
                owner.applyPrayerHighlight(AthanService.prayerStatus);
                break;
        }
    }
}
