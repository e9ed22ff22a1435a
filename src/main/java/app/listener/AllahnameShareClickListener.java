/*
 * Click handler that builds a share text for the AllahNameItem at a fixed position in the host
 * activity's nameList. It stores that text in the activity's label field, then hands it to the
 * clipboard or to a share chooser. The host's activity is cast to AllahnameActivity, so the
 * listener only works when created from that screen.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AllahnameActivity;

import app.model.AllahNameItem;

/**
 * Builds the text for one of Allah's names.
 * <p>
 * mode: 0 = copy to clipboard, any other value = share as text
 */
public final class AllahnameShareClickListener implements View.OnClickListener {

    private final ItemClickListener host;
    private final int mode;
    /**
     * Index into activity.nameList, fixed when the listener is made; the item is fetched at click
     * time, so the text uses whatever item then sits at that index.
     */
    private final int position;

    public AllahnameShareClickListener(ItemClickListener host, int position, int mode) {
        this.host = host;
        this.mode = mode;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast runs on every click, so a host whose activity is not an AllahnameActivity fails
        // with ClassCastException only when tapped.
        AllahnameActivity activity = (AllahnameActivity) host.activity;
        switch (mode) {
            case 0: {
                // Copy as text
                activity.label =
                        "আল্লাহ্\u200cর ৯৯ নাম ও বাংলা অর্থ- " + "\n\nউচ্চারণ: " + ((AllahNameItem) activity.nameList.get(position)).banglaName + "\n\nবাংলা অর্থ: " + ((AllahNameItem) activity.nameList.get(position)).meaning + "\n\nফজিলত: " + ((AllahNameItem) activity.nameList.get(position)).virtue + "\n\nনূরানী নামাজ শিক্ষা গ্রহন করতে এবং ইসলামিক সকল কিছু এক স্থানে পেতে এখনি ইনস্টল করুন - " + "\n\n" + activity.getString(R.string.app_link);
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is only the clip's descriptive label; the copied content is
                // activity.label.
                ClipData clip = ClipData.newPlainText("text", activity.label);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "কপি করা হ\u09dfেছে...", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                // Share as text
                activity.label =
                        "আল্লাহ্\u200cর ৯৯ নাম ও বাংলা অর্থ- " + "\n\nউচ্চারণ: " + ((AllahNameItem) activity.nameList.get(position)).banglaName + "\n\nবাংলা অর্থ: " + ((AllahNameItem) activity.nameList.get(position)).meaning + "\n\nফজিলত: " + ((AllahNameItem) activity.nameList.get(position)).virtue + "\n\nনূরানী নামাজ শিক্ষা গ্রহন করতে এবং ইসলামিক সকল কিছু এক স্থানে পেতে এখনি ইনস্টল করুন - " + "\n\n" + activity.getString(R.string.app_link);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.label);
                // Wrapping the intent in createChooser makes the system show the app picker each
                // time instead of going straight to a default handler.
                activity.startActivity(Intent.createChooser(shareIntent, "Share Via"));
                break;
            }
        }
    }
}
