/*
 * Static helpers that look a resource up through the given fragment or activity and put it on a
 * view. Drawables go to the view's background and strings go to a TextView's text. Each call
 * resolves the resource again and keeps nothing between calls.
 */
package util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Puts resources on views: a drawable as a view's background and a string as a view's text.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Sets the drawable as the background of a view of the fragment's screen. */
    public static void setBackground(Fragment fragment, int drawableRes, View view) {
        view.setBackground(fragment.getResources().getDrawable(drawableRes));
    }

    /** Sets the drawable as the background of a button, such as a play or pause icon. */
    public static void setButtonIcon(Activity activity, int drawableRes, View button) {
        // The drawable comes from the activity's resources rather than the button's own context,
        // so the activity's configuration picks the variant.
        button.setBackground(activity.getResources().getDrawable(drawableRes));
    }

    /**
     * getString resolves the id through the activity, so its current locale chooses the text. An
     * id with no matching string throws Resources.NotFoundException before the view is touched.
     */
    public static void setText(Activity activity, int stringRes, TextView textView) {
        textView.setText(activity.getString(stringRes));
    }
}
