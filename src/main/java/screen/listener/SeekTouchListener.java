package screen.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.dalteria.autoazanalarm.Screen.AyatulkursiActivity;
import com.dalteria.autoazanalarm.Screen.QuranDetailsActivity;

import app.player.AyahWordFragment;

public final class SeekTouchListener implements View.OnTouchListener {

	public final int kind;
	public final Object target;

	public SeekTouchListener( int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kinds 1 and 2 and any other value seek a media player from the SeekBar.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		int kind = this.kind;
		Object target = this.target;

		switch (kind) {
			case 1: {
				SeekBar seekBar = (SeekBar) v;
				AyahWordFragment fragment = (AyahWordFragment) target;

				// Progress is treated as a percent of the duration. The duration is divided by 100
				// first, so a 12,345 ms track at 50 seeks to 123 × 50 = 6,150 ms.
				if (fragment.mediaPlayer != null) {
					// Calculate new position in milliseconds
					int newPosition = (fragment.mediaPlayer.getDuration() / 100) * seekBar.getProgress();
					fragment.mediaPlayer.seekTo(newPosition);
					// Update current time text immediately
					fragment.currentTimeText.setText(AyahWordFragment.formatDuration(fragment.mediaPlayer.getCurrentPosition()));
				}
				return false; // Allow the SeekBar to handle further touch events
			}

			case 2: {
				SeekBar seekBar = (SeekBar) v;
				AyatulkursiActivity activity = (AyatulkursiActivity) target;

				// Same percent seek as kind 1, for AyatulkursiActivity.
				if (activity.mediaPlayer != null) {
					// Calculate new position in milliseconds
					int newPosition = (activity.mediaPlayer.getDuration() / 100) * seekBar.getProgress();
					activity.mediaPlayer.seekTo(newPosition);
					// Update current time text immediately
					activity.currentTimeView.setText(activity.formatTime(activity.mediaPlayer.getCurrentPosition()));
				}
				return false; // Allow the SeekBar to handle further touch events
			}

			// Any kind other than 1 or 2 lands here and expects a QuranDetailsActivity.
			default:
				SeekBar seekBar = (SeekBar) v;
				QuranDetailsActivity activity = (QuranDetailsActivity) target;

				if (activity.mediaPlayer != null) {
					// Calculate new position in milliseconds
					int newPosition = (activity.mediaPlayer.getDuration() / 100) * seekBar.getProgress();
					activity.mediaPlayer.seekTo(newPosition);
					// Update current time text immediately
					activity.currentTimeView.setText(activity.formatDuration(activity.mediaPlayer.getCurrentPosition()));
				}
				return false; // Allow the SeekBar to handle further touch events
		}
	}
}
