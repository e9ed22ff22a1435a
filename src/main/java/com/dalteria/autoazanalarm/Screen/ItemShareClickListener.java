/*
 * Handles a click according to the mode fixed at construction. Mode 2 builds share text from
 * fields of an RvitemdetailsActivity, stores it on that activity and opens the system share
 * chooser. Any other mode does nothing.
 */
package com.dalteria.autoazanalarm.Screen;

import android.content.Intent;
import android.view.View;

import com.dalteria.autoazanalarm.R;

/**
 * Click listener whose mode picks the action. Mode 2 shares the item of an RvitemdetailsActivity
 * as plain text: its name, its details with the markup turned into text, and the app link, the
 * same text that its copy button copies.
 */
public final class ItemShareClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ItemShareClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 2: {
                // In mode 2 the target must be an RvitemdetailsActivity, or this cast throws
                // ClassCastException.
                RvitemdetailsActivity activity = (RvitemdetailsActivity) target;
                // Markup becomes plain text: each <br> becomes a blank line and bold tags become
                // braces, so "<b>X</b>" reads "{ X }".
                activity.extraText = activity.rvItemName + "\n\n" + activity.rvItemDes.replace("<br>", "\n\n").replace("<b>", "{ ").replace("</b>", " }") + "\n\nঅ্যাপটি ভালো লাগলে আপনার বন্ধুদের সাথে শেয়ার করে দিনের কাজে সহায়তা করতে পারেন\nPlay Store Link:\t" + activity.getResources().getString(R.string.app_link);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.extraText);
                activity.startActivity(Intent.createChooser(shareIntent, "Share Via"));
                break;
            }
            default:
                break;
        }
    }
}
