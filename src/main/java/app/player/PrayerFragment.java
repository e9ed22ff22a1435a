/*
 * Shows the day's prayer schedule. onCreateView binds many views, fills them from the AthanService
 * statics and the PrayerSettings singleton, and sends every click to one onClick that switches on
 * view ids. refreshDateInfo must run before refreshPrayerData, because the status texts for some
 * codes reuse the todayName and nextPrayerText values it sets. refreshPrayerData writes the times,
 * the athan icons, the countdown and the row highlight, all driven by the shared
 * AthanService.prayerStatus code. A java.util.Timer started in onStart, or in onResume when none
 * exists, fires every second and is cancelled and cleared in onStop.
 */
package app.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalteria.autoazanalarm.PrayerTimeHelper.AthanService;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AllahnameActivity;
import com.dalteria.autoazanalarm.Screen.AyatulkursiActivity;
import com.dalteria.autoazanalarm.Screen.KalemaActivity;
import com.dalteria.autoazanalarm.Screen.MainActivity;
import com.dalteria.autoazanalarm.Screen.QuranDetailsActivity;
import com.dalteria.autoazanalarm.Screen.SettingActivity;
import com.dalteria.autoazanalarm.Screen.SthayicalendarmonthActivity;
import com.dalteria.autoazanalarm.Screen.TasbheeActivity;

import ads2.AdManager;
import app.prayer.HijriDate;
import app.prayer.PrayerSettings;
import storage.SettingsStore;
import util.ImageLoader;
import app.dialog.InfoDialogFragment;
import text.ArabicText;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

/**
 * The fragment is its own click listener. Each view wired in onCreateView with
 * setOnClickListener(this) lands in onClick, which tells them apart only by view id.
 */
public class PrayerFragment extends Fragment implements View.OnClickListener {


    public static final int ZERO_OFFSET = 0;
    /**
     * Pads each countdown part to two digits, so 7 becomes "07" and 12 stays "12". Values of 100
     * or more keep all their digits.
     */
    public final DecimalFormat twoDigitFormat = new DecimalFormat("00");
    /**
     * All these views are bound in onCreateView, and the methods that touch them assume that
     * binding has already happened.
     */
    public TextView tvPrayerStatus, tvLocation, tvFajrStart, tvFajrEnd, tvMissingTime, tvDuhrStart,
            tvDuhrFinish, tvAsrStart, tvAsrEnd, tvRealPrayerTime, tvMagribStart,
            tvMagribFinish, tvIshaStart, tvIshaaFinishTime, tvDuhr, tvEveningNishiddoStart,
            tvEveningNishiddoEnd, tvAsrAzanTime, tvMaghribAzanTime, tvIshaaAzanTime, tvFajrAzanTime,
            tvDuhrAzanTime, tvSunset, tvSunrise, tvMorningNishiddoStart, tvMorningNishiddoEnd,
            tvNoonNishiddoStart, tvNoonNishiddoEnd, tvSehriEnd, tvIftarStart, tvMinuteText, tvDate,
            tvBtnMoreFeature, tvMissingSalat, tvKahafRemember, tv30DaysTime;
    /**
     * Each notify image shows the athan mode icon chosen by setAthanIcon, and
     * showAthanChoiceDialog passes it on to the option listener.
     */
    public ImageView imgFajrNotify, imgDuhrNotify, imgAsrNotify, imgMaghribNotify, imgIshaaNotify,
            imgSaheriAlarm, imgIftarAlarm, btnNishiddoAsr, btnNishiddoMagrib, btnSalatNishiddoTime,
            imgBtnIftarSaheri;
    /**
     * The ly rows carry the highlight backgrounds. The lin time blocks are second tap targets that
     * open the same dialogs as their rows.
     */
    public LinearLayout prayerTimeCard, lyFajr, lyMorningNishiddoTime, lyNoonNishiddoTime,
            lyEveningNishiddoTime, lyDuhr, lyAsr, lyMagrib, lyIshaa, linFajrTime, linDuhrTime,
            linAsrTime, linMaghribTime, linIshaTime,
            btnKalema, btnAllahName, btnTasbhee, btnQuiz;

    public CardView crdViewLocation;

    /**
     * Copied from PrayerSettings on every refreshPrayerData call and shown in tvLocation.
     */
    public String locationName;

    /**
     * Set to a fixed "en" in refreshPrayerData. showAthanChoiceDialog compares it
     * case-insensitively with "ar" to choose how to set the title and items.
     */
    public String languageCode;

    /**
     * The five mode fields hold the strings setAthanIcon checks: "athan", "notification", or any
     * other value for the off icon.
     */
    public String fajrAthanMode;
    public String duhrAthanMode;
    public String asrAthanMode;
    public String maghribAthanMode;
    public String ishaAthanMode;

    /**
     * When non-null, onClick casts this to MainActivity to move its viewPager, so it must be a
     * MainActivity instance.
     */
    public ThirtyDaysPagerHost thirtyDaysPagerHost;
    /**
     * Set in onAttach only when the host context is a MainActivity, and null otherwise. onClick
     * checks it before showing the quiz dialog.
     */
    public MainActivity mainActivity;


    /**
     * Created in onStart (and in onResume if still null), then cancelled and set to null in
     * onStop. Its task fires once per second.
     */
    public Timer refreshTimer;


    public View btnSalatInfo;
    /**
     * Both are written by refreshDateInfo. They are read by the status texts for codes 1026 and
     * 1027 and by the Kahf row click.
     */
    public String todayName, nextPrayerText;
    /**
     * These hold the last title and message that onClick passed to showInfoDialog.
     */
    public String infoTitle;
    public String infoMessage;
    /**
     * Holds the most recent dialog built by showAthanChoiceDialog; each call replaces it.
     */
    public AlertDialog choiceDialog;
    /**
     * Like thirtyDaysPagerHost, this is cast to MainActivity in onClick when non-null.
     */
    public MainPagerHost moreFeatureListener;
    /**
     * Each navigation branch in onClick stores the intent it starts here, replacing the previous
     * one.
     */
    public Intent lastIntent;


