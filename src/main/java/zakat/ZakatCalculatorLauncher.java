/*
 * Shows a price dialog over MainActivity and, on confirm, starts ZakatCalculationActivity. Both
 * prices are validated as floats, and the nisab is derived from the silver price. The prices
 * travel as strings in intent extras. Nothing is kept between launches: each launch inflates a new
 * dialog view.
 */
package zakat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.MainActivity;
import com.dalteria.autoazanalarm.Screen.ZakatCalculationActivity;

/**
 * Opens the zakat calculator. A dialog asks for today's gold and silver price per vori; the nisab
 * is the price of 52.5 vori of silver. ZakatCalculationActivity gets the three prices as strings.
 */
public final class ZakatCalculatorLauncher {

    public static void launch(MainActivity activity) {
        // The view is inflated with no parent, so the dialog's setView gives it its place.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_zakat_price, null);
        EditText goldInput = view.findViewById(R.id.editTextGoldPrice);
        EditText silverInput = view.findViewById(R.id.editTextSilverPrice);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.zakat_calculator)
                .setView(view)
                .setPositiveButton(R.string.zakat_calculate, (dialog, which) ->
                        start(activity, goldInput.getText().toString(), silverInput.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Starts the calculator with the entered prices; an empty or unreadable price only shows a
     * toast.
     */
    private static void start(MainActivity activity, String goldPrice, String silverPrice) {
        float nisab;
        try {
            // The gold price is parsed only to reject bad input. Its value is dropped, and the raw
            // string is passed on below.
            Float.parseFloat(goldPrice);
            // Float.parseFloat trims surrounding spaces and throws on empty text. For example, a
            // silver price of 1500 gives 1500 × 52.5 = 78750.0.
            nisab = Float.parseFloat(silverPrice) * 52.5f;
        } catch (NumberFormatException e) {
            Toast.makeText(activity, R.string.zakat_price_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, ZakatCalculationActivity.class);
        // The prices are passed as typed, so any spaces the parser tolerated are still in them.
        intent.putExtra("goldPrice", goldPrice);
        intent.putExtra("silverPrice", silverPrice);
        // String.valueOf(float) switches to exponent form from 10^7 up. A silver price of 200000
        // gives 10500000, sent as "1.05E7".
        intent.putExtra("nisabPrice", String.valueOf(nisab));
        intent.putExtra("catName", activity.getString(R.string.zakat_calculator));
        activity.startActivity(intent);
        // This must follow startActivity to apply the fade animations to that transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
