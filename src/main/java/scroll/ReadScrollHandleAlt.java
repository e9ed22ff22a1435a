/*
 * Only the offset differs from the parent: index 0 is labelled 1 and index 9 is labelled 10.
 */
package scroll;

import android.content.Context;

/** The page label of the other prints, whose printed page number is the page index plus one. */
public final class ReadScrollHandleAlt extends ReadScrollHandle {
    public ReadScrollHandleAlt(Context context) {
        super(context, 1);
    }
}
