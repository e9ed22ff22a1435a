/*
 * Reacts to a MediaPlayer finishing its audio. Codes 0 and 1 return the AyahWordFragment to its
 * idle look: play FAB shown, player panel hidden and play icon restored. Any other code releases
 * the finished player and leaves the target untouched.
 */
package app.player;

import android.media.MediaPlayer;

import com.dalteria.autoazanalarm.R;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mChoice;
    public final Object target;

    public PlaybackCompletionListener(int choice, Object target) {
        this.mChoice = choice;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Object obj = this.target;
        switch (this.mChoice) {
            // Cases 0 and 1 perform identical resets; only the code differs.
            case 0:
                AyahWordFragment ayahWordFragment = (AyahWordFragment) obj;
                ayahWordFragment.playFab.setVisibility(0);
                ayahWordFragment.playerLayout.setVisibility(8);
                ayahWordFragment.playButton.setBackground(ayahWordFragment.getResources().getDrawable(R.drawable.ic_play));
                return;
            case 1:
                AyahWordFragment ayahWordFragment2 = (AyahWordFragment) obj;
                ayahWordFragment2.playFab.setVisibility(0);
                ayahWordFragment2.playerLayout.setVisibility(8);
                ayahWordFragment2.playButton.setBackground(ayahWordFragment2.getResources().getDrawable(R.drawable.ic_play));
                return;
            default:
                // Release frees the player's resources, so this MediaPlayer can't be started again
                // afterwards.
                mediaPlayer.release();
                return;
        }
    }
}
