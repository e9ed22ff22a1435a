/*
 * A single click listener serves the buttons of MainActivity's dialogs, and action picks the job.
 * The jobs are closing the rate, error, success or quiz dialogs, exiting the app, rating, opening
 * promoted or store links, and starting a quiz. Each instance holds one fixed action, so a view's
 * behaviour comes from the number it is built with.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.MainActivity;
import com.dalteria.autoazanalarm.Screen.QuizActivity;

import ads2.AdManager;
import model.AdItem;
import model.QuizCategory;

public final class MainClickListener
implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int n) {
        this.action = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        MainActivity mainActivity = this.activity;
        // Action 12 and any value not listed both just dismiss quizDialog.
        switch (n) {
            default: {
                mainActivity.quizDialog.dismiss();
                return;
            }
            case 12: {
                mainActivity.quizDialog.dismiss();
                return;
            }
            case 11: {
                mainActivity.quizDialog.dismiss();
                // With nothing selected this gives null, and reading its id then throws
                // NullPointerException.
                QuizCategory quizCategory = (QuizCategory)mainActivity.categorySpinner.getSelectedItem();
                int n2 = quizCategory.id;
                String string2 = quizCategory.name;
                Intent intent = new Intent(mainActivity, QuizActivity.class);
                intent.putExtra("extraCategoryID", n2);
                intent.putExtra("extraCategoryName", string2);
                // Difficulty is fixed to Easy; only the category comes from the spinner.
                intent.putExtra("extraDifficulty", "Easy");
                Log.d("Category", "Category ID: " + n2 + "Category Name: " + string2);
                // Request code 1 is what MainActivity receives back when the quiz activity returns
                // a result.
                mainActivity.startActivityForResult(intent, 1);
                mainActivity.overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
                return;
            }
            case 10: {
                mainActivity.successDialog.dismiss();
                return;
            }
            case 9: {
                mainActivity.errorDialog.dismiss();
                return;
            }
            case 8: {
                // Case 8 also closes the update dialog. Cases 4 to 7 leave the exit dialog open.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.getString(R.string.app_link))));
                mainActivity.errorDialog.dismiss();
                return;
            }
            case 7: {
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((AdItem)mainActivity.randomApps.get(3)).link)));
                return;
            }
            case 6: {
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((AdItem)mainActivity.randomApps.get(2)).link)));
                return;
            }
            case 5: {
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((AdItem)mainActivity.randomApps.get(1)).link)));
                return;
            }
            case 4: {
                // Actions 4 to 7 open randomApps entries 0 to 3, so the list needs at least four
                // items or get throws IndexOutOfBoundsException.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((AdItem)mainActivity.randomApps.get(0)).link)));
                return;
            }
            case 3: {
                AdManager.rateApp(mainActivity);
                return;
            }
            case 2: {
                mainActivity.rateUsDialog.dismiss();
                return;
            }
            case 1: {
                mainActivity.rateUsDialog.dismiss();
                return;
            }
            case 0: 
        }
        // Action 0 is the exit path: the rate dialog closes and the app's task is finished and
        // removed from recents.
        mainActivity.rateUsDialog.dismiss();
        mainActivity.finishAndRemoveTask();
    }
}
