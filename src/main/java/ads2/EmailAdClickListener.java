/*
 * Handles a click on a developer ad: mode 0 opens a chooser to compose an email asking to place an
 * ad, and any other mode only shows a short toast.
 */
package ads2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;

public final class EmailAdClickListener implements View.OnClickListener
{
    public final int mode;
    public final Activity activity;

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                String subject;
                // Uri.encode percent-escapes the spaces, so an app_name of X gives
                // subject=I%20want%20to%20place%20ad%20on%20your%20X%20app.
                subject = "subject=" + Uri.encode("I want to place ad on your " + activity.getString(R.string.app_name) + " app");

                // The query is appended straight after the dev_email_link_for_ad string, so that
                // string must hold no query of its own and be a mailto: link for SENDTO to find an
                // email app.
                String uriText = activity.getString(R.string.dev_email_link_for_ad) + "?" + subject;
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse(uriText));
                activity.startActivity(Intent.createChooser(intent, "Send Email"));
                break;

            default:
                Toast.makeText(activity, "This Ad provided by Developer..", Toast.LENGTH_SHORT).show();
        }
    }

    public EmailAdClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
