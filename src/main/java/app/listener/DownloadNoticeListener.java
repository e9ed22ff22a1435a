/*
 * Download callbacks for KalemaActivity. The only hook with a body, b(), shows a short toast whose
 * text is chosen by kind. onPause and onCancel have empty bodies, so pausing or cancelling shows
 * nothing to the user.
 */
package app.listener;

import android.widget.Toast;

import com.dalteria.autoazanalarm.Screen.KalemaActivity;

import download.CancelCallback;
import download.CancelListener;
import download.DownloadCallback;

/**
 * Download listener for KalemaActivity that shows a download notice toast.
 * The {@code kind} value selects the toast text.
 */
public final class DownloadNoticeListener implements DownloadCallback, CancelCallback, CancelListener {

    public static final int KIND_IMAN_E_MUFASSAL = 2;

    public final KalemaActivity activity;
    public final int kind;

    public DownloadNoticeListener(KalemaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void b() {
        // Only kind 2 gives the Iman e Mufassal text. Every other value, including 0 or a
        // negative, falls to the Kalema Tayyab text.
        switch (kind) {
            case KIND_IMAN_E_MUFASSAL:
                Toast.makeText(activity, "Downloading Iman e Mufassal", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity, "Kalema Tayyab Downloading...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onPause() { }

    @Override
    public final void onCancel() { }
}
