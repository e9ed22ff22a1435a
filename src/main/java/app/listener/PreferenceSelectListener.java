/*
 * Handles a tap on one row of a SettingActivity single-choice dialog, where index, fixed at
 * construction, picks which setting the chosen label from items updates. Cases 0 to 4 match the
 * label case-insensitively against localized resource strings and write a fixed internal key into
 * the PrayerSettings singleton. They then call a.saveSettings(), and for juristic method,
 * calculation method and time type also a.updatePrayerTimes(). Every case then copies the label
 * into its value TextView and dismisses a.alertDialog rather than the dialog argument, so that
 * field must reference the dialog being clicked.
 */
package app.listener;

import android.content.DialogInterface;

import app.prayer.PrayerSettings;

import com.dalteria.autoazanalarm.PrayerTimeHelper.AthanService;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.SettingActivity;

import text.ArabicText;

/**
 * DialogInterface.OnClickListener used by SettingActivity for six preference
 * dialogs (juristic method, calculation method, time type, 12/24 format,
 * athan reciter, language). Each click stores the chosen value, shows it and
 * dismisses the dialog.
 *
 * index = which dialog.
 */
public final class PreferenceSelectListener implements DialogInterface.OnClickListener {

    public final SettingActivity activity;
    /**
     * Selects the switch case: 0 juristic method, 1 calculation method, 2 time type, 3 hour
     * format, 4 muezzin, and any other value the language branch.
     */
    public final int index;
    /**
     * Labels in the same order as the dialog rows, so which indexes it directly. An array shorter
     * than the row count throws ArrayIndexOutOfBoundsException, because each case reads
     * items[which] before its try.
     */
    public final String[] items;

