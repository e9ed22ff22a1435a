/*
 * Runs six unrelated jobs through one AsyncTask by switching on label in every callback.
 * doInBackground does the slow part off the main thread, while onPreExecute, onPostExecute and
 * onCancelled touch the caller's views on the main thread. Results travel as a raw Object, so each
 * label's doInBackground return must match the cast in onPostExecute. Most state lives on the
 * caller: the background code writes its public fields and the main-thread code reads them later.
 * The task's own state is only label and caller.
 */
package tasks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.w3_2;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.MainActivity;
import com.dalteria.autoazanalarm.Screen.QiblacompassActivity;
import com.dalteria.autoazanalarm.Screen.SettingActivity;
import com.dalteria.autoazanalarm.Screen.SplashActivity;
import com.dalteria.autoazanalarm.Screen.WordqurancategoryActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.PrayerTimesAdapter;
import ads2.AdManager;
import app.database.QuizDatabaseHelper;
import app.player.CalendarFragment;
import app.player.SurahListFragment;
import app.listener.LocationDialogClickListener;
import app.listener.SettingCancelListener;
import model.PrayerTimesRecord;
import model.Question;
import model.QuizCategory;
import prayer.DateLabel;
import app.prayer.HijriDate;
import app.prayer.PrayerSettings;
import app.prayer.PrayerTimes;
import app.prayer.QiblaCalculator;
import datasource.QuranCursorHolder;
import storage.SettingsStore;

/**
 * One AsyncTask serves several callers, and label picks the branch in every callback. Labels: 1
 * CalendarFragment month list, 2 MainActivity quiz download, 3 QiblacompassActivity location, 4
 * SettingActivity location, 5 SplashActivity device check, 6 WordqurancategoryActivity data
 * insert. caller must be the type its label casts to, or the cast
 * throws ClassCastException.
 */
public final class BackgroundTask extends AsyncTask {
    // Selects which caller this task works for
    public int label;
    /**
     * Held for the whole run, so a task that outlives its screen keeps that screen reachable until
     * it finishes.
     */
    public final ComponentCallbacks caller;

    /**
     * Nothing is checked here: any int is accepted, and a label outside 1 to 6 takes the default
     * branch of each switch.
     */
    public BackgroundTask(ComponentCallbacks callbacks, int label) {
        super();
        // label is not final, yet every callback reads it; changing it after execute would send
        // later callbacks down a different branch from the one doInBackground took.
        this.label = label;
        this.caller = callbacks;
    }

