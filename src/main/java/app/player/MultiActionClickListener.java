/*
 * Sends one click to one of eight actions, chosen by an integer code. Each action works on a
 * differently typed target. The actions toggle ayah playback or dismiss one of three dialogs.
 * Others open an email chooser for feedback, or play, else download, an audio file for the Ayatul
 * Kursi screen. The remaining two copy an item's text to the clipboard or ask before deleting all
 * tasbih history.
 */
package app.player;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AllahnameActivity;
import com.dalteria.autoazanalarm.Screen.AyatulkursiActivity;
import com.dalteria.autoazanalarm.Screen.LearnQuranActivity;
import com.dalteria.autoazanalarm.Screen.RvitemdetailsActivity;
import com.dalteria.autoazanalarm.Screen.TasbheehistoryActivity;

import ads2.AdManager;
import app.listener.ItemClickListener;
import app.dialog.InfoDialogFragment;
import app.listener.AyatulkursiDownloadListener;
import app.listener.ConfirmDialogClickListener;

/**
 * mChoice decides what type target is cast to, so the two must match or the cast throws.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 6 each pick one case; any other value falls to the tasbih-history branch.
     */
    public final int mChoice;
    public final Object target;

    public MultiActionClickListener(int choice, Object target) {
        this.mChoice = choice;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kept as Object and cast only inside the matching case, so a single listener class serves
        // all the target types.
        Object obj = this.target;
        switch (this.mChoice) {
            case 0:
                ((AyahWordFragment) obj).togglePlayback();
                return;
            case 1:
                ((QuranFragment) obj).downloadDialog.dismiss();
                return;
            case 2:
                InfoDialogFragment infoDialogFragment = (InfoDialogFragment) obj;
                // The dev_email_link resource becomes the URI base with a subject query appended.
                // Uri.encode turns the spaces in "Feedback for … app" into %20, so the subject
                // stays one query value.
                String str = infoDialogFragment.getActivity().getString(R.string.dev_email_link) + "?subject=" + Uri.encode("Feedback for " + infoDialogFragment.getActivity().getString(R.string.app_name) + " app");
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse(str));
                infoDialogFragment.getActivity().startActivity(Intent.createChooser(intent, "Send Email"));
                return;
            case 3:
                ((AllahnameActivity) ((ItemClickListener) obj).activity).dialog.dismiss();
                return;
            case 4:
                AyatulkursiActivity ayatulkursiActivity = (AyatulkursiActivity) obj;
                // There are three paths: a cached file is played, a missing file is downloaded
                // when a network is connected, and otherwise a toast is shown.
                if (ayatulkursiActivity.isFileCached(ayatulkursiActivity.fileName)) {
                    // With no player yet, preparePlayer is called instead of toggling pause and
                    // start.
                    if (ayatulkursiActivity.mediaPlayer != null) {
                        ayatulkursiActivity.durationView.setText(ayatulkursiActivity.formatTime(ayatulkursiActivity.mediaPlayer.getDuration()));
                        if (ayatulkursiActivity.mediaPlayer.isPlaying()) {
                            ayatulkursiActivity.mediaPlayer.pause();
                            ayatulkursiActivity.playButton.setBackground(ayatulkursiActivity.getResources().getDrawable(R.drawable.ic_play));
                        } else {
                            ayatulkursiActivity.mediaPlayer.start();
                            ayatulkursiActivity.playButton.setBackground(ayatulkursiActivity.getResources().getDrawable(R.drawable.ic_pause_circle));
                        }
                    } else {
                        ayatulkursiActivity.preparePlayer();
                    }
                    // Runs after both the toggle and the prepare branch, so progress display
                    // follows either one.
                    ayatulkursiActivity.updateProgress();
                    return;
                } else if (AdManager.hasConnectedNetwork(ayatulkursiActivity)) {
                    // While downloading, the spinner replaces the play button.
                    ayatulkursiActivity.progressBar.setVisibility(0);
                    ayatulkursiActivity.playButton.setVisibility(8);
                    ContextWrapper contextWrapper = new ContextWrapper(ayatulkursiActivity);
                    contextWrapper.getCacheDir().getPath();
                    String file = ayatulkursiActivity.fileName;
                    // The remote name gets an "en_" prefix and the local copy an "english_"
                    // prefix. For fileName "a.mp3" the request fetches …/en_a.mp3 into the cache
                    // directory as english_a.mp3.
                    String str2 = "https://media.example/AppSettings/Studio/com.example.azanalarm/en_" + file;
                    Log.i("123321", str2);
                    String absolutePath = contextWrapper.getCacheDir().getAbsolutePath();
                    String str3 = "english_" + file;
                    download.DownloadRequest downloadRequest = new download.DownloadRequest(str2, absolutePath, str3);
                    download.DownloadTask downloadTask = new download.DownloadTask(downloadRequest);
                    // Each callback field gets its own listener instance, and so does the one
                    // passed to start.
                    downloadTask.onStartOrResumeListener = new AyatulkursiDownloadListener(ayatulkursiActivity);
                    downloadTask.onPauseListener = new AyatulkursiDownloadListener(ayatulkursiActivity);
                    downloadTask.onCancelListener = new AyatulkursiDownloadListener(ayatulkursiActivity);
                    downloadTask.onProgressListener = new AyatulkursiDownloadListener(ayatulkursiActivity);
                    // start is called only after all four listener fields are set, so no callback
                    // field is still empty when the task begins.
                    downloadTask.start(new AyatulkursiDownloadListener(ayatulkursiActivity));
                    return;
                } else {
                    // Without a network, the spinner is hidden and the play button is restored
                    // with its play icon.
                    ayatulkursiActivity.progressBar.setVisibility(8);
                    ayatulkursiActivity.playButton.setVisibility(0);
                    ayatulkursiActivity.playButton.setBackground(ayatulkursiActivity.getResources().getDrawable(R.drawable.ic_play));
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(ayatulkursiActivity, "Please check your internet connection", 0).show();
                    return;
                }
            case 5:
                ((LearnQuranActivity) ((ItemClickListener) obj).activity).dialog.dismiss();
                return;
            case 6:
                RvitemdetailsActivity rvitemdetailsActivity = (RvitemdetailsActivity) obj;
                // Turns the description's simple HTML into plain text, so "x<br><b>y</b>" becomes
                // "x\n\n{ y }". It then appends a Bengali share line and the app link. The text is
                // stored in extraText before being copied.
                rvitemdetailsActivity.extraText = rvitemdetailsActivity.rvItemName + "\n\n" + rvitemdetailsActivity.rvItemDes.replace("<br>", "\n\n").replace("<b>", "{ ").replace("</b>", " }") + "\n\nঅ্যাপটি ভালো লাগলে আপনার বন্ধুদের সাথে শেয়ার করে দিনের কাজে সহায়তা করতে পারেন\nPlay Store Link:\t" + rvitemdetailsActivity.getResources().getString(R.string.app_link);
                ((ClipboardManager) rvitemdetailsActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", rvitemdetailsActivity.extraText));
                Toast.makeText(rvitemdetailsActivity, "কপি করা হয়েছে...", 0).show();
                return;
            default:
                TasbheehistoryActivity tasbheehistoryActivity = (TasbheehistoryActivity) obj;
                int i2 = TasbheehistoryActivity.INITIAL_COUNT;
                tasbheehistoryActivity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(tasbheehistoryActivity);
                builder.setTitle("সকল ডাটা ডিলিট !");
                builder.setMessage("আপনি কি তসবিহ'র সকল ডাটা ডিলিট করতে চান?");
                // The positive button hands deletion to ConfirmDialogClickListener with code 3.
                // The negative button has no listener, so it only closes the dialog.
                builder.setPositiveButton("হ্যাঁ,ডিলিট করুন", new ConfirmDialogClickListener(3, tasbheehistoryActivity));
                builder.setNegativeButton("না", null);
                builder.show();
                return;
        }
    }
}
