/*
 * Routes clicks on the Qur'an reading screen's dialogs and its fullscreen toggle by mode. Most
 * modes just dismiss one of the activity's dialogs: bookmarkDialog, successDialog, errorDialog,
 * extraDialog or downloadDialog. Mode 3 swaps errorDialog for a new bookmark dialog kept in
 * extraDialog. Mode 7 flips between fullscreen landscape and normal portrait. Mode 8 starts
 * loadOrDownloadPdf, and the default mode leaves the screen after closing networkDialog.
 */
package app.listener;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;

public final class ReadquranDialogClickListener implements android.view.View.OnClickListener
{
    /**
     * Values 0 to 9 have their own branches; any other value closes networkDialog and finishes the
     * activity.
     */
    public final int mode;
    public final ReadquranActivity activity;

    public ReadquranDialogClickListener(ReadquranActivity readquranActivity, int i)
    {
        mode = i;
        activity = readquranActivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode){
        case 0:
            activity.bookmarkDialog.dismiss();
            break;
        case 1:
            activity.bookmarkDialog.dismiss();
            break;
        case 2:
            activity.successDialog.dismiss();
            break;
        case 3:
        {
            ReadquranActivity readquranActivity = activity;
            // errorDialog is closed first, and the new dialog replaces whatever extraDialog held
            // before.
            readquranActivity.errorDialog.dismiss();
            readquranActivity.extraDialog = new Dialog(readquranActivity);
            readquranActivity.extraDialog.setContentView(R.layout.bookmark_add_dialog);
            readquranActivity.extraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(readquranActivity.getResources().getColor(android.R.color.transparent)));
            readquranActivity.extraDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This dialog cannot be cancelled with back or an outside tap; it closes through the
            // close icon or No (modes 5 and 6 here) or a successful submit.
            readquranActivity.extraDialog.setCancelable(false);
            readquranActivity.extraDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            TextView tvBookmarkDetail = (TextView) readquranActivity.extraDialog.findViewById(R.id.tvBookmarkDetail);
            EditText editText4 = (EditText) readquranActivity.extraDialog.findViewById(R.id.edtBookmark);
            Button button4 = (Button) readquranActivity.extraDialog.findViewById(R.id.btnAddbookmark);
            ImageView imageView = (ImageView) readquranActivity.extraDialog.findViewById(R.id.dialog_close);
            TextView textView3 = (TextView) readquranActivity.extraDialog.findViewById(R.id.tvNo);
            TextView textView2 = (TextView) readquranActivity.extraDialog.findViewById(R.id.tvDialogTitle);

            ReadquranDialogClickListener readquranClickListener3 = new ReadquranDialogClickListener(readquranActivity, 5);
            ReadquranDialogClickListener readquranClickListener4 = new ReadquranDialogClickListener(readquranActivity, 6);

            textView2.setText("পূনরায় বুকমার্ক যুক্ত করুন");
            imageView.setOnClickListener(readquranClickListener3);
            textView3.setOnClickListener(readquranClickListener4);
            // BookmarkSubmitClickListener mode 1 saves with a randomised key and dismisses
            // extraDialog, the same dialog built here.
            button4.setOnClickListener(new BookmarkSubmitClickListener(readquranActivity, editText4, 1));

            // The page offsets match BookmarkSubmitClickListener, so the page shown equals the
            // page stored: current page 9 shows 11 for this title and 10 otherwise.
            if (readquranActivity.title.equals(readquranActivity.getString(R.string.tx_saudi_quran)))
            {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(readquranActivity.title + "\nপৃষ্ঠা : ");
                sb5.append(readquranActivity.pdfView.getCurrentPage() + 2);
                tvBookmarkDetail.setText(sb5.toString());
            }
            else
            {
                StringBuilder sb9 = new StringBuilder();
                sb9.append(readquranActivity.title + "\nপৃষ্ঠা : ");
                sb9.append(readquranActivity.pdfView.getCurrentPage() + 1);
                tvBookmarkDetail.setText(sb9.toString());
            }
            readquranActivity.extraDialog.show();
            break;
        }
        case 4:
            activity.errorDialog.dismiss();
            break;
        case 5:
            activity.extraDialog.dismiss();
            break;
        case 6:
            activity.extraDialog.dismiss();
            break;
        case 7:
            // loaded is flipped, and its new value picks the layout: true enters fullscreen
            // landscape and hides the app bar, false brings the app bar back and returns to
            // portrait.
            if (!activity.loaded)
            {
                activity.loaded = true;
            }
            else
            {
                activity.loaded = false;
            }

            if (activity.loaded)
            {
                // Both branches give layoutPDF the same MATCH_PARENT size in both directions.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                activity.layoutPDF.setLayoutParams(layoutParams);
                // FLAG_FORCE_NOT_FULLSCREEN is cleared so the two flags do not conflict.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                activity.appbarLayout.setVisibility(View.GONE);
            }
            else
            {
                activity.appbarLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                activity.layoutPDF.setLayoutParams(layoutParams);
                // The two window flags are swapped back so the status bar returns.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            break;
        case 8:
            // loadOrDownloadPdf is called while downloadDialog is still showing, and the dialog is
            // dismissed afterwards.
            activity.loadOrDownloadPdf();
            activity.downloadDialog.dismiss();
            break;
        case 9:
            activity.downloadDialog.dismiss();
            break;
        default:
            // The screen is closed with the same fade transition used by the other exits.
            activity.networkDialog.dismiss();
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            break;
        }
    }
}