    /**
     * Builds one record per day for 30 days starting today. A day that throws is skipped, so the
     * list may have fewer than 30 entries with gaps. If the fragment is detached, getActivity()
     * returns null and each day is skipped through the caught NullPointerException.
     */
    public final ArrayList loadMonthlyPrayerTimes() {
        ComponentCallbacks callbacks = this.caller;
        // Raw ArrayList so it can be the task's Object result; only PrayerTimesRecord entries are
        // added.
        ArrayList list = new ArrayList<>();
        // Captured once before the loop, so all 30 days count from the same instant even if
        // midnight passes while the loop runs.
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < 30; i++) {
            // Clone so the shared start date is never mutated; day i is always today plus i, e.g.
            // i = 29 gives today + 29.
            Calendar calendar = (Calendar) today.clone();
            calendar.add(Calendar.DATE, i);
            try {
                // dayName receives this 1 to 7 value, where Calendar.SUNDAY is 1 and
                // Calendar.SATURDAY is 7.
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // The returned name feeds both the heading and the Friday test below, which
                // compares it by exact text.
                String dayName = CalendarFragment.dayName((CalendarFragment) callbacks, dayOfWeek);
                Fragment fragment = (CalendarFragment) callbacks;
                FragmentActivity activity = fragment.getActivity();
                // DateLabel reads the cloned calendar, so its text is for day i, not today.
                String dateText = new DateLabel(calendar, activity).getText();
                // Fetched again rather than reused, so HijriDate gets whatever activity is
                // attached at this point.
                activity = fragment.getActivity();
                String hijriDate = new HijriDate(calendar, activity).getHijriDate();
                // Friday shows the Jumu'ah label instead of Zuhr
                String prayerLabel = dayName.equals("\u09b6\u09c1\u0995\u09cd\u09b0\u09ac\u09be\u09b0")
                        ? "\u099c\u09c1\u09ae'\u0986"
                        : "\u09af\u09c1\u09b9\u09b0";
                // Built per day from that day's calendar and the shared PrayerSettings instance;
                // each getter's result passes through AdManager.toBengaliDigits below.
                PrayerTimes times = new PrayerTimes(calendar, PrayerSettings.getInstance());
                // Each replace swaps one ASCII digit for the Bengali digit of the same value. The
                // inserted characters are not ASCII digits, so the ten calls cannot interfere and
                // their order does not matter.
                String bengaliHijriDate = hijriDate.replace("0", "\u09e6").replace("1", "\u09e7")
                        .replace("2", "\u09e8").replace("3", "\u09e9").replace("4", "\u09ea")
                        .replace("5", "\u09eb").replace("6", "\u09ec").replace("7", "\u09ed")
                        .replace("8", "\u09ee").replace("9", "\u09ef");
                // The same conversion for DateLabel's text; characters that are not ASCII digits
                // pass through unchanged.
                String bengaliDateText = dateText.replace("0", "\u09e6").replace("1", "\u09e7")
                        .replace("2", "\u09e8").replace("3", "\u09e9").replace("4", "\u09ea")
                        .replace("5", "\u09eb").replace("6", "\u09ec").replace("7", "\u09ed")
                        .replace("8", "\u09ee").replace("9", "\u09ef");
                // Heading has three lines: day name, converted hijri date, converted date text.
                String heading = "" + dayName + ",\n" + bengaliHijriDate + "\n" + bengaliDateText;
                // The constructor is positional, and sehriEnd, asrStart, maghribStart and
                // ishaStart each appear twice. Keep this order exactly in step with
                // PrayerTimesRecord.
                PrayerTimesRecord record = new PrayerTimesRecord(heading,
                        "" + AdManager.toBengaliDigits(times.getFajrStartTime()),
                        "" + AdManager.toBengaliDigits(times.getFajrEndTime()),
                        "" + AdManager.toBengaliDigits(times.getSunriseTime()),
                        "" + AdManager.toBengaliDigits(times.getMorningForbiddenEndTime()),
                        "" + AdManager.toBengaliDigits(times.getMorningForbiddenEndTime()),
                        "" + AdManager.toBengaliDigits(times.getIshraqEndTime()),
                        "" + AdManager.toBengaliDigits(times.getAsrStartTime()),
                        "" + AdManager.toBengaliDigits(times.getAsrEndTime()),
                        "" + AdManager.toBengaliDigits(times.getMaghribStartTime()),
                        "" + AdManager.toBengaliDigits(times.getMaghribEndTime()),
                        "" + AdManager.toBengaliDigits(times.getIshaStartTime()),
                        "" + AdManager.toBengaliDigits(times.getIshaEndTime()),
                        "" + AdManager.toBengaliDigits(times.getSehriEndTime()),
                        "" + AdManager.toBengaliDigits(times.getTahajjudStartTime()),
                        "" + AdManager.toBengaliDigits(times.getChashtStartTime()),
                        "" + AdManager.toBengaliDigits(times.getNoonForbiddenStartTime()),
                        "" + AdManager.toBengaliDigits(times.getNoonForbiddenStartTime()),
                        "" + AdManager.toBengaliDigits(times.getNoonForbiddenEndTime()),
                        "" + AdManager.toBengaliDigits(times.getSehriEndTime()),
                        "" + AdManager.toBengaliDigits(times.getIftarTime()),
                        "" + prayerLabel,
                        "" + AdManager.toBengaliDigits(times.getDhuhrStartTime()),
                        "" + AdManager.toBengaliDigits(times.getDhuhrEndTime()),
                        "" + AdManager.toBengaliDigits(times.getAsrStartTime()),
                        "" + AdManager.toBengaliDigits(times.getMaghribStartTime()),
                        "" + AdManager.toBengaliDigits(times.getIshaStartTime()));
                // Added only after the whole record is built, so a failing getter never leaves a
                // half-filled day in the list.
                list.add(record);
            } catch (IOException | IllegalArgumentException | IllegalStateException | NullPointerException | SecurityException e) {
                // Only the listed types are caught. Any other RuntimeException, e.g. a
                // ClassCastException when caller is not a CalendarFragment, escapes and fails the
                // whole task.
                e.printStackTrace();
            }
        }
        // Returned as the task result; onPostExecute label 1 passes it to PrayerTimesAdapter
        // without further checks.
        return list;
    }

    /**
     * Label 6 inserts the word-Quran data once.
     */
    public final void insertWordQuranData() {
        // The switch holds only a default, so the label is not checked here; whatever the label,
        // caller must be a WordqurancategoryActivity.
        switch (label) {
            default:
                Log.d("onInBackground()", "Data Inserting ");
                // Runs on the worker thread with the activity as QuranCursorHolder's argument;
                // finishDataLoad does the follow-up on the main thread.
                new QuranCursorHolder((WordqurancategoryActivity) this.caller).insertData();
                return;
        }
    }

    /**
     * Runs in doInBackground for labels 3 and 4. It waits for coordinates, then geocodes them into
     * fields of the caller that showLocationResult reads later on the main thread. Every label
     * other than 3 takes the default branch and casts caller to SettingActivity.
     */
    public final void resolveAddress() {
        // caller is copied to a local once; the casts inside each loop repeat every pass but
        // always yield that same object.
        ComponentCallbacks callbacks = this.caller;
        switch (this.label) {
            case 3: {
                // Wait for a location fix before geocoding it
                QiblacompassActivity qiblacompassActivity;
                // Busy-waits on the background thread until both coordinates are non-zero. A fix
                // lying exactly on the equator or the prime meridian counts as missing. Cancelling
                // exits the loop, and geocoding is still tried with whatever coordinates are
                // present.
                do {
                    qiblacompassActivity = (QiblacompassActivity) callbacks;
                    if (qiblacompassActivity.longitude != 0.0 && qiblacompassActivity.latitude != 0.0) {
                        break;
                    }
                    // Called on every pass with no pause in between; the loop sees coordinates
                    // only once the activity's longitude and latitude fields are set elsewhere.
                    qiblacompassActivity.requestLocation(qiblacompassActivity.locationManager);
                } while (!isCancelled());
                try {
                    // Built with the application context and the default locale, so the address
                    // texts come back in the device's language.
                    qiblacompassActivity.geocoder = new Geocoder(qiblacompassActivity.getApplicationContext(),
                            Locale.getDefault());
                    // maxResults is 1; an empty result list makes get(0) throw
                    // IndexOutOfBoundsException, which the catch below turns into empty texts.
                    qiblacompassActivity.addresses = qiblacompassActivity.geocoder
                            .getFromLocation(qiblacompassActivity.latitude, qiblacompassActivity.longitude, 1);
                    // kiblaLatitudeText receives the address line, kiblaLongitudeText the locality
                    // and locationName the country name; showLocationResult reads them in those
                    // roles.
                    qiblacompassActivity.kiblaLatitudeText = ((Address) qiblacompassActivity.addresses.get(0)).getAddressLine(0);
                    qiblacompassActivity.kiblaLongitudeText = ((Address) qiblacompassActivity.addresses.get(0)).getLocality();
                    qiblacompassActivity.locationName = ((Address) qiblacompassActivity.addresses.get(0)).getCountryName();
                } catch (Exception e) {
                    // Any failure, such as an IOException when the geocoder cannot reach its
                    // service or an empty result, leaves all three texts empty. showLocationResult
                    // then keeps the stored names.
                    qiblacompassActivity.kiblaLatitudeText = "";
                    qiblacompassActivity.locationName = "";
                    qiblacompassActivity.kiblaLongitudeText = "";
                }
                return;
            }
            default: {
                // Wait for a location fix before geocoding it
                SettingActivity settingActivity;
                // Same wait as label 3: both coordinates must be non-zero, and only cancel() ends
                // the loop otherwise.
                do {
                    settingActivity = (SettingActivity) callbacks;
                    if (settingActivity.longitude != 0.0 && settingActivity.latitude != 0.0) {
                        break;
                    }
                    settingActivity.requestLocationFrom(settingActivity.locationManager);
                } while (!isCancelled());
                try {
                    // Unlike label 3, the Geocoder gets the activity's activity field as its
                    // context.
                    settingActivity.geocoder = new Geocoder(settingActivity.activity, Locale.getDefault());
                    // Same lookup as label 3 with maxResults 1; an empty result throws in get(0)
                    // and ends in the catch.
                    settingActivity.addresses = settingActivity.geocoder
                            .getFromLocation(settingActivity.latitude, settingActivity.longitude, 1);
                    // savedCountry receives the locality and savedTimeZone the country name. Both
                    // are copied into the selected fields below.
                    settingActivity.addressLine = ((Address) settingActivity.addresses.get(0)).getAddressLine(0);
                    settingActivity.savedCountry = ((Address) settingActivity.addresses.get(0)).getLocality();
                    settingActivity.savedTimeZone = ((Address) settingActivity.addresses.get(0)).getCountryName();
                    settingActivity.selectedCountry = settingActivity.savedTimeZone;
                    settingActivity.selectedCity = settingActivity.savedCountry;
                } catch (Exception e) {
                    // selectedCountry and selectedCity are not reset here, so after a failure
                    // before they were assigned they keep their earlier values.
                    settingActivity.addressLine = "";
                    settingActivity.savedTimeZone = "";
                    settingActivity.savedCountry = "";
                }
                return;
            }
        }
    }

    /**
     * Label 2: a non-empty response replaces the quiz tables from JSON, and null or "" restores
     * them from assets. Label 5 handles the device-check reply.
     */
    public final void handleStringResult(String response) {
        ComponentCallbacks callbacks = this.caller;
        switch (this.label) {
            case 2:
                // The base onPostExecute runs first. The table rebuild below then runs on the main
                // thread, since this method is called from onPostExecute.
                super.onPostExecute(response);
                // An empty string counts as no data, like null. A whitespace-only reply is not
                // empty, so it reaches the parser, fails there and also ends in the asset copy.
                if (response != null && !response.isEmpty()) {
                    QuizDatabaseHelper instance = QuizDatabaseHelper.getInstance(((MainActivity) callbacks).getApplicationContext());
                    // Tables are emptied before parsing, so they hold nothing until the catch
                    // copies the assets back.
                    instance.clearQuizData();
                    // A JSONException after clearQuizData restores the tables from assets, as an
                    // empty response does.
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        instance.clearQuizData();
                        // Categories are read fully into a list before any insert, so a bad
                        // category entry throws before quiz_categories gets rows.
                        final JSONArray jsonArray = jsonObject.getJSONArray("categories");
                        final ArrayList<QuizCategory> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            // getInt and getString throw JSONException for a missing key, and
                            // getInt also throws for a value that is not a number, e.g. "x".
                            list.add(new QuizCategory(jsonObject2.getInt("id"), jsonObject2.getString("name")));
                        }
                        instance.database = instance.getWritableDatabase();
                        for (QuizCategory quizCategory : list) {
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put("name", quizCategory.name);
                            instance.database.insert("quiz_categories", null, contentValues);
                        }
                        // Questions are parsed only after the categories are inserted, so a bad
                        // question entry throws with categories already written, and the catch's
                        // clearQuizData removes them before the asset copy.
                        final JSONArray jsonArray2 = jsonObject.getJSONArray("questions");
                        final ArrayList<Question> list2 = new ArrayList<>();
                        for (int j = 0; j < jsonArray2.length(); ++j) {
                            final JSONObject jsonObject3 = jsonArray2.getJSONObject(j);
                            list2.add(new Question(jsonObject3.getString("question"), jsonObject3.getString("option1"), jsonObject3.getString("option2"), jsonObject3.getString("option3"), jsonObject3.getInt("answerNr"), jsonObject3.getInt("categoryID")));
                        }
                        // getWritableDatabase is called again before the question inserts; each
                        // row goes in with its own insert call, with no transaction opened here.
                        instance.database = instance.getWritableDatabase();
                        // Rows go in JSON order, with category_id taken straight from the JSON
                        // categoryID.
                        for (Question question : list2) {
                            final ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("question", question.question);
                            contentValues2.put("option1", question.option1);
                            contentValues2.put("option2", question.option2);
                            contentValues2.put("option3", question.option3);
                            contentValues2.put("answer_nr", Integer.valueOf(question.answerNr));
                            // difficulty is not read from the JSON here; it comes from the
                            // Question object as built.
                            contentValues2.put("difficulty", question.difficulty);
                            contentValues2.put("category_id", Integer.valueOf(question.categoryID));
                            instance.database.insert("quiz_questions", null, contentValues2);
                        }
                    } catch (JSONException ex) {
                        // clearQuizData runs before copyDatabaseFromAssets here, just as in the
                        // empty-reply branch, so both fallbacks take the same two steps.
                        ex.printStackTrace();
                        instance.clearQuizData();
                        instance.copyDatabaseFromAssets();
                    }
                } else {
                    QuizDatabaseHelper instance = QuizDatabaseHelper.getInstance(((MainActivity) callbacks).getApplicationContext());
                    instance.clearQuizData();
                    instance.copyDatabaseFromAssets();
                    Log.d("quiz", "Quiz Will be store from DB");
                }
                return;
            default: {
                // Label 5 and any unlisted label reach this branch and cast caller to
                // SplashActivity.
                final SplashActivity splashActivity = (SplashActivity) callbacks;
                splashActivity.getClass();
                // A new initializer is assigned on every reply, before the reply is examined.
                splashActivity.initializer = new androidx.emoji2.text.p_2(splashActivity, 9, 0);
                // "exists" stores ad = "0", and "not_exists" loads the app-open ad and stores "1".
                // Any other text leaves the stored flag untouched. A null reply loads the ad
                // without storing a flag.
                if (response != null) {
                    // The match is exact and case-sensitive, so "Exists" or " exists" falls to the
                    // unexpected branch.
                    if ("exists".equals(response)) {
                        w3_2.n = false;
                        splashActivity.initializer.g("ad", "0");
                        Log.d("ads", "AD Free User");
                    } else if ("not_exists".equals(response)) {
                        AdManager.loadAppOpenAd(splashActivity);
                        Log.d("Device ID", "does not exist. Do something else.\n Ad will Show");
                        w3_2.n = true;
                        splashActivity.initializer.g("ad", "1");
                    } else {
                        Log.d("Unexpected response", response);
                    }
                } else {
                    AdManager.loadAppOpenAd(splashActivity);
                }
                // The next step is posted 5000 ms later whatever the reply was. new Handler()
                // binds to the current thread's looper, which is the main thread in onPostExecute.
                new Handler().postDelayed(new androidx.activity.h_2(24, splashActivity), 5000L);
                return;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] array) {
        // Runs off the main thread. Label 6 goes through insertWordQuranData.
        String response = null;
        // Every case returns on its own; response stays null unless label 2 or 5 actually read a
        // body.
        switch (this.label) {
            case 1:
                // The list goes back as the task result, which onPostExecute label 1 casts to
                // ArrayList.
                return this.loadMonthlyPrayerTimes();
            case 2: {
                try {
                    // Offline or on IOException this returns null, which sends label 2 to the
                    // bundled asset database.
                    if (AdManager.hasConnectedNetwork((MainActivity) this.caller)) {
                        // fetchQuizJson runs on this worker thread. Only its IOException is caught
                        // here, so any other exception fails the task.
                        response = MainActivity.fetchQuizJson((MainActivity) this.caller);
                    }
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
                return response;
            }
            case 3:
                // Labels 3 and 4 work entirely through the caller's fields and return null; their
                // onPostExecute branch ignores the result.
                this.resolveAddress();
                return null;
            case 4:
                this.resolveAddress();
                return null;
            case 5: {
                // params[0] must be a String holding the device id; a missing element throws
                // before the try.
                String address = "https://settings.example/AppSettings/Vendor/com.example.app/check_device_id.php?device_id="
                        + (String) array[0];
                try {
                    // No connect or read timeout is set here, so the wait is bounded only by
                    // HttpURLConnection's defaults.
                    final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(address).openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    // For error status codes getInputStream throws IOException, so the task
                    // returns null.
                    Log.d("Response Code", String.valueOf(httpURLConnection.getResponseCode()));
                    // getResponseCode above has already sent the request; getInputStream reads the
                    // body of that same response.
                    final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    final StringBuilder sb = new StringBuilder();
                    // Lines are joined without separators, so a body of "exists\n" yields "exists"
                    // and matches the equality check later.
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    bufferedReader.close();
                    // Returned as a String, which onPostExecute label 5 casts back and passes to
                    // handleStringResult.
                    return sb.toString();
                } catch (Exception ex) {
                    // Any failure, from a malformed address to a read error, is printed and the
                    // task returns the still-null response.
                    ex.printStackTrace();
                }
                return response;
            }
            default:
                // Label 6 and any label above 6 end here.
                this.insertWordQuranData();
                return null;
        }
    }

    /**
     * Label 6 records dbVersion 8 and closes the progress dialog opened in onPreExecute.
     */
    public final void finishDataLoad(Void void1) {
        switch (this.label) {
            default: {
                // Runs on the main thread from onPostExecute, after insertData finished on the
                // worker thread.
                super.onPostExecute(void1);
                Log.d("MainActivity", "Data Inserted ");
                WordqurancategoryActivity wordqurancategoryActivity = (WordqurancategoryActivity) this.caller;
                // apply stores the version without blocking, before the dialog closes and the list
                // fragment is shown.
                wordqurancategoryActivity.dbPrefs.edit().putInt("dbVersion", 8).apply();
                // Dismisses the dialog that onPreExecute label 6 created; both run on the main
                // thread, in that order.
                wordqurancategoryActivity.progressDialog.dismiss();
                // On first run lang is set to Bengali; the other default preferences stay.
                // firstRun becomes false only after the fragment commit.
                if (wordqurancategoryActivity.firstRunPrefs.getBoolean("firstRun", true)) {
                    SharedPreferences.Editor editor = wordqurancategoryActivity.defaultPrefs.edit();
                    editor.putString("lang", "bn");
                    editor.apply();
                    wordqurancategoryActivity.setBengaliLocale();
                    // Both branches commit the same replacement into R.id.main_container through
                    // the platform FragmentManager. commit is asynchronous, so the fragment
                    // appears after this method returns.
                    wordqurancategoryActivity.getFragmentManager().beginTransaction().replace(R.id.main_container, new SurahListFragment()).commit();
                    wordqurancategoryActivity.firstRunPrefs.edit().putBoolean("firstRun", false).apply();
                } else {
                    wordqurancategoryActivity.getFragmentManager().beginTransaction().replace(R.id.main_container, new SurahListFragment()).commit();
                }
                return;
            }
        }
    }

    /**
     * Runs on the main thread from onPostExecute for labels 3 and 4 and reads what resolveAddress
     * wrote in the background. Label 3 updates the compass screen and may persist the location.
     * Every other label casts caller to SettingActivity and shows an editable confirm dialog.
     */
    public final void showLocationResult() {
        ComponentCallbacks callbacks = this.caller;
        switch (this.label) {
            case 3: {
                final QiblacompassActivity qiblacompassActivity = (QiblacompassActivity) callbacks;
                // The direction is computed even when the coordinates are still 0.0, e.g. after a
                // cancelled wait. Only non-empty geocoder texts overwrite the stored names.
                qiblacompassActivity.qiblaDirection = QiblaCalculator.calculateDirection(qiblacompassActivity.longitude, qiblacompassActivity.latitude);
                // A null or empty country from the geocoder keeps the stored countryName;
                // equalsIgnoreCase against "" acts only as an emptiness test.
                final String locationName = qiblacompassActivity.locationName;
                if (locationName != null && !locationName.equalsIgnoreCase("")) {
                    PrayerSettings.getInstance().countryName = qiblacompassActivity.locationName;
                }
                final String kiblaLongitudeText = qiblacompassActivity.kiblaLongitudeText;
                if (kiblaLongitudeText != null && !kiblaLongitudeText.equalsIgnoreCase("")) {
                    PrayerSettings.getInstance().cityName = qiblacompassActivity.kiblaLongitudeText;
                }
                // Settings are saved only with both coordinates non-zero. Any exception is
                // swallowed, leaving the in-memory texts possibly updated but unsaved.
                if (qiblacompassActivity.longitude != 0.0 && qiblacompassActivity.latitude != 0.0) {
                    try {
                        QiblacompassActivity.setEnglishLocale(qiblacompassActivity);
                        // "##0.00##" keeps 2 to 4 decimals: 90.4 gives "90.40", 23.812345 gives
                        // "23.8123". The formatter is created after setEnglishLocale and takes
                        // the default locale's separators at that moment.
                        final NumberFormat decimalFormat = new DecimalFormat("##0.00##");
                        // Coordinates are stored as text, not doubles; String.valueOf leaves the
                        // already formatted value as it is.
                        PrayerSettings.getInstance().longitude = String.valueOf(decimalFormat.format(qiblacompassActivity.longitude));
                        PrayerSettings.getInstance().latitude = String.valueOf(decimalFormat.format(qiblacompassActivity.latitude));
                        PrayerSettings.getInstance().getClass();
                        QiblacompassActivity.setEnglishLocale(qiblacompassActivity);
                        // save throws IllegalStateException when SettingsStore.restore never ran,
                        // and the empty catch below hides that too.
                        SettingsStore.getInstance().save(PrayerSettings.getInstance());
                    } catch (Exception ex2) {
                    }
                }
                PrayerSettings.getInstance().getClass();
                final String kiblaLatitudeText = qiblacompassActivity.kiblaLatitudeText;
                // Display order: with an address line, show city, country and the line. Otherwise
                // show city and country unless either is "none". Otherwise show raw coordinates.
                if (kiblaLatitudeText != null && !kiblaLatitudeText.equals("")) {
                    // Uses the PrayerSettings names just updated above, so a successful lookup
                    // shows the new city and country with the address line beneath them.
                    qiblacompassActivity.locationText.setText(PrayerSettings.getInstance().cityName + " - " + PrayerSettings.getInstance().countryName + "\n" + qiblacompassActivity.kiblaLatitudeText);
                } else if (!PrayerSettings.getInstance().countryName.equalsIgnoreCase("none") && !PrayerSettings.getInstance().cityName.equalsIgnoreCase("none")) {
                    qiblacompassActivity.locationText.setText(PrayerSettings.getInstance().cityName + " - " + PrayerSettings.getInstance().countryName);
                } else {
                    // Longitude comes first, then latitude, from the stored strings, which keep
                    // their old values whenever the save block was skipped.
                    qiblacompassActivity.locationText.setText(PrayerSettings.getInstance().longitude + " - " + PrayerSettings.getInstance().latitude);
                }
                return;
            }
            // Label 4 shows an editable dialog with the resolved location. Its buttons use
            // LocationDialogClickListener with 0 for confirm and 1 for cancel.
            default: {
                final SettingActivity settingActivity = (SettingActivity) callbacks;
                // The loading dialog shown by onPreExecute label 4 is closed before the result
                // dialog is built.
                settingActivity.loadingDialog.dismiss();
                final AlertDialog.Builder builder = new AlertDialog.Builder(settingActivity.activity, R.style.AlertDialogCustom);
                PrayerSettings.getInstance().getClass();
                final String string = settingActivity.getResources().getString(R.string.confirm);
                builder.setTitle(settingActivity.getResources().getString(R.string.latitude) + "/"
                        + settingActivity.getResources().getString(R.string.longitude));
                builder.setPositiveButton(string, new LocationDialogClickListener(this, 0));
                PrayerSettings.getInstance().getClass();
                builder.setNegativeButton(settingActivity.getResources().getString(R.string.cancel), new LocationDialogClickListener(this, 1));
                // Inflated with a null parent, so layout params on location_layout's root view are
                // not applied.
                final View inflate = ((LayoutInflater) settingActivity.activity.getSystemService("layout_inflater"))
                        .inflate(R.layout.location_layout, null);
                // These four views go into the activity's fields rather than locals, so code
                // outside this method can reach the dialog's contents.
                settingActivity.cityNameLabel = (TextView) inflate.findViewById(R.id.latitude_value);
                settingActivity.countryLabel = (TextView) inflate.findViewById(R.id.longitude_value);
                settingActivity.searchEdit = (EditText) inflate.findViewById(R.id.country_edittext);
                settingActivity.customEdit = (EditText) inflate.findViewById(R.id.city_edittext);
                final TextView textView = (TextView) inflate.findViewById(R.id.latitude_label);
                final TextView textView2 = (TextView) inflate.findViewById(R.id.longitude_label);
                final TextView textView3 = (TextView) inflate.findViewById(R.id.country_label);
                final TextView textView4 = (TextView) inflate.findViewById(R.id.city_label);
                PrayerSettings.getInstance().getClass();
                // Latitude goes into cityNameLabel and longitude into countryLabel, following the
                // view ids shown.
                settingActivity.cityNameLabel.setText(String.valueOf(settingActivity.latitude));
                settingActivity.countryLabel.setText(String.valueOf(settingActivity.longitude));
                // String.valueOf turns a null geocoder field into the text "null" in the edit box.
                settingActivity.searchEdit.setText(String.valueOf(settingActivity.savedTimeZone));
                // searchEdit is the country_edittext view and gets the country name; customEdit is
                // city_edittext and gets the locality.
                settingActivity.customEdit.setText(String.valueOf(settingActivity.savedCountry));
                builder.setView(inflate);
                (settingActivity.alertDialog = builder.create()).show();
                return;
            }
        }
    }

    /**
     * Result types per label: 1 ArrayList, 2 and 5 String, 6 Void. The others ignore the result.
     */
    @Override
    public final void onPostExecute(Object o) {
        // Each case downcasts o. null passes any cast, so a failed fetch reaches
        // handleStringResult for label 2 or 5 as null.
        switch (this.label) {
            case 1: {
                final ArrayList list = (ArrayList) o;
                final CalendarFragment calendarFragment = (CalendarFragment) this.caller;
                // The spinner is hidden before the adapter is set, also when the list is empty.
                calendarFragment.progressBar.setVisibility(View.GONE);
                // getActivity is read at this point, so it is null when the fragment detached
                // while the task ran.
                PrayerTimesAdapter adapter = new PrayerTimesAdapter(calendarFragment.getActivity(), list);
                calendarFragment.recyclerView.setAdapter(adapter);
                return;
            }
            case 2:
                this.handleStringResult((String) o);
                return;
            case 3:
                this.showLocationResult();
                return;
            case 4:
                this.showLocationResult();
                return;
            case 5:
                this.handleStringResult((String) o);
                return;
            default:
                // The null that doInBackground returns for label 6 casts to Void without error.
                this.finishDataLoad((Void) o);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        ComponentCallbacks callbacks = this.caller;
        switch (this.label) {
            // Shows the spinner before any day is computed; onPostExecute label 1 hides it.
            case 1:
                ((CalendarFragment) callbacks).progressBar.setVisibility(View.VISIBLE);
                return;
            // When neither name is "none", the screen keeps its current text until
            // showLocationResult replaces it.
            case 3: {
                PrayerSettings.getInstance().getClass();
                // Before the lookup, raw coordinates are shown when either stored name is "none".
                if (PrayerSettings.getInstance().countryName.equalsIgnoreCase("none") || PrayerSettings.getInstance().cityName.equalsIgnoreCase("none")) {
                    ((QiblacompassActivity) callbacks).locationText.setText(PrayerSettings.getInstance().longitude + " - " + PrayerSettings.getInstance().latitude);
                }
                return;
            }
            case 4: {
                final SettingActivity settingActivity = (SettingActivity) callbacks;
                // The loading dialog can be cancelled. It is dismissed either in
                // showLocationResult or in onCancelled().
                settingActivity.loadingDialog.setOnCancelListener(new SettingCancelListener(0, this));
                // loadingDialog comes from the activity and must exist before execute; only its
                // listener and flags are set here.
                settingActivity.loadingDialog.setIndeterminate(true);
                // setCancelable(true) lets the user cancel the dialog, which fires the
                // SettingCancelListener set above.
                settingActivity.loadingDialog.setCancelable(true);
                settingActivity.loadingDialog.show();
                return;
            }
            case 6: {
                final WordqurancategoryActivity wordqurancategoryActivity = (WordqurancategoryActivity) callbacks;
                (wordqurancategoryActivity.progressDialog = new ProgressDialog(wordqurancategoryActivity)).setMessage("Please wait..");
                // 0 is ProgressDialog.STYLE_SPINNER.
                wordqurancategoryActivity.progressDialog.setProgressStyle(0);
                wordqurancategoryActivity.progressDialog.setIndeterminate(true);
                // Cancelable, so back can close the dialog while the insert keeps running; no
                // listener here cancels the task itself.
                wordqurancategoryActivity.progressDialog.setCancelable(true);
                wordqurancategoryActivity.progressDialog.show();
                return;
            }
            default:
                // Labels 2 and 5 need no preparation and reach the base method.
                super.onPreExecute();
                return;
        }
    }

    @Override
    public final void onProgressUpdate(Object[] array) {
        switch (this.label) {
            case 3:
                return;
            case 4:
                return;
            default:
                super.onProgressUpdate(array);
                return;
        }
    }

    /**
     * Convenience constructors fix labels 1, 5, 6 and 2. Labels 3 and 4 need the two-argument
     * constructor.
     */
    public BackgroundTask(final CalendarFragment calendarFragment) {
        // Label 1: the fragment is the caller that loadMonthlyPrayerTimes and onPostExecute cast
        // back.
        this(calendarFragment, 1);
    }

    public BackgroundTask(final SplashActivity activity) {
        // Label 5: execute must receive the device id as its first parameter, which doInBackground
        // reads as array[0].
        this(activity, 5);
    }

    /**
     * AsyncTask runs this instead of onPostExecute once cancel() is called, so a cancelled label 3
     * or 4 never shows its location result. Removing updates stops the location listener from
     * running after the task ends.
     */
    @Override
    public final void onCancelled() {
        ComponentCallbacks callbacks = this.caller;
        switch (this.label) {
            case 3: {
                final QiblacompassActivity qiblacompassActivity = (QiblacompassActivity) callbacks;
                // Cancels the activity's locationTask with interruption allowed; the wait loop in
                // resolveAddress ends once isCancelled turns true for the task running it.
                qiblacompassActivity.locationTask.cancel(true);
                qiblacompassActivity.locationManager.removeUpdates(qiblacompassActivity.locationListener);
                return;
            }
            case 4: {
                final SettingActivity settingActivity = (SettingActivity) callbacks;
                settingActivity.locationTask.cancel(true);
                settingActivity.loadingDialog.dismiss();
                settingActivity.locationManager.removeUpdates(settingActivity.locationListener);
                return;
            }
            default:
                // Other labels only reach the base method, so a cancelled label 1 or 6 task leaves
                // its spinner or progress dialog showing.
                super.onCancelled();
                return;
        }
    }

    public BackgroundTask(WordqurancategoryActivity activity) {
        // Label 6: doInBackground inserts the word-Quran data and onPostExecute finishes through
        // finishDataLoad.
        this(activity, 6);
    }

    public BackgroundTask(final MainActivity activity) {
        // Label 2: the quiz download and table rebuild.
        this(activity, 2);
    }
}
