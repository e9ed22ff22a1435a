/*
 * Handles clicks on an AyahWordFragment's player controls. Code 0 toggles playback. Code 1 hides
 * the player panel, shows the play FAB and pauses any playing audio. Every other code cancels the
 * download whose id the fragment holds.
 */
package app.player;

import android.view.View;

import download.Downloader;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int choice;
    public final AyahWordFragment owner;

    public PlaybackClickListener(AyahWordFragment fragment, int choice) {
        this.choice = choice;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        AyahWordFragment ayahWordFragment = this.owner;
        switch (this.choice) {
            case 0:
                ayahWordFragment.togglePlayback();
                return;
            case 1:
                ayahWordFragment.playerLayout.setVisibility(8);
                ayahWordFragment.playFab.setVisibility(0);
                // The null check covers the case where no player exists yet. Pausing happens only
                // while audio is actually playing.
                if (ayahWordFragment.mediaPlayer != null && ayahWordFragment.mediaPlayer.isPlaying()) {
                    ayahWordFragment.mediaPlayer.pause();
                    return;
                }
                return;
            case 2:
                Downloader.cancel(ayahWordFragment.downloadId);
                return;
            // Same as case 2, so any code other than 0 or 1 cancels the download.
            default:
                Downloader.cancel(ayahWordFragment.downloadId);
                return;
        }
    }
}
