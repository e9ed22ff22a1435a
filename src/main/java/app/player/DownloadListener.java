package app.player;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.ads.jq1;
import com.dalteria.autoazanalarm.R;

import ads2.AdManager;
import k2.b_2;
import k2.a_2;
import k2.c_2;
import k2.d_2;
import k2.e_2;
import k2.g_2;

public final class DownloadListener implements b_2, d_2, a_2, c_2, e_2 {
    public final AyahWordFragment owner;

    public DownloadListener(AyahWordFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void a(g_2 progress) {
        Log.i("123321", progress + "");
        // Multiplying by 100 before dividing keeps integer precision; r=30 and s=120 give 25. s
        // must be non-zero.
        long percent = (progress.r * 100L) / progress.s;
        owner.dialogProgressBar.setProgress((int) percent);
        owner.dialogProgressText.setText(AdManager.formatMegabytes(progress.r, progress.s));
        // Turns the bar determinate once real progress arrives.
        owner.dialogProgressBar.setIndeterminate(false);
    }

    @Override
    public final void b() {
        // Cancel is re-enabled here and disabled again in onCancel.
        owner.dialogProgressBar.setIndeterminate(false);
        owner.dialogCancelButton.setEnabled(true);
    }

    @Override
    public final void e() {
        owner.downloadDialog.dismiss();
        // startPlayback runs before togglePlayback.
        owner.startPlayback();
        owner.togglePlayback();
    }

    @Override
    public final void h(jq1 jq1Var) {
        // On failure the dialog closes and every control goes back to its idle state.
        owner.downloadDialog.dismiss();
        owner.progressBar.setVisibility(8);
        owner.playerLayout.setVisibility(8);
        owner.playButton.setVisibility(0);
        owner.playFab.setVisibility(0);
        owner.playButton.setBackground(owner.getResources().getDrawable(R.drawable.ic_play));
        Toast.makeText(owner.getActivity(), "ডাউনলোড করা সম্ভব হয়নি! পুনরায় চেষ্টা করুন", Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void onCancel() {
        owner.dialogCancelButton.setEnabled(false);
        owner.downloadDialog.dismiss();
        owner.playFab.setVisibility(0);
        owner.playerLayout.setVisibility(8);
        // Clears the progress and text so a reopened dialog starts from zero.
        owner.dialogProgressBar.setProgress(0);
        owner.dialogProgressText.setText("");
        // Resets the id that the playback click listener passes on.
        owner.downloadId = 0;
        owner.dialogProgressBar.setIndeterminate(false);

    }

    @Override
    public final void onPause() {
    }
}
