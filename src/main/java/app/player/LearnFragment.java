/*
 * Shows a grid of learning topics and routes every tap through one click handler that compares
 * view ids. Most ids start a topic screen with an Intent, often with a catName extra, and then
 * apply a fade transition. Three ids call back into the host instead. The quiz dialog and the
 * zakat calculator need the mainActivity set in onAttach, and the Al Quran tile turns the host's
 * pager through pagerHost. A native ad is placed into the inflated view once all the listeners are
 * set.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AllahnameActivity;
import com.dalteria.autoazanalarm.Screen.AzanikamotActivity;
import com.dalteria.autoazanalarm.Screen.EidActivity;
import com.dalteria.autoazanalarm.Screen.HadisitemActivity;
import com.dalteria.autoazanalarm.Screen.KalemaActivity;
import com.dalteria.autoazanalarm.Screen.LearnQuranActivity;
import com.dalteria.autoazanalarm.Screen.MainActivity;
import com.dalteria.autoazanalarm.Screen.NamajShikkhaActivity;
import com.dalteria.autoazanalarm.Screen.NamajerBiboronActivity;
import com.dalteria.autoazanalarm.Screen.PobitrotaActivity;
import com.dalteria.autoazanalarm.Screen.QiblacompassActivity;
import com.dalteria.autoazanalarm.Screen.QuranSuraActivity;
import com.dalteria.autoazanalarm.Screen.QurbaniAkikaActivity;
import com.dalteria.autoazanalarm.Screen.RojaActivity;
import com.dalteria.autoazanalarm.Screen.RvitemActivity;
import com.dalteria.autoazanalarm.Screen.TasbheeActivity;
import com.dalteria.autoazanalarm.Screen.ZakatActivity;

import ads2.AdManager;
import zakat.ZakatCalculatorLauncher;

public class LearnFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    /**
     * Topic tiles bound by id in onCreateView. Some field names differ from their ids: btnNamaj is
     * btnNamaz, btnNiyot is btnNamazNiyot and btnAlQuranHafj is btnAlQuran. onClick matches on the
     * ids.
     */
    public CardView btnAllahName, btnKalema,btnNamajerBiboron,btnNamajerSurah,
            btnPobitrota, btnAzanIkamot, btnNamaj, btnAlQuranSikkha, btnAlQuranHafj, btnDow, btnNiyot, btnHadis,
            btnQurbani, btnEid,btnZakat,btnRoja;
    /**
     * These four tiles are LinearLayouts rather than CardViews; onClick only reads the view id, so
     * the type makes no difference there.
     */
    public LinearLayout btnCompass;
    public LinearLayout btnZakatCal;
    public LinearLayout btnTasbhee;
    public LinearLayout btnQuiz;
    /**
     * The pager host, handed on by MainActivity. When non-null this must be a MainActivity,
     * because the Al Quran tap casts it.
     */
    public HomePagerHost pagerHost;
    /**
     * Set only when the attaching context is a MainActivity; otherwise it stays null and the quiz
     * and zakat calculator taps do nothing.
     */
    public MainActivity mainActivity;

    /**
     * Reused for each launch; it only holds the last Intent built and is not read anywhere else in
     * this class.
     */
    public Intent mIntent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so state has to come
     * from onAttach and onCreateView rather than from constructor arguments.
     */
    public LearnFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        rootView= inflater.inflate(R.layout.fragment_learn, container, false);
        if (rootView != null) {
            // Every lookup must find its view, because the listener calls below would throw on a
            // null from a missing id.
            btnKalema =rootView.findViewById(R.id.btnKalema);
            btnAllahName =rootView.findViewById(R.id.btnAllahName);
            btnTasbhee =rootView.findViewById(R.id.btnTasbhee);
            btnQuiz =rootView.findViewById(R.id.btnQuiz);
            btnPobitrota =rootView.findViewById(R.id.btnPobitrota);
            btnAzanIkamot =rootView.findViewById(R.id.btnAzanIkamot);
            btnNamajerBiboron =rootView.findViewById(R.id.btnNamajerBiboron);
            btnNamajerSurah =rootView.findViewById(R.id.btnNamajerSurah);
            btnNamaj =rootView.findViewById(R.id.btnNamaz);
            btnNiyot =rootView.findViewById(R.id.btnNamazNiyot);
            btnCompass =rootView.findViewById(R.id.btnCompass);
            btnHadis =rootView.findViewById(R.id.btnHadis);
            btnAlQuranSikkha =rootView.findViewById(R.id.btnAlQuranSikkha);
            btnAlQuranHafj =rootView.findViewById(R.id.btnAlQuran);
            btnDow =rootView.findViewById(R.id.btnDow);
            btnZakatCal =rootView.findViewById(R.id.btnZakatCal);
            btnRoja =rootView.findViewById(R.id.btnRoja);
            btnEid =rootView.findViewById(R.id.btnEid);
            btnQurbani =rootView.findViewById(R.id.btnQurbani);
            btnZakat =rootView.findViewById(R.id.btnZakat);

            // All tiles share this fragment as their listener. Adding a tile means binding it here
            // and adding an id branch to onClick.
            btnKalema.setOnClickListener(this);
            btnAllahName.setOnClickListener(this);
            btnTasbhee.setOnClickListener(this);
            btnQuiz.setOnClickListener(this);
            btnPobitrota.setOnClickListener(this);
            btnAzanIkamot.setOnClickListener(this);
            btnNamajerBiboron.setOnClickListener(this);
            btnNamajerSurah.setOnClickListener(this);
            btnNamaj.setOnClickListener(this);
            btnNiyot.setOnClickListener(this);
            btnCompass.setOnClickListener(this);
            btnHadis.setOnClickListener(this);
            btnAlQuranSikkha.setOnClickListener(this);
            btnAlQuranHafj.setOnClickListener(this);
            btnDow.setOnClickListener(this);
            btnZakatCal.setOnClickListener(this);
            btnRoja.setOnClickListener(this);
            btnEid.setOnClickListener(this);
            btnQurbani.setOnClickListener(this);
            btnZakat.setOnClickListener(this);

            // Called after binding so the ad code gets the finished root view; requireActivity
            // throws if the fragment is not attached.
            AdManager.showHomeNativeAd(requireActivity(), rootView);

            return  rootView;
        }


        // Only reached if inflation returned null; the fragment then falls back to the base
        // class's view.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // Each branch compares the tapped view's id with a layout id, not with a field, and the
        // branches are tried in order until one matches. An id with no branch does nothing.
        if (v.getId() == R.id.btnKalema) {

            mIntent = new Intent(getActivity(), KalemaActivity.class);
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        }else if (v.getId() == R.id.btnAllahName) {

            mIntent = new Intent(getActivity(), AllahnameActivity.class);
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        }
        else if (v.getId() == R.id.btnTasbhee) {

            mIntent = new Intent(getActivity(), TasbheeActivity.class);
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        }
        else if (v.getId() == R.id.btnPobitrota) {

            mIntent = new Intent(getActivity(), PobitrotaActivity.class);
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        }
        else if (v.getId() == R.id.btnAzanIkamot) {

            mIntent = new Intent(getActivity(), AzanikamotActivity.class);
            // Some catName extras are fixed Bengali strings, while later ones come from string
            // resources, so only the latter follow the app's locale.
            mIntent.putExtra("catName","আযান ও ইকামত");
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        }
        else if (v.getId() == R.id.btnNamajerBiboron) {

            mIntent = new Intent(getActivity(), NamajerBiboronActivity.class);
            mIntent.putExtra("catName","নামাজের বিবরন");
            startActivity(mIntent);
            // Topic screens from here on use the fade_in and fade_out pair; the four branches
            // above use fade_in_sp and fade_out_sp.
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        else if (v.getId() == R.id.btnNamajerSurah) {

            mIntent = new Intent(getActivity(), QuranSuraActivity.class);
            mIntent.putExtra("catName",getString(R.string.namajer_sura));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        else if (v.getId() == R.id.btnNamaz) {

            mIntent = new Intent(getActivity(), NamajShikkhaActivity.class);
            mIntent.putExtra("catName","নামাজ শিক্ষা");
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (v.getId() == R.id.btnAlQuranSikkha) {

            mIntent = new Intent(getActivity(), LearnQuranActivity.class);
            mIntent.putExtra("catName",getString(R.string.a_quran_sikkha));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (v.getId() == R.id.btnAlQuran) {

            // Switches the host pager to page 3 instead of starting a screen. pagerHost must
            // be a MainActivity, or the cast throws.
            if(pagerHost!=null) {
                ((MainActivity) pagerHost).viewPager.setCurrentItem(3);
            }
        }


        else if (v.getId() == R.id.btnNamazNiyot) {

            // RvitemActivity serves both the niyot and dua tiles; only the catName extra tells
            // them apart.
            mIntent = new Intent(getActivity(), RvitemActivity.class);
            mIntent.putExtra("catName",getString(R.string.tx_namajer_niyot));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (v.getId() == R.id.btnDow) {

            mIntent = new Intent(getActivity(), RvitemActivity.class);
            mIntent.putExtra("catName",getString(R.string.dua));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (v.getId() == R.id.btnHadis) {

            mIntent = new Intent(getActivity(), HadisitemActivity.class);
            mIntent.putExtra("catName",getString(R.string.hadith));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (v.getId() == R.id.btnRoja) {

            mIntent = new Intent(getActivity(),  RojaActivity.class);
            mIntent.putExtra("catName",getString(R.string.roja));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (v.getId() == R.id.btnQurbani) {

            mIntent = new Intent(getActivity(),  QurbaniAkikaActivity.class);
            mIntent.putExtra("catName",getString(R.string.qurbani));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (v.getId() == R.id.btnEid) {

            mIntent = new Intent(getActivity(),  EidActivity.class);
            mIntent.putExtra("catName",getString(R.string.eid));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (v.getId() == R.id.btnZakat) {

            mIntent = new Intent(getActivity(),  ZakatActivity.class);
            mIntent.putExtra("catName",getString(R.string.zakat));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (v.getId() == R.id.btnZakatCal) {
            // The calculator is started from the host activity rather than from this fragment, so
            // it needs mainActivity.
            if (mainActivity != null) {
                ZakatCalculatorLauncher.launch(mainActivity);
            }
        }

        else if (v.getId() == R.id.btnCompass) {

            mIntent = new Intent(getActivity(),  QiblacompassActivity.class);
            mIntent.putExtra("catName",getString(R.string.tx_qibla_compass));
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        else if (v.getId() == R.id.btnQuiz) {

            // The quiz is a dialog owned by the host activity, so no screen is started here.
            if(mainActivity!=null) {
                mainActivity.showQuizDialog();
            }
        }

    }

}