    /**
     * Builds the Gregorian date in the Bengali locale and converts the Hijri date to Bengali
     * digits. It picks the Dhuhr row label from the weekday name, then writes tvDate, tvDuhr and
     * tvKahafRemember. It needs an attached activity, because it calls getActivity() without a
     * null check.
     */
    public final void refreshDateInfo() {
        // Date format

        String formattedDate;
        Calendar todayDate;
        Locale bengaliLocale;
        SimpleDateFormat dateFormat;
        // An IOException from HijriDate ends the method, so these empty defaults never reach the
        // screen.
        String newDate_hijri = "";

        String newDate_bangla = "";

        // get today's day, month, year
        bengaliLocale = new Locale("bn", "BD"); // bn represents the Bengali language, and BD represents the country code for Bangladesh.
        // The pattern "dd MMMM yyyy" with this locale gives a two-digit day, the full Bengali
        // month name and a four-digit year.
        dateFormat = new SimpleDateFormat("dd MMMM yyyy", bengaliLocale);
        todayDate = Calendar.getInstance();
        formattedDate = dateFormat.format(todayDate.getTime());


        nextPrayerText = "কিছু সম\u09df পর\nআবার চেস্টা করুন";
        newDate_bangla = formattedDate;
        try {
            // HijriDate is built from the current time and the application context. Its
            // IOException is rethrown unchecked, so a failure crashes the caller rather than
            // leaving the Hijri part blank.
            HijriDate hijriDate = new HijriDate(Calendar.getInstance(), getActivity().getApplicationContext());
            String date = hijriDate.getHijriDate();
            date += " হিঃ";
            // Each ASCII digit is swapped for its Bengali digit, so "12" becomes "১২". The order
            // of the replacements does not matter, because no replacement produces an ASCII digit.
            date = date.replace("0", "০")
                    .replace("1", "১")
                    .replace("2", "২")
                    .replace("3", "৩")
                    .replace("4", "৪")
                    .replace("5", "৫")
                    .replace("6", "৬")
                    .replace("7", "৭")
                    .replace("8", "৮")
                    .replace("9", "৯");
            newDate_hijri = date;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


        // get today day name
        bengaliLocale = new Locale("bn", "BD"); // bn represents the Bengali language, and BD represents the country code for Bangladesh.
        // "EEEE" yields the full weekday name in the Bengali locale, which is then compared with a
        // fixed Bengali literal.
        dateFormat = new SimpleDateFormat("EEEE", bengaliLocale);
        todayDate = Calendar.getInstance();
        formattedDate = dateFormat.format(todayDate.getTime());

        // Only an exact match with this literal selects the alternate label. Any other day, or a
        // different spelling from the locale data, gets the second label.
        if (formattedDate.equals("শুক্রবার")) {
            todayName = "জুম'আ";
        } else {
            todayName = "যুহর";
        }

        // The code 1027 status text becomes the chosen label, a space, then the duhr_end string.
        nextPrayerText = todayName + " " +
                getActivity().getString(R.string.duhr_end);

        // The text is a fixed prefix line, then the Bengali Gregorian date and a comma, then the
        // Hijri date with its suffix on a third line.
        tvDate.setText("আজঃ\n" + newDate_bangla + ",\n" + newDate_hijri);

        tvDuhr.setText(todayName);

        // The same comparison drives onClick for lyKahafRemember, so the row text and the screen
        // it opens always agree.
        if (todayName.equals("যুহর")) {
            tvKahafRemember.setText("আ\u09af\u09bcাতুল কুরসী শুনুন ও ফজিলত সম্পর্কে জানুন");

        } else {

            tvKahafRemember.setText("(আজ শুক্রবার) দাজ্জালের ফিতনা থেকে বাঁচতে সূরা কাহাফ শুনুন");
        }


    }

    /**
     * Builds a single-choice dialog from the athan_Alert_Array resource. Item clicks go to
     * AthanOptionListener together with the items, the row's icon view and the prayer key.
     */
    public final void showAthanChoiceDialog(String titleText, String prayerKey, ImageView imageView) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);

        // The array returned here is edited in place for Arabic, so the listener receives the same
        // converted texts the dialog shows.
        final String[] items = getResources().getStringArray(R.array.athan_Alert_Array);

        // Arabic language
        if (languageCode.equalsIgnoreCase("ar")) {
            // Set the title with Arabic text
            alertDialogBuilder.setTitle(ArabicText.convert(titleText));

            // Converts each entry in place with ArabicText.convert, keeping indexes unchanged for
            // the listener.
            for (int i =
                 0; i < items.length; ++i) {
                items[i] = ArabicText.convert(items[i]);
            }
        }
        // other languages
        else {
            // Set the title as it is
            alertDialogBuilder.setTitle(titleText);
        }

        // Index 0 is pre-checked on every open, whatever mode is currently stored for that prayer.
        int initialSelection = 0;


        // Create an onClick event for each item
        this.choiceDialog = alertDialogBuilder.setSingleChoiceItems(items, initialSelection, new AthanOptionListener(this, items, imageView, prayerKey))
                .create();


