/*
 * Handles the two buttons of QuranFragment's resume dialog. Both dismiss the dialog first; then
 * mode 0 reopens the reader at the stored page, and any other mode opens it at page 0.
 */
package app.player;

import android.view.View;

public class RememberClickListener implements View.OnClickListener {

    private final QuranFragment owner;
    private final String fileName;
    private final String pdfName;
    private final int mode;

    public RememberClickListener(
            QuranFragment owner,
            String fileName,
            String pdfName,
            int mode) {

        this.owner = owner;
        this.fileName = fileName;
        this.pdfName = pdfName;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {


            case 0:
                owner.rememberDialog.dismiss();
                // The stored int, 0 when absent, widens to float; a stored 12 is passed on as page
                // 12.0.
                float page1 =
                        owner.prefs.getInt("lastPage" + fileName, 0);

                owner.openQuranReader(
                        fileName,
                        pdfName,
                        page1);
                break;

            default:
                owner.rememberDialog.dismiss();

                owner.openQuranReader(
                        fileName,
                        pdfName,
                        0f);
                break;

        }
    }
}
