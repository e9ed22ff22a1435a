/*
 * Covers the zakat flow from price entry to report. The launcher's dialog takes gold and silver
 * prices per vori and starts the calculator with them and a silver-based nisab. The calculator
 * combines vori, ana and roti weights with cash, subtracts expenses, and shows 2.5 % as due only
 * when the net reaches the nisab. The calculator helper fixes the prices and nisab for the
 * remaining tests.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dalteria.autoazanalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import zakat.ZakatCalculatorLauncher;

@RunWith(RobolectricTestRunner.class)
public class ZakatCalculationTest {

    /** The launcher asks for the prices per vori and hands them on, with the nisab of 52.5 vori of silver. */
    @Test
    public void launcherPassesPricesAndSilverNisab() {
        // Offline: no network is reported, so nothing is fetched.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setDefaultNetworkActive(false);
        network.setActiveNetworkInfo(null);
        // The main screen is the context the launcher starts the calculator from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The launch call shows a price dialog; the calculator starts only after its positive
        // button is pressed.
        ZakatCalculatorLauncher.launch(main);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextGoldPrice)).setText("120000");
        ((EditText) dialog.findViewById(R.id.editTextSilverPrice)).setText("2000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ZakatCalculationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("120000", intent.getStringExtra("goldPrice"));
        assertEquals("2000", intent.getStringExtra("silverPrice"));
        // Nisab: 52.5 vori × 2000 per vori = 105000, passed as a string and parsed here.
        assertEquals(105000f, Float.parseFloat(intent.getStringExtra("nisabPrice")), 0.01f);
    }

    /**
     * Starts the calculator with gold at 96000 and silver at 2000 per vori and a nisab of 105000,
     * all as string extras.
     */
    private ZakatCalculationActivity calculator() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZakatCalculationActivity.class)
                .putExtra("goldPrice", "96000").putExtra("silverPrice", "2000")
                .putExtra("nisabPrice", "105000").putExtra("catName", "যাকাত ক্যালকুলেটর");
        return Robolectric.buildActivity(ZakatCalculationActivity.class, intent).setup().get();
    }

    /** Gold by vori/ana/roti plus cash, less debts: 2.5 % of the net is due once the net reaches the nisab. */
    @Test
    public void zakatIsTwoAndAHalfPercentOfNetWealthAboveNisab() {
        ZakatCalculationActivity activity = calculator();
        activity.goldVoriInput.setText("1");
        activity.goldAnaInput.setText("8");
        activity.goldRotiInput.setText("0");
        activity.cashMoneyText.setText("50000");
        activity.creditCardCostInput.setText("6000");
        activity.showReportButton.performClick();

        // 1 vori 8 ana × 96000 = 144000, so 8 ana count as half a vori, 16 ana to the vori.
        assertEquals("144000 ৳", activity.totalGoldValue.getText().toString());
        // Total assets: 144000 gold + 50000 cash = 194000.
        assertEquals("194000 ৳", activity.totalAssetValue.getText().toString());
        // Net 194000 - 6000 = 188000, above the 105000 nisab; 2.5 % of it is 4700.
        assertEquals("4700 ৳", activity.totalZakatValue.getText().toString());
        assertEquals(View.VISIBLE, activity.calculationReportLayout.getVisibility());
    }

    /** Empty ana and roti fields count as 0 while the entered vori counts, for gold and silver. */
    @Test
    public void emptyAnaAndRotiCountAsZero() {
        ZakatCalculationActivity activity = calculator();
        activity.goldVoriInput.setText("2");
        activity.goldAnaInput.setText("");
        activity.goldRotiInput.setText("");
        activity.silverVoriInput.setText("10");
        activity.silverAnaInput.setText("4");
        activity.silverRotiInput.setText("");
        activity.showReportButton.performClick();

        // 2 vori × 96000 = 192000 with empty ana and roti.
        assertEquals("192000 ৳", activity.totalGoldValue.getText().toString());
        assertEquals("2", activity.goldVoriInput.getText().toString());
        // 10 vori 4 ana = 10.25 vori × 2000 = 20500.
        assertEquals("20500 ৳", activity.totalSilverValue.getText().toString());
        // The empty field has been rewritten to "0" by the calculation.
        assertEquals("0", activity.goldAnaInput.getText().toString());
    }

    /** Assets above the nisab but debts bringing the net below it: no zakat is due. */
    @Test
    public void debtsBelowNisabMeanNoZakat() {
        ZakatCalculationActivity activity = calculator();
        activity.cashMoneyText.setText("110000");
        activity.familyCostInput.setText("20000");
        // Cash 110000 is above the nisab, but 110000 - 20000 = 90000 is below 105000.
        activity.showReportButton.performClick();

        assertEquals(View.GONE, activity.zakatTitle.getVisibility());
        assertEquals("\u0986\u09aa\u09a8\u09be\u09b0 \u0989\u09aa\u09b0 \u09af\u09be\u0995\u09be\u09b0 \u09ab\u09b0\u099c \u09b9\u09df\u09a8\u09bf",
                activity.totalZakatValue.getText().toString());

        // The refresh button clears the inputs to "0" and brings back the entry layout.
        activity.findViewById(R.id.refresh).performClick();
        assertEquals("0", activity.cashMoneyText.getText().toString());
        assertEquals(View.VISIBLE, activity.calculateLayout.getVisibility());
    }
}