        // show the alert dialog
        choiceDialog.show();

    }

    /**
     * Maps AthanService.prayerStatus to the text for the status line. It returns "" when the
     * fragment has no activity, and the not_set string for any code outside 1020 to 1031.
     */
    public final String nextPrayerName() {

        FragmentActivity activity = getActivity();
        String str = "";
        if (activity != null) {

            // status codes as set by AthanService
            switch (AthanService.prayerStatus) {

                case 1020:
                    str = getResources().getString(R.string.isha_end);
                    break;

                case 1021:
                    str = getResources().getString(R.string.fajr_start);
                    break;
                case 1022:
                    str = getResources().getString(R.string.fajr_end);
                    break;

                // Codes 1023 and 1029 both map to the m_nishiddo_time_finish string.
                case 1023:

                    str = getResources().getString(R.string.m_nishiddo_time_finish);

                    break;

                case 1024:
                    str = getResources().getString(R.string.salatut_duha);
                    break;

                case 1025:
                    str = getResources().getString(R.string.n_nishiddo_time_finish);
                    break;

                case 1026:

                    // If refreshDateInfo has not set todayName yet, the generic duhr_azan resource
                    // is used instead of the weekday label.
                    if (todayName != null && !todayName.isEmpty()) {

                        str = todayName + " আযান দিতে বাকি";

                    } else {
                        str = getResources().getString(R.string.duhr_azan);
                    }

                    break;

                // Returns nextPrayerText as built by refreshDateInfo, or null if that method has
                // not run yet.
                case 1027:

                    // set the next prayer name...
                    str = nextPrayerText;


                    break;

                case 1028:

                    str = getResources().getString(R.string.asr_end);
                    break;

                case 1029:
                    str = getResources().getString(R.string.m_nishiddo_time_finish);
                    break;
                case 1030:
                    str = getResources().getString(R.string.magrib_start);
                    break;

                case 1031:

                    str = getResources().getString(R.string.magrib_end);
                    break;

                default:
                    // Uses getActivity() directly, since the outer null check has already
                    // confirmed it is present.
                    str = getActivity().getResources().getString(R.string.not_set);
                    break;


            }


            // Logs the raw status code on every call, which means every time updateCountdown runs
            // with the countdown enabled.
            Log.d("prayer", "getNextPrayerName: " + AthanService.prayerStatus);

        }
        return str;
    }


    /**
     * Recolours the five prayer rows and three forbidden-time rows for one status code. Every
     * branch sets each prayer row to defaultBg or highlightBg and each forbidden row to
     * normalNishiddo or nishiddoRed, so no colour from an earlier call survives. tvPrayerStatus is
     * hidden first and shown again only for 1023, 1025 and 1029, the same codes that turn the card
     * red.
     */
    public final void applyPrayerHighlight(int prayerValue) {
        // Skipped when detached, since getResources() and the drawable lookups need a live
        // fragment.
        if (getActivity() != null) {
            // Background drawables
            int defaultBg = R.drawable.other_prayer_bg;
            int highlightBg = R.drawable.current_prayer_bg;

            int nishiddoRed = R.drawable.current_nishiddo_bg;
            int normalNishiddo = R.drawable.current_not_nishiddo_bg;

            tvPrayerStatus.setVisibility(View.GONE);

            // These are colour resource ids, resolved through getResources().getColor before
            // setBackgroundColor.
            int highlightCardBG = R.color.card_bg;
            int nishiddoCardBG = R.color.card_bg_red;

            switch (prayerValue) {
                case 1020:
                    tvMissingSalat.setText(getResources().getString(R.string.isha_end));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    // Highlight Isha
                    ImageLoader.setBackground(this, highlightBg, lyIshaa);

                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));

                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);

                    break;

                // Codes 1021, 1024 and 1030 highlight no prayer row and keep the normal card
                // colour; they only change the status text.
                case 1021:

                    tvMissingSalat.setText(getResources().getString(R.string.fajr_start));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);
                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));


                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);

                    break;
                case 1022:
                    tvMissingSalat.setText(getResources().getString(R.string.fajr_end));
                    // Highlight Fajr
                    ImageLoader.setBackground(this, highlightBg, lyFajr);

                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);

                    ImageLoader.setBackground(this, defaultBg, lyIshaa);

                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));

                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);

                    break;

                // For 1023, the card gets card_bg_red and the morning forbidden row gets
                // nishiddoRed. The other two forbidden rows stay normal, and no prayer row is
                // highlighted.
                case 1023:
                    tvPrayerStatus.setVisibility(View.VISIBLE);
                    tvMissingSalat.setText(getResources().getString(R.string.m_nishiddo_time_finish));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);

                    // Nishiddo background for the morning
                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(nishiddoCardBG));
                    ImageLoader.setBackground(this, nishiddoRed, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);

                    break;

                case 1024:
                    tvMissingSalat.setText(getResources().getString(R.string.salatut_duha));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);

                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);
                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));

                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);

                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);


                    break;

                case 1025:
                    tvPrayerStatus.setVisibility(View.VISIBLE);
                    tvMissingSalat.setText(getResources().getString(R.string.n_nishiddo_time_finish));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);

                    // Nishiddo background for noon
                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(nishiddoCardBG));
                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, nishiddoRed, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);

                    break;

                // Uses the same label rule as nextPrayerName for 1026, so the status line and the
                // countdown label agree.
                case 1026:

                    if (todayName != null && !todayName.isEmpty()) {

                        tvMissingSalat.setText(todayName + " আযান দিতে বাকি");

                    } else {
                        tvMissingSalat.setText(getResources().getString(R.string.duhr_azan));
                    }

                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    // Highlight Duhr
                    ImageLoader.setBackground(this, highlightBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);
                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));

                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);

                    break;

                // Shares the Dhuhr highlight with 1026 but shows nextPrayerText, which
                // refreshDateInfo must already have set.
                case 1027:

                    tvMissingSalat.setText(nextPrayerText);

                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    // Highlight Duhr
                    ImageLoader.setBackground(this, highlightBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);
                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));

                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);

                    break;

                case 1028:
                    tvMissingSalat.setText(getResources().getString(R.string.asr_end));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    // Highlight Asr
                    ImageLoader.setBackground(this, highlightBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);
                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));

                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);


                    break;

                // Code 1029 is the only case that highlights a prayer row (Asr) and a red
                // forbidden row (evening) together.
                case 1029:
                    tvPrayerStatus.setVisibility(View.VISIBLE);
                    tvMissingSalat.setText(getResources().getString(R.string.m_nishiddo_time_finish));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    // Highlight Asr
                    ImageLoader.setBackground(this, highlightBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);

                    // Nishiddo background for the evening
                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(nishiddoCardBG));
                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, nishiddoRed, lyEveningNishiddoTime);
                    break;


                case 1030:
                    tvMissingSalat.setText(getResources().getString(R.string.magrib_start));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    ImageLoader.setBackground(this, defaultBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);
                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));

                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);

                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);

                    break;

                case 1031:

                    tvMissingSalat.setText(getResources().getString(R.string.magrib_end));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    // Highlight Magrib
                    ImageLoader.setBackground(this, highlightBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);

                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));

                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);


                    break;

                // Any code outside 1020 to 1031 shows prayer_name_error and highlights the Maghrib
                // row, the same as 1031.
                default:
                    // Could be loading or error state
                    tvMissingSalat.setText(getString(R.string.prayer_name_error));
                    ImageLoader.setBackground(this, defaultBg, lyFajr);
                    ImageLoader.setBackground(this, defaultBg, lyDuhr);
                    ImageLoader.setBackground(this, defaultBg, lyAsr);
                    // Highlight Magrib
                    ImageLoader.setBackground(this, highlightBg, lyMagrib);
                    ImageLoader.setBackground(this, defaultBg, lyIshaa);

                    this.prayerTimeCard.setBackgroundColor(getResources().getColor(highlightCardBG));

                    ImageLoader.setBackground(this, normalNishiddo, lyMorningNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyNoonNishiddoTime);
                    ImageLoader.setBackground(this, normalNishiddo, lyEveningNishiddoTime);
                    break;
            }
        }
    }

    /**
     * Picks one of three drawables by case-insensitive match, and any value other than "athan" or
     * "notification" gets the off icon. A null athanType throws NullPointerException, which
     * refreshPrayerData catches.
     */
    public final void setAthanIcon(ImageView imageView, String athanType) {
        if (athanType.equalsIgnoreCase("athan")) {
            imageView.setBackground(getResources().getDrawable(R.drawable.athan_on));
        } else if (athanType.equalsIgnoreCase("notification")) {
            imageView.setBackground(getResources().getDrawable(R.drawable.athan_notifications));
        } else {
            imageView.setBackground(getResources().getDrawable(R.drawable.athan_off));
        }
    }


    // refresh the countdown to the next prayer
    public final void updateCountdown() {

        // Updates the shared remaining-time fields first, so the digits below reflect the current
        // moment.
        AthanService.updateRemainingTime();
        // When the countdown is disabled, nothing on screen changes and only the log line runs.
        if (!AthanService.countdownDisabled) {

            String nxtPrayerName = nextPrayerName();

            // For example, 1 hour, 5 minutes and 9 seconds gives "01:05:09" before the digit
            // conversion.
            String time = twoDigitFormat.format(AthanService.remainingHours) +
                    ":" +
                    twoDigitFormat.format(AthanService.remainingMinutes) +
                    ":" +
                    twoDigitFormat.format(AthanService.remainingSeconds);


            // This label is replaced by the time text three lines later, so after the method
            // tvMissingTime shows the time.
            tvMissingTime.setText(ArabicText.convert(nxtPrayerName));

            tvMinuteText.setVisibility(View.VISIBLE);
            tvMissingTime.setText(AdManager.toBengaliDigits(time));
        }
        Log.d("prayer", "setNextPrayerTime: " + AthanService.nextPrayerTime);
    }


    /**
     * Reads the athan modes and city from PrayerSettings, then writes every time label from
     * AthanService.prayerTimes through AdManager.toBengaliDigits. Any caught runtime exception
     * marks tvFajrStart with not_set, which onCreateView checks before restarting MainActivity. It
     * ends by updating the countdown and the highlight for the current status.
     */
    public final void refreshPrayerData() {


        // 1. prayer settings ...

        // Get location
        String location = PrayerSettings.getInstance().cityName;

        // Get current language
        String language = "en";


        // Get prayer notification mode settings..
        String modeFajr = PrayerSettings.getInstance().fajrAthan;
        String modeDhr = PrayerSettings.getInstance().duhrAthan;
        String modeAsr = PrayerSettings.getInstance().asrAthan;
        String modeMagrib = PrayerSettings.getInstance().maghribAthan;
        String modeIsha = PrayerSettings.getInstance().ishaAthan;

        // The fields are filled before the try block, so they are set even if a view update below
        // fails.
        locationName = location;

        languageCode = language;


        fajrAthanMode = modeFajr;
        duhrAthanMode = modeDhr;
        asrAthanMode = modeAsr;
        maghribAthanMode = modeMagrib;
        ishaAthanMode = modeIsha;

        // Statements after a failing one are skipped, so earlier labels keep their new values
        // while later ones keep their old text.
        try {
            setAthanIcon(imgFajrNotify, fajrAthanMode);
            setAthanIcon(imgDuhrNotify, duhrAthanMode);
            setAthanIcon(imgAsrNotify, asrAthanMode);
            setAthanIcon(imgMaghribNotify, maghribAthanMode);
            setAthanIcon(imgIshaaNotify, ishaAthanMode);

            tvLocation.setText(ArabicText.convert(locationName));

            // The morning forbidden start label further down uses the same sunrise getter, so both
            // labels always match.
            tvSunrise.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getSunriseTime()));
            tvSunset.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getSunsetTime()));

            tvFajrStart.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getFajrStartTime()));

            tvFajrAzanTime.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getFajrAzanTime()));

            tvDuhrAzanTime.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getDhuhrAzanTime()));
            // The Asr, Maghrib and Isha azan labels use the same start-time getters as the start
            // columns below. Only Fajr and Dhuhr have separate azan getters.
            tvAsrAzanTime.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getAsrStartTime()));
            tvMaghribAzanTime.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getMaghribStartTime()));
            tvIshaaAzanTime.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getIshaStartTime()));

            tvFajrEnd.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getFajrEndTime()));
            tvMorningNishiddoStart.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getSunriseTime()));
            tvMorningNishiddoEnd.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getMorningForbiddenEndTime()));
            tvNoonNishiddoStart.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getNoonForbiddenStartTime()));
            tvNoonNishiddoEnd.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getNoonForbiddenEndTime()));
            tvDuhrStart.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getDhuhrStartTime()));
            tvDuhrFinish.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getDhuhrEndTime()));
            tvAsrStart.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getAsrStartTime()));
            tvAsrEnd.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getAsrEndTime()));
            tvMagribStart.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getMaghribStartTime()));
            tvMagribFinish.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getMaghribEndTime()));
            tvIshaStart.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getIshaStartTime()));
            tvIshaaFinishTime.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getIshaEndTime()));

            tvEveningNishiddoStart.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getEveningForbiddenStartTime()));
            tvEveningNishiddoEnd.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getEveningForbiddenEndTime()));


            tvSehriEnd.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getSehriEndTime()));
            tvIftarStart.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getIftarTime()));

        } catch (IllegalArgumentException | IllegalStateException | NullPointerException | SecurityException ex) {

            // This not_set text is the signal onCreateView reads, so this message and that check
            // must change together.
            tvFajrStart.setText(getActivity().getResources().getString(R.string.not_set));

        }

        // The returned string is discarded; updateCountdown calls nextPrayerName again itself.
        nextPrayerName();

        updateCountdown();

        // Applies the row colours for the same status value the countdown just used.
        applyPrayerHighlight(AthanService.prayerStatus);
    }

    /**
     * Passes the title and message to InfoDialogFragment under the keys "title" and "message". It
     * needs an attached activity, whose support fragment manager shows the dialog.
     */
    public final void showInfoDialog(String title, String message) {
        InfoDialogFragment dialog = new InfoDialogFragment();
        Bundle args = new Bundle();

        args.putString("title", title);
        args.putString("message", message);

        dialog.setArguments(args);
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Restores stored settings as soon as a context is available. In the fragment lifecycle that
     * is before onCreateView reads PrayerSettings.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        SettingsStore.restore(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;

        }
    }

    @Override
    public final void onClick(View v) {

        int viewID = v.getId();


        // Each prayer has two tappable views, the row and its time block, and both open the same
        // choice dialog for that prayer's key.
        if (viewID == R.id.lyFajr || viewID == R.id.linL_FjrTime) {
            String m = "'ফজর'" + " - আজান এলার্ম";
            showAthanChoiceDialog(m, "fajr", imgFajrNotify);

        } else if (viewID == R.id.lyDuhr || viewID == R.id.linL_dhurTime) {
            String m = "'জোহর'" + " - আজান এলার্ম";
            showAthanChoiceDialog(m, "duhr", imgDuhrNotify);
        } else if (viewID == R.id.lyAsr || viewID == R.id.linL_AsorTime) {
            String m = "'আসর'" + " - আজান এলার্ম";
            showAthanChoiceDialog(m, "asr", imgAsrNotify);

        } else if (viewID == R.id.lyMagrib || viewID == R.id.linL_MagribTime) {
            String m = "'মাগরিব'" + " - আজান এলার্ম";
            showAthanChoiceDialog(m, "maghrib", imgMaghribNotify);

        } else if (viewID == R.id.lyIshaa || viewID == R.id.linL_IshaTime) {
            String m = "'এশা'" + " - আজান এলার্ম";
            showAthanChoiceDialog(m, "ishaa", imgIshaaNotify);

        } else if (viewID == R.id.crdViewLocation) {

            // Opens settings and finishes the host activity, so going back will not return to the
            // current activity instance.
            this.lastIntent = new Intent(getActivity(), SettingActivity.class);

            startActivity(this.lastIntent);
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.fade_in_sp,
                    R.anim.fade_out_sp);

        } else if (viewID == R.id.imgSaheriAlram) {

            // Asks the system clock app to create an alarm preset to 04:24 with a Bengali label.
            // startActivity throws ActivityNotFoundException if no app handles ACTION_SET_ALARM.
            Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
            intent.putExtra(AlarmClock.EXTRA_MESSAGE, "সাহরি এলার্ম");
            intent.putExtra(AlarmClock.EXTRA_HOUR, 4);
            intent.putExtra(AlarmClock.EXTRA_MINUTES, 24);
            startActivity(intent);

        } else if (viewID == R.id.if1Alram) {

            // Shows a short toast only; this button creates no alarm.
            Toast.makeText(getActivity(), "ইফতার বাটনে ক্লিক করার হ\u09dfেছে", Toast.LENGTH_SHORT).show();


        } else if (viewID == R.id.btnSalatInfo) {
            this.infoTitle = "নামাজের সম\u09dfসূচী নির্ধারণ নি\u09dfে:";
            this.infoMessage = "আসসালামু আলাইকুম ও\u09af\u09bcা রাহমাতুল্লাহ \n সকল দ্বীনি ভাই ও বোনদের অসংখ্য ধন্যবাদ জানাচ্ছি আমাদের এই নামাজের সম\u09dfসূচী অ্যাপটি ডাউনলোড করার জন্য। \n\nএই অ্যাপটি মূলত হিজরি ক্যালেন্ডার ও চাঁদ দেখার উপর নির্ভর করে বিভিন্ন এঙ্গেল ও নামাজের সম\u09dfসূচী ক্যালকুলেশন মেথড ব্যবহার করে নামাজের সম\u09dfসূচী নির্ধারন করে থাকে। যার ফলে অনেক সম\u09df ক্যালকুলেশন ১-৫ মিনিট কম বেশি দেখাতে পারে তার জন্য আমরা প্রথমেই আন্তরিক ভাবে দুঃখ প্রকাশ করছি। আপনারা ব্যবহার করার সম\u09df এই দিকটি একটু ক্ষমা দুন্দর দৃষ্টিতে দেখবেন আশা করি";
            // Concatenating with "" turns a null title or message into the text "null" instead of
            // passing null.
            showInfoDialog("" + this.infoTitle, "" + this.infoMessage);

        } else if (viewID == R.id.btnNishiddoAsr) {

            this.infoTitle = getString(R.string.asor_forbidden_time_title);
            this.infoMessage = getString(R.string.asor_forbidden_time_message);
            showInfoDialog("" + this.infoTitle, "" + this.infoMessage);

        } else if (viewID == R.id.btnNishiddoMagrib) {

            this.infoTitle = getString(R.string.maghrib_umm_al_qura_warning_title);
            this.infoMessage = getString(R.string.maghrib_umm_al_qura_warning_message);
            showInfoDialog("" + this.infoTitle, "" + this.infoMessage);

        } else if (viewID == R.id.btnSalatNishiddoTime) {

            this.infoTitle = getString(R.string.salat_forbidden_time_title);
            this.infoMessage = getString(R.string.salat_forbidden_time_message);
            showInfoDialog("" + this.infoTitle, "" + this.infoMessage);

        } else if (viewID == R.id.imgBtnIftar_Saheri) {

            this.infoTitle = getString(R.string.iftar_title);
            this.infoMessage = getString(R.string.iftar_message);
            showInfoDialog("" + this.infoTitle, "" + this.infoMessage);

        } else if (viewID == R.id.btnKalema) {


            // Unlike the settings branch, these feature screens leave the host activity running,
            // so going back returns here.
            this.lastIntent = new Intent(getActivity(), KalemaActivity.class);

            startActivity(this.lastIntent);

            getActivity().overridePendingTransition(R.anim.fade_in_sp,
                    R.anim.fade_out_sp);


        } else if (viewID == R.id.tvRealPrayerTime) {

            this.lastIntent = new Intent(getActivity(), SthayicalendarmonthActivity.class);

            startActivity(this.lastIntent);

            getActivity().overridePendingTransition(R.anim.fade_in_sp,
                    R.anim.fade_out_sp);

        } else if (viewID == R.id.btnAllahName) {
            this.lastIntent = new Intent(getActivity(), AllahnameActivity.class);

            startActivity(this.lastIntent);
            getActivity().overridePendingTransition(R.anim.fade_in_sp,
                    R.anim.fade_out_sp);
        } else if (viewID == R.id.tvBtnMoreFeature) {


            // Selects page index 2 of the MainActivity viewPager. The listener must be a
            // MainActivity, or the cast throws.
            if (moreFeatureListener != null) {
                ((MainActivity) moreFeatureListener).viewPager.setCurrentItem(2);
            }

        } else if (viewID == R.id.btnTasbhee) {

            this.lastIntent = new Intent(getActivity(), TasbheeActivity.class);

            startActivity(this.lastIntent);
            getActivity().overridePendingTransition(R.anim.fade_in_sp,
                    R.anim.fade_out_sp);


        } else if (viewID == R.id.tv30DaysTime) {

            // Selects page index 1 of the same viewPager.
            if (thirtyDaysPagerHost != null) {
                ((MainActivity) thirtyDaysPagerHost).viewPager.setCurrentItem(1);
            }
        } else if (viewID == R.id.lyKahafRemember) {

            // todayName must already be set by refreshDateInfo. The default weekday label opens
            // AyatulkursiActivity, and the other label opens QuranDetailsActivity with the surah
            // 18 extras.
            if (todayName.equals("যুহর")) {
                this.lastIntent = new Intent(getActivity(), AyatulkursiActivity.class);

                startActivity(this.lastIntent);
                getActivity().overridePendingTransition(R.anim.fade_in_sp,
                        R.anim.fade_out_sp);
            } else {
                this.lastIntent = new Intent(getActivity(), QuranDetailsActivity.class);

                // The surah name, Arabic JSON, two Bengali text files, audio file, revelation
                // place and verse count are all passed by string key.
                this.lastIntent.putExtra("SURANAME", "আল কাহফ");
                this.lastIntent.putExtra("SURAARABIC", "ar_18.json");
                this.lastIntent.putExtra("SHANENAJUL", "bn_sn_18.txt");
                this.lastIntent.putExtra("FAZILOT", "bn_fz_18.txt");

                this.lastIntent.putExtra("fileName", "018-al-kahf.mp3");

                this.lastIntent.putExtra("najil_place", "মক্কা\u09df অবতীর্ণ");
                this.lastIntent.putExtra("ayat_no", "রুকু-১২, আ\u09dfাত-১১০");

                startActivity(this.lastIntent);
                getActivity().overridePendingTransition(R.anim.fade_in_sp,
                        R.anim.fade_out_sp);

            }

        } else if (viewID == R.id.btnQuiz) {
            // The quiz is shown only when onAttach found a MainActivity host.
            if (mainActivity != null) {
                mainActivity.showQuizDialog();
            }


        } else if (viewID == R.id.rateUsLayout) {

            // Hands the host activity to AdManager.rateApp.
            AdManager.rateApp(getActivity());


        }

    }

    /**
     * Inflates fragment_prayer, binds the views, wires the listeners, then fills the date and
     * prayer data. If data loading left tvFajrStart as not_set, it restarts MainActivity and
     * finishes the current activity.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View prayerFragment = inflater.inflate(R.layout.fragment_prayer, container, false);


        // The Kahf row is wired right away and kept only as a local; onClick later recognises it
        // by its id.
        LinearLayout lnrLayout_aytulKursi = prayerFragment.findViewById(R.id.lyKahafRemember);
        lnrLayout_aytulKursi.setOnClickListener(this);

        tvKahafRemember = prayerFragment.findViewById(R.id.tvKahafRemember);


        tvDate = prayerFragment.findViewById(R.id.tvDate);
        tvSunrise = prayerFragment.findViewById(R.id.tvSunrise);

        tvSunrise = prayerFragment.findViewById(R.id.tvSunrise);
        tvSunset = prayerFragment.findViewById(R.id.tvSunset);
        tv30DaysTime = prayerFragment.findViewById(R.id.tv30DaysTime);


        // prayer fragment initialize

        tvFajrAzanTime = prayerFragment.findViewById(R.id.fajrAzanTime);
        tvDuhrAzanTime = prayerFragment.findViewById(R.id.duhrAzanTime);
        tvAsrAzanTime = prayerFragment.findViewById(R.id.asrAzanTime);
        tvMaghribAzanTime = prayerFragment.findViewById(R.id.maghribAzanTime);
        tvIshaaAzanTime = prayerFragment.findViewById(R.id.ishaaAzanTime);

        // Image
        imgFajrNotify = prayerFragment.findViewById(R.id.img_fjr_notify_level);
        imgDuhrNotify = prayerFragment.findViewById(R.id.img_duhr_notify_level);
        imgAsrNotify = prayerFragment.findViewById(R.id.img_asr_notify_level);
        imgMaghribNotify = prayerFragment.findViewById(R.id.img_maghrib_notify_level);
        imgIshaaNotify = prayerFragment.findViewById(R.id.img_ishaa_notify_level);

        tvPrayerStatus = prayerFragment.findViewById(R.id.prayer_status);
        // tvLocation and crdViewLocation are looked up in the activity's layout, not the inflated
        // fragment view.
        tvLocation = getActivity().findViewById(R.id.tvLocation);
        crdViewLocation = getActivity().findViewById(R.id.crdViewLocation);
        tvFajrStart = prayerFragment.findViewById(R.id.tvFajrStart);
        tvFajrEnd = prayerFragment.findViewById(R.id.tvFajrEnd);
        tvMissingTime = prayerFragment.findViewById(R.id.missing_time);
        tvMissingSalat = prayerFragment.findViewById(R.id.tvMissing_salat);
        tvMinuteText = prayerFragment.findViewById(R.id.muniteText);

        tvDuhr = prayerFragment.findViewById(R.id.tvDuhr);
        tvDuhrStart = prayerFragment.findViewById(R.id.tvDuhrStart);
        tvDuhrFinish = prayerFragment.findViewById(R.id.tvDuhrFinish);
        //
        tvAsrStart = prayerFragment.findViewById(R.id.tvAsrStart);
        tvAsrEnd = prayerFragment.findViewById(R.id.tvAsrEnd);

        tvMagribStart = prayerFragment.findViewById(R.id.tvMagribStart);
        tvMagribFinish = prayerFragment.findViewById(R.id.tvMagribFinish);

        tvIshaStart = prayerFragment.findViewById(R.id.tvIshaStart);
        tvIshaaFinishTime = prayerFragment.findViewById(R.id.tvIshaaFinishTime);

        // card view, linear layout
        prayerTimeCard = prayerFragment.findViewById(R.id.prayerTimeCard);
        lyFajr = prayerFragment.findViewById(R.id.lyFajr);
        linFajrTime = prayerFragment.findViewById(R.id.linL_FjrTime);
        linDuhrTime = prayerFragment.findViewById(R.id.linL_dhurTime);
        linAsrTime = prayerFragment.findViewById(R.id.linL_AsorTime);
        linMaghribTime = prayerFragment.findViewById(R.id.linL_MagribTime);
        linIshaTime = prayerFragment.findViewById(R.id.linL_IshaTime);

        //nisshiddo
        lyMorningNishiddoTime = prayerFragment.findViewById(R.id.lyMorningNishiddoTime);

        lyNoonNishiddoTime = prayerFragment.findViewById(R.id.lyNoonNishiddoTime);
        lyEveningNishiddoTime = prayerFragment.findViewById(R.id.lyEveningNishiddoTime);

        tvMorningNishiddoStart = prayerFragment.findViewById(R.id.tVmNishiddoTimeStart);
        tvMorningNishiddoEnd = prayerFragment.findViewById(R.id.tVmNishiddoTimeEnd);

        lyDuhr = prayerFragment.findViewById(R.id.lyDuhr);
        lyAsr = prayerFragment.findViewById(R.id.lyAsr);
        lyMagrib = prayerFragment.findViewById(R.id.lyMagrib);
        lyIshaa = prayerFragment.findViewById(R.id.lyIshaa);
        tvSehriEnd = prayerFragment.findViewById(R.id.tvShariEnd);
        tvIftarStart = prayerFragment.findViewById(R.id.tvIfterSt);

        tvBtnMoreFeature = prayerFragment.findViewById(R.id.tvBtnMoreFeature);


        tvNoonNishiddoStart = prayerFragment.findViewById(R.id.tvNoonNTimeStart);
        tvNoonNishiddoEnd = prayerFragment.findViewById(R.id.tvNoonNTimeEnd);
        tvEveningNishiddoStart = prayerFragment.findViewById(R.id.tvEveningNishidoTimeStart);
        tvEveningNishiddoEnd = prayerFragment.findViewById(R.id.tvEveningNishidoTimeEnd);


        imgSaheriAlarm = prayerFragment.findViewById(R.id.imgSaheriAlram);
        imgIftarAlarm = prayerFragment.findViewById(R.id.if1Alram);


        // btn for info
        btnSalatInfo = prayerFragment.findViewById(R.id.btnSalatInfo);

        btnNishiddoAsr = prayerFragment.findViewById(R.id.btnNishiddoAsr);

        btnNishiddoMagrib = prayerFragment.findViewById(R.id.btnNishiddoMagrib);
        btnSalatNishiddoTime = prayerFragment.findViewById(R.id.btnSalatNishiddoTime); // নিষিদ্ধ সময়সমূহ

        imgBtnIftarSaheri = prayerFragment.findViewById(R.id.imgBtnIftar_Saheri); // ইফতার

//-------->> extras section...

        btnKalema = prayerFragment.findViewById(R.id.btnKalema);
        btnAllahName = prayerFragment.findViewById(R.id.btnAllahName);
        btnTasbhee = prayerFragment.findViewById(R.id.btnTasbhee);
        btnQuiz = prayerFragment.findViewById(R.id.btnQuiz);


        tvRealPrayerTime = prayerFragment.findViewById(R.id.tvRealPrayerTime);


        LinearLayout rateUs = prayerFragment.findViewById(R.id.rateUsLayout);
        rateUs.setOnClickListener(this);


        lyFajr.setOnClickListener(this);

        lyDuhr.setOnClickListener(this);
        lyAsr.setOnClickListener(this);
        lyMagrib.setOnClickListener(this);
        lyIshaa.setOnClickListener(this);


        imgSaheriAlarm.setOnClickListener(this);
        imgIftarAlarm.setOnClickListener(this);

        linFajrTime.setOnClickListener(this);
        linDuhrTime.setOnClickListener(this);
        linAsrTime.setOnClickListener(this);
        linMaghribTime.setOnClickListener(this);
        linIshaTime.setOnClickListener(this);

        crdViewLocation.setOnClickListener(this);
        btnSalatInfo.setOnClickListener(this);


        btnNishiddoAsr.setOnClickListener(this);
        btnNishiddoMagrib.setOnClickListener(this);
        btnSalatNishiddoTime.setOnClickListener(this);
        imgBtnIftarSaheri.setOnClickListener(this);


        btnKalema.setOnClickListener(this);
        btnAllahName.setOnClickListener(this);
        tvBtnMoreFeature.setOnClickListener(this);
        btnTasbhee.setOnClickListener(this);
        btnQuiz.setOnClickListener(this);

        tv30DaysTime.setOnClickListener(this);
        tvRealPrayerTime.setOnClickListener(this);


        // Order matters here: refreshDateInfo sets todayName and nextPrayerText before
        // refreshPrayerData applies a highlight that may read them.
        refreshDateInfo();

        refreshPrayerData();

        // A failure in refreshPrayerData is detected by comparing the displayed text with not_set,
        // since that method returns nothing.
        if (tvFajrStart.getText().toString().equals(getResources().getString(R.string.not_set))) {

            // Retries once, then restarts MainActivity with a fade and finishes the current
            // activity whatever the retry produced.
            refreshPrayerData();
            Intent q = new Intent(getActivity(), MainActivity.class);
            startActivity(q);
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.fade_in,
                    R.anim.fade_out);

        } else {

            Log.d("ContentValues", "onCreate: everything alright");
        }

        // The ad is given the inflated view before that view is returned to the fragment manager.
        AdManager.showHomeNativeAd(requireActivity(), prayerFragment);

        return prayerFragment;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Shows the shared app-open ad if one is loaded, then registers an AppOpenAdCallback built
        // with 1 and this fragment.
        if (AdManager.appOpenAd != null) {
            AdManager.appOpenAd.show(getActivity());
            AdManager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(1, this));
        }


        // The date text is refreshed on every resume, so a day change while paused is picked up.
        refreshDateInfo();

        // In the usual lifecycle onStart has already assigned refreshTimer, so this branch creates
        // a timer only when the field is null at resume. It passes 1 where onStart passes 0.
        if (this.refreshTimer == null) {

            this.refreshTimer = new Timer();
            AthanRunnable athanRunnable = new AthanRunnable(this, 1);

            // scheduleAtFixedRate with a delay of 0 and a period of 1000 ms runs the task at once
            // and then once per second on the Timer's own background thread.
            this.refreshTimer.scheduleAtFixedRate(
                    new UiTimerTask(this, athanRunnable, 1), 0L, 1000L
            );
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Refreshes the date before the timer starts, so the first tick sees current labels.
        refreshDateInfo();

        // A new Timer is made on every start; onStop cancels the previous one and sets the field
        // to null.
        this.refreshTimer = new Timer();
        AthanRunnable athanRunnable = new AthanRunnable(this, 0);

        this.refreshTimer.scheduleAtFixedRate(
                new UiTimerTask(this, athanRunnable, 0), 0L, 1000L
        );


    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            // cancel stops future runs and purge drops the cancelled tasks. With a null
            // refreshTimer the call throws, and the rethrow crashes the stop.
            this.refreshTimer.cancel();
            this.refreshTimer.purge();
            this.refreshTimer = null;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }
}
