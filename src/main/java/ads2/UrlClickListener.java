/*
 * Opens the URL given at construction when a view is clicked, choosing the target by the URL's
 * prefix: the YouTube app, the Play Store app, AdManager.openFacebookPage, or AdManager.openUrl.
 * App intents are pinned to a package and fall back to AdManager.openUrl when that app is missing.
 * Both switch branches run the same checks in the same order, so mode does not change where a URL
 * goes.
 */
package ads2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener implements View.OnClickListener
{
    /**
     * Picks a switch branch, though every value leads to the same routing.
     */
    public final int mode;
    public final String url;
    public final Activity activity;

    @Override
    public final void onClick(View view) {

        String str = this.url;
        Activity context = this.activity;

        switch (this.mode) {
            case 0:
                // Checks run in this order. YouTube comes first, with the www host only. Play
                // Store is next, https only. Anything that is not a Facebook URL, null included,
                // goes to openUrl. Facebook URLs go to openFacebookPage.
                if ((str != null && (str.startsWith("http://www.youtube.com") || str.startsWith("https://www.youtube.com")))) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    // Pinning the package makes startActivity throw ActivityNotFoundException when
                    // the YouTube app is not installed; the link then opens in the browser.
                    intent.setPackage("com.google.android.youtube");
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AdManager.openUrl(context, str);
                    }
                } else if (((str != null && str.startsWith("https://play.google.com")))) {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    // Pinned to the Play Store package; without that app, the catch below opens
                    // the link through openUrl.
                    intent2.setPackage("com.android.vending");
                    try {
                        context.startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        AdManager.openUrl(context, str);
                    }
                } else if (((str == null || (!str.startsWith("http://www.facebook.com") && !str.startsWith("https://www.facebook.com"))))) {
                    AdManager.openUrl(context, str);
                } else {
                    AdManager.openFacebookPage(context, str);
                }
                // Returning here keeps mode 0 from falling through into the default branch and
                // opening the URL a second time.
                return;
            default:
                // Same routing as mode 0, reached by every other mode value.
                if ((str != null && (str.startsWith("http://www.youtube.com") || str.startsWith("https://www.youtube.com")))) {
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    intent3.setPackage("com.google.android.youtube");
                    try {
                        context.startActivity(intent3);
                    } catch (ActivityNotFoundException e) {
                        AdManager.openUrl(context, str);
                    }
                } else if (((str != null && str.startsWith("https://play.google.com")))) {
                    Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    intent4.setPackage("com.android.vending");
                    try {
                        context.startActivity(intent4);
                    } catch (ActivityNotFoundException e) {
                        AdManager.openUrl(context, str);
                    }
                } else if (((str == null || (!str.startsWith("http://www.facebook.com") && !str.startsWith("https://www.facebook.com"))))) {
                    AdManager.openUrl(context, str);
                } else {
                    AdManager.openFacebookPage(context, str);
                }
        }
    }

    public UrlClickListener(String url, Activity activity, int mode) {
        this.mode = mode;
        this.url = url;
        this.activity = activity;
    }
}
