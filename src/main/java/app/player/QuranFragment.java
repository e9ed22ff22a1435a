/*
 * Offers four Quran entry points: two open their screens directly, while the Saudi and Madina
 * print editions depend on a file in the app's private directory. For those two, a tap checks the
 * file. If the file is missing, a download dialog is shown. If it is present, the reader opens
 * either at once or after a dialog asking whether to resume at the page stored in prefs. The
 * download state is mirrored in two icons, which are refreshed on creation and on every resume.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.QuranActivity;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;
import com.dalteria.autoazanalarm.Screen.WordqurancategoryActivity;

import app.lifecycle.ClickHandler;

import java.io.File;

public class QuranFragment extends Fragment implements View.OnClickListener {


    public LinearLayout saudiButton,madinaButton,defaultQuranButton,wordQuranButton;
    /**
     * Kept in fields so the listeners built for each dialog can reach them; RememberClickListener
     * dismisses rememberDialog through this field.
     */
    public Dialog rememberDialog, downloadDialog;
    public SharedPreferences prefs;
    public Intent intent;
    public View rootView;
    /**
     * Read from string resources in onCreateView. Each one names the file inside the private
     * directory and is also the suffix of its lastPage preference key, so the two uses stay tied
     * together.
     */
    public String saudiFileName;
    public String madinaFileName;
    public File downloadDir;
    /**
     * Prefix joined to the pdf name to form the book_name extra passed to the reader.
     */
    public String baseUrl;
    public ImageView saudiIcon;
    public ImageView madinaIcon;




    public QuranFragment() {
        // Required empty public constructor
    }

    /**
     * Recomputes downloadDir from the app name resource each time, so the path matches the one
     * checked in onClick.
     */
    public void refreshMadinaIcon() {
        downloadDir = getActivity().getDir(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        File mafile = new File(downloadDir, madinaFileName);        // check exist
        if (mafile.exists()) {
            Drawable resImg = getResources().getDrawable(R.drawable.ic_download_done);
            madinaIcon.setImageDrawable(resImg);

        } else {
            Drawable resImg = getResources().getDrawable(R.drawable.ic_download);
            madinaIcon.setImageDrawable(resImg);

        }
    }
    public void refreshSaudiIcon() {
        downloadDir = getActivity().getDir(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        File mafile = new File(downloadDir, saudiFileName);        // check exist
        if (mafile.exists()) {
            Drawable resImg = getResources().getDrawable(R.drawable.ic_download_done);
            saudiIcon.setImageDrawable(resImg);

        } else {
            Drawable resImg = getResources().getDrawable(R.drawable.ic_download);
            saudiIcon.setImageDrawable(resImg);

        }
    }
    /**
     * The download tile is handed to ClickHandler with code 10 and the file name; the cancel tile
     * goes to MultiActionClickListener with code 1.
     */
    public void showDownloadDialog(String fileN) {
        downloadDialog = new Dialog(getContext());
        downloadDialog.setContentView(R.layout.download_dialog);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        downloadDialog.setCancelable(true);
        downloadDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        LinearLayout lyOky = (LinearLayout) downloadDialog.findViewById(R.id.lyDownload);

        LinearLayout lyCancel = (LinearLayout) downloadDialog.findViewById(R.id.lyCancel);
        lyOky.setOnClickListener(new ClickHandler(10, this, fileN));
        lyCancel.setOnClickListener(new MultiActionClickListener(1, this));
        downloadDialog.show();
    }

    public void showRememberDialog(String fileN, String pdfName) {
        rememberDialog = new Dialog(getContext());
        rememberDialog.setContentView(R.layout.remember_dialog);
        rememberDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        rememberDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rememberDialog.setCancelable(true);
        rememberDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        LinearLayout lyOky = (LinearLayout) rememberDialog.findViewById(R.id.lyOky);
        LinearLayout lyCancel = (LinearLayout) rememberDialog.findViewById(R.id.lyCancel);
        // Both tiles get a RememberClickListener for the same file: mode 0 resumes at the stored
        // page, and mode 1 starts at page 0.
        lyOky.setOnClickListener(new RememberClickListener(this, fileN,pdfName,0));
        lyCancel.setOnClickListener(new RememberClickListener(this, fileN,pdfName,1));
        rememberDialog.show();
    }

    /**
     * The page goes into the Intent as a float extra named page_number, and view_type is always
     * offline here.
     */
    public void openQuranReader(String fileName, String pdfName, float pageNumber) {
        intent = new Intent(getActivity(), ReadquranActivity.class);
        intent.putExtra("title", fileName);
        intent.putExtra("book_name", baseUrl + pdfName);
        intent.putExtra("view_type", "offline");
        intent.putExtra("page_number", pageNumber);

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.lyBtnWordQuran) {

            intent = new Intent(getActivity(), WordqurancategoryActivity.class);
            intent.putExtra("catName", "আল কুরআন");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } else if (viewId == R.id.lyBtnDefaultQuran) {

            intent = new Intent(getActivity(), QuranActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } else if (viewId == R.id.lyBtnSaudiQuran) {

            downloadDir = getActivity().getDir(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            File mafile = new File(downloadDir, saudiFileName);        // check exist
            if (mafile.exists()) {
                // With no stored value the default 0 is read, which still counts as a saved
                // position, so the resume dialog appears. Only a negative stored page opens the
                // reader directly at page 0.
                int lastKeyN = prefs.getInt("lastPage"+saudiFileName, 0);
                if (lastKeyN < 0) {
                    openQuranReader(saudiFileName,"saudi_print_quran.pdf", 0f);
                } else if (lastKeyN >= 0) {
                    //Remember last position
                    showRememberDialog(saudiFileName, "saudi_print_quran.pdf");
                }

            } else {

                // When the file is missing the reader is not opened; the download dialog takes
                // over.
                showDownloadDialog(saudiFileName);
            }
        } else if (viewId == R.id.lyBtnMadinaQuran) {

            downloadDir = getActivity().getDir(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            File mafile = new File(downloadDir, madinaFileName);        // check exist
            if (mafile.exists()) {
                int lastKeyN = prefs.getInt("lastPage"+madinaFileName, 0);
                if (lastKeyN < 0) {
                    openQuranReader(madinaFileName,"ar_mushaf_almadina.pdf", 0f);
                } else if (lastKeyN >= 0) {
                    //Remember last position
                    showRememberDialog(madinaFileName, "ar_mushaf_almadina.pdf");
                }

            } else {

                showDownloadDialog(madinaFileName);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_quran, container, false);

        // RememberClickListener reads the lastPage keys through this same prefs field.
        prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        wordQuranButton = rootView.findViewById(R.id.lyBtnWordQuran);
        defaultQuranButton = rootView.findViewById(R.id.lyBtnDefaultQuran);
        saudiButton = rootView.findViewById(R.id.lyBtnSaudiQuran);
        madinaButton = rootView.findViewById(R.id.lyBtnMadinaQuran);
        saudiIcon = rootView.findViewById(R.id.dsSaudiQuran);
        madinaIcon = rootView.findViewById(R.id.dsMadinaQuran);

        wordQuranButton.setOnClickListener(this);
        defaultQuranButton.setOnClickListener(this);
        saudiButton.setOnClickListener(this);
        madinaButton.setOnClickListener(this);

        // Both names must be set before the icon refresh below, because it builds file paths from
        // them.
        saudiFileName = getString(R.string.tx_saudi_quran);
        madinaFileName = getString(R.string.tx_madina_quran);
        baseUrl = "https://files.example/AppSettings/vendor/app.example.azan/quran_list/org.example.prayertime.";
        refreshSaudiIcon();
        refreshMadinaIcon();

        return rootView;
    }



    /**
     * Refreshing here makes the icons reflect files that appeared or disappeared while another
     * screen was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSaudiIcon();
        refreshMadinaIcon();
    }
}