    public PreferenceSelectListener(SettingActivity activity, String[] items, int index) {
        this.activity = activity;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingActivity a = activity;
        // Set before the switch, so it records the tapped row even when the later save or update
        // fails.
        a.counter = which;
        switch (index) {
            case 0: {
                final String v = items[which];
                a.cityKey = v;
                try {
                    // An empty label leaves PrayerSettings untouched, yet the previous values are
                    // still saved and the times recomputed.
                    if (!v.equals("")) {
                        // The match is against the resource text for the current locale. Any
                        // non-empty label other than the hanafi one stores shafi3i.
                        if (a.cityKey.equalsIgnoreCase(a.getResources().getString(R.string.hanafi))) {
                            PrayerSettings.getInstance().juristicMethod = "hanafi";
                        } else {
                            PrayerSettings.getInstance().juristicMethod = "shafi3i";
                        }
                    }
                    // If saveSettings throws, updatePrayerTimes is skipped and the empty catch
                    // hides the failure. The label update and dismiss below still run.
                    a.saveSettings();
                    a.updatePrayerTimes();
                } catch (Exception e) { }
                a.mazhabValue.setText(a.cityKey);
                a.alertDialog.dismiss();
                break;
            }
            case 1: {
                final String v = items[which];
                a.calculationKey = v;
                try {
                    if (!v.equals("")) {
                        // The first match wins. For example, a label equal to the Qatar resource
                        // string fails the nine earlier tests and stores "Qatar".
                        if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.UmmAlQuraUniv))) {
                            PrayerSettings.getInstance().calculationMethod = "UmmAlQuraUniv";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.EgytionGeneralAuthorityofSurvey))) {
                            PrayerSettings.getInstance().calculationMethod = "EgytionGeneralAuthorityofSurvey";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.UnivOfIslamicScincesKarachi))) {
                            PrayerSettings.getInstance().calculationMethod = "UnivOfIslamicScincesKarachi";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.IslamicSocietyOfNorthAmerica))) {
                            PrayerSettings.getInstance().calculationMethod = "IslamicSocietyOfNorthAmerica";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.FederationofIslamicOrganizationsinFrance))) {
                            PrayerSettings.getInstance().calculationMethod = "FederationofIslamicOrganizationsinFrance";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.TheMinistryofAwqafandIslamicAffairsinKuwait))) {
                            PrayerSettings.getInstance().calculationMethod = "TheMinistryofAwqafandIslamicAffairsinKuwait";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.InstituteOfGeophysicsUniversityOfTehran))) {
                            PrayerSettings.getInstance().calculationMethod = "InstituteOfGeophysicsUniversityOfTehran";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.ShiaIthnaAshariLevaInstituteQum))) {
                            PrayerSettings.getInstance().calculationMethod = "ShiaIthnaAshariLevaInstituteQum";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.GulfRegion))) {
                            PrayerSettings.getInstance().calculationMethod = "GulfRegion";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.Qatar))) {
                            PrayerSettings.getInstance().calculationMethod = "Qatar";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.MajlisUgamaIslamSingapuraSingapore))) {
                            PrayerSettings.getInstance().calculationMethod = "MajlisUgamaIslamSingapuraSingapore";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.DirectorateOfReligiousAffairsTurkey))) {
                            PrayerSettings.getInstance().calculationMethod = "DirectorateOfReligiousAffairsTurkey";
                        } else if (a.calculationKey.equalsIgnoreCase(a.getResources().getString(R.string.SpiritualAdministrationOfMuslimsOfRussia))) {
                            PrayerSettings.getInstance().calculationMethod = "SpiritualAdministrationOfMuslimsOfRussia";
                        } else {
                            PrayerSettings.getInstance().calculationMethod = "MuslimWorldLeague";
                        }
                    }
                    a.saveSettings();
                    a.updatePrayerTimes();
                } catch (Exception e) { }
                a.calculationMethodValue.setText(a.calculationKey);
                a.alertDialog.dismiss();
                break;
            }
            case 2: {
                final String v = items[which];
                a.athanKey = v;
                try {
                    if (!v.equals("")) {
                        // Only the standard label maps to "standard". Any other non-empty label
                        // stores "sayfi".
                        if (a.athanKey.equalsIgnoreCase(a.getResources().getString(R.string.standard))) {
                            PrayerSettings.getInstance().timeType = "standard";
                        } else {
                            PrayerSettings.getInstance().timeType = "sayfi";
                        }
                    }
                    a.saveSettings();
                    a.updatePrayerTimes();
                } catch (Exception e) { }
                a.typeTimeValue.setText(a.athanKey);
                a.alertDialog.dismiss();
                break;
            }
            // Hour format writes both the saved setting and AthanService.prayerTimes.hourFormat
            // and calls no updatePrayerTimes.
            case 3: {
                final String v = items[which];
                a.languageKey = v;
                try {
                    if (!v.equals("")) {
                        // For example, the row matching time12or24_12 stores "12" and hourFormat
                        // 12, while any other non-empty row stores "24" and 24.
                        if (a.languageKey.equalsIgnoreCase(a.getResources().getString(R.string.time12or24_12))) {
                            PrayerSettings.getInstance().timeFormat = "12";
                            // If this static access throws, the catch skips saveSettings, leaving
                            // timeFormat changed in memory but not stored.
                            AthanService.prayerTimes.hourFormat = 12;
                        } else {
                            PrayerSettings.getInstance().timeFormat = "24";
                            AthanService.prayerTimes.hourFormat = 24;
                        }
                    }
                    a.saveSettings();
                } catch (Exception e) { }
                a.time12or24Value.setText(a.languageKey);
                a.alertDialog.dismiss();
                break;
            }
            // Muezzin choice, which is only saved, with no prayer-time recomputation.
            case 4: {
                final String v = items[which];
                a.time12Key = v;
                try {
                    if (!v.equals("")) {
                        if (a.time12Key.equalsIgnoreCase(a.getResources().getString(R.string.ali_ben_ahmed_mala))) {
                            PrayerSettings.getInstance().muezzin = "ali_ben_ahmed_mala";
                        } else if (a.time12Key.equalsIgnoreCase(a.getResources().getString(R.string.abd_el_basset_abd_essamad))) {
                            PrayerSettings.getInstance().muezzin = "abd_el_basset_abd_essamad";
                        } else if (a.time12Key.equalsIgnoreCase(a.getResources().getString(R.string.farou9_abd_errehmane_hadraoui))) {
                            PrayerSettings.getInstance().muezzin = "farou9_abd_errehmane_hadraoui";
                        } else if (a.time12Key.equalsIgnoreCase(a.getResources().getString(R.string.mohammad_ali_el_banna))) {
                            PrayerSettings.getInstance().muezzin = "mohammad_ali_el_banna";
                        } else {
                            PrayerSettings.getInstance().muezzin = "mohammad_khalil_raml";
                        }
                    }
                    a.saveSettings();
                } catch (Exception e) { }
                a.athanValue.setText(a.time12Key);
                a.alertDialog.dismiss();
                break;
            }
            // Reached for any index outside 0 to 4.
            default: { // language
                final String v = items[which];
                if (v.equalsIgnoreCase(ArabicText.normalize(a.getResources().getString(R.string.arabic)))) {
                } else if (v.equalsIgnoreCase(ArabicText.normalize(a.getResources().getString(R.string.english)))) {
                } else if (v.equalsIgnoreCase(ArabicText.normalize(a.getResources().getString(R.string.hindi)))) {
                } else if (v.equalsIgnoreCase(ArabicText.normalize(a.getResources().getString(R.string.bangla)))) {
                } else {
                }
                PrayerSettings.getInstance().getClass();
                // This case has no try, so an exception from saveSettings reaches the dialog's
                // caller.
                a.saveSettings();
                // Shows the raw chosen label. Unlike the other cases, no key field on the activity
                // is assigned first.
                a.languageValue.setText(v);
                a.alertDialog.dismiss();
                break;
            }
        }
    }
}
