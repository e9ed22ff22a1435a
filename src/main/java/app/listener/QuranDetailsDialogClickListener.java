package app.listener;

import android.view.View;

import com.dalteria.autoazanalarm.Screen.QuranDetailsActivity;

/**
 * Dialog button handling for {@link QuranDetailsActivity}:
 * <ul>
 *   <li>case 0 dismisses the dialog, and</li>
 *   <li>any other mode toggles playback.</li>
 * </ul>
 */
public final class QuranDetailsDialogClickListener implements View.OnClickListener {

    private final QuranDetailsActivity activity;
    private final int mode;

    public QuranDetailsDialogClickListener(QuranDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // close dialog
                activity.alertDialog.dismiss();
                break;
            }
            default: {
                // play
                // Same toggle as mode 0 of QuranDetailsClickListener, so the dialog button and the
                // main button act alike.
                activity.togglePlayback();
                break;
            }
        }
    }
}
