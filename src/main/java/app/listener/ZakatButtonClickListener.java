/*
 * Handles the three buttons of ZakatCalculationActivity, chosen by buttonType. 0 resets every
 * input and report field to "0", 1 computes the report, and any other value switches from the
 * report back to the input layout. All state lives in the activity's public fields. The calculate
 * case copies text inputs into its spareText, spareInt and spareFloat fields, sums them into total
 * assets and liabilities, and then shows the report layout with the zakat amount or a fixed
 * message.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import com.dalteria.autoazanalarm.Screen.ZakatCalculationActivity;

public final class ZakatButtonClickListener implements View.OnClickListener
{
	/**
	 * 0 selects reset, 1 selects calculate and any other value selects the return to the input
	 * layout.
	 */
	public final int buttonType;
	/**
	 * The activity whose views and fields every case reads and writes.
	 */
	public final ZakatCalculationActivity zakatCalculationActivity;

	public ZakatButtonClickListener(ZakatCalculationActivity zakatCalculationActivity,int buttonType)
	{
		this.buttonType=buttonType;
		this.zakatCalculationActivity=zakatCalculationActivity;
	}

	@Override
	public final void onClick(View view)
	{
		int type = this.buttonType;
		ZakatCalculationActivity zakatCalculationActivity = this.zakatCalculationActivity;
		switch(type)
		{
			// The spare texts are reset along with the fields.
			case 0:
				// resets all inputs and results
				zakatCalculationActivity.spareText4="0";
				// The spare texts for the gold counts are cleared together with the silver ones
				// below, so case 1 never sees old counts.
				zakatCalculationActivity.spareText5="0";
				zakatCalculationActivity.spareText6="0";
				// Gold count inputs and their report echoes go back to "0", so a later calculate
				// starts from zero counts.
				zakatCalculationActivity.goldVoriInput.setText("0");
				zakatCalculationActivity.goldAnaInput.setText("0");
				zakatCalculationActivity.goldRotiInput.setText("0");
				// These total...Text views mirror the counts in the report; case 1 copies the
				// inputs into them.
				zakatCalculationActivity.totalGoldVoriText.setText("0");
				zakatCalculationActivity.totalGoldAnaText.setText("0");
				zakatCalculationActivity.totalGoldRatiText.setText("0");
				zakatCalculationActivity.spareText1="0";
				zakatCalculationActivity.spareText2="0";
				zakatCalculationActivity.spareText3="0";
				// Silver counts and their report echoes are reset the same way as the gold block
				// above.
				zakatCalculationActivity.silverVoriInput.setText("0");
				zakatCalculationActivity.silverAnaInput.setText("0");
				zakatCalculationActivity.silverRotiInput.setText("0");
				zakatCalculationActivity.totalSilverVoriText.setText("0");
				zakatCalculationActivity.totalSilverAnaText.setText("0");
				zakatCalculationActivity.totalSilverRatiText.setText("0");
				// Money inputs go back to "0", so the next calculate parses zeros for fields the
				// user leaves untouched.
				zakatCalculationActivity.cashMoneyText.setText("0");
				zakatCalculationActivity.cashMoneyBankText.setText("0");
				zakatCalculationActivity.depositShareText.setText("0");
				zakatCalculationActivity.otherInvestText.setText("0");
				zakatCalculationActivity.homeRentText.setText("0");
				zakatCalculationActivity.othersSompottiText.setText("0");
				zakatCalculationActivity.businessCashText.setText("0");
				zakatCalculationActivity.businessProductText.setText("0");
				zakatCalculationActivity.animalFishText.setText("0");
				zakatCalculationActivity.agricultureText.setText("0");
				zakatCalculationActivity.pensionIncomeText.setText("0");
				zakatCalculationActivity.unpaidLoanText.setText("0");
				zakatCalculationActivity.jomidhariText.setText("0");
				zakatCalculationActivity.stoneText.setText("0");
				zakatCalculationActivity.creditCardCostInput.setText("0");
				zakatCalculationActivity.carCostInput.setText("0");
				zakatCalculationActivity.businessCostInput.setText("0");
				zakatCalculationActivity.familyCostInput.setText("0");
				zakatCalculationActivity.othersCostInput.setText("0");
				// Report values and the asset, liability and zakat totals are cleared as well.
				zakatCalculationActivity.totalGoldValue.setText("0");
				zakatCalculationActivity.totalSilverValue.setText("0");
				zakatCalculationActivity.cashValue.setText("0");
				zakatCalculationActivity.bankCashValue.setText("0");
				zakatCalculationActivity.depositShareValue.setText("0");
				zakatCalculationActivity.otherInvestValue.setText("0");
				zakatCalculationActivity.homeRentIncomeValue.setText("0");
				zakatCalculationActivity.otherSompottiValue.setText("0");
				zakatCalculationActivity.saveCashInBusinessValue.setText("0");
				zakatCalculationActivity.businessProductValue.setText("0");
				zakatCalculationActivity.farmingWorkIncomeValue.setText("0");
				zakatCalculationActivity.krishiWorkIncomeValue.setText("0");
				zakatCalculationActivity.pensionIncomeValue.setText("0");
				zakatCalculationActivity.jomidariValue.setText("0");
				zakatCalculationActivity.stoneValue.setText("0");
				zakatCalculationActivity.totalAssetValue.setText("0");
				zakatCalculationActivity.cardLoanText.setText("0");
				zakatCalculationActivity.carLoanText.setText("0");
				zakatCalculationActivity.businessLoanText.setText("0");
				zakatCalculationActivity.familyLoanText.setText("0");
				zakatCalculationActivity.othersLoanText.setText("0");
				zakatCalculationActivity.totalLiabilityValue.setText("0");
				zakatCalculationActivity.totalZakatValue.setText("0");
				// Confirms the reset with a short toast whose message is the fixed literal in this
				// call.
				Toast.makeText(zakatCalculationActivity,"\u09b0\u09bf\u09b8\u09c7\u099f \u0995\u09b0\u09be \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7",Toast.LENGTH_SHORT).show();
				// Ends on the input layout with the report hidden, whichever of the two was
				// showing.
				zakatCalculationActivity.calculateLayout.setVisibility(View.VISIBLE);
				zakatCalculationActivity.calculationReportLayout.setVisibility(View.GONE);
				break;
			case 1: {
				// calculates the values and shows the report
				// An empty count is written back as "0", as the money fields below are, so the
				// other counts keep their input.
				if (zakatCalculationActivity.goldVoriInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.goldVoriInput.setText("0");
				}
				if (zakatCalculationActivity.goldAnaInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.goldAnaInput.setText("0");
				}
				if (zakatCalculationActivity.goldRotiInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.goldRotiInput.setText("0");
				}
				// The counts pass through the spare text fields before parsing. A value that isn't
				// a plain integer, such as "1.5", makes Integer.parseInt throw
				// NumberFormatException, which onClick does not catch.
				zakatCalculationActivity.spareText4 = zakatCalculationActivity.goldVoriInput.getText().toString();
				zakatCalculationActivity.spareText5 = zakatCalculationActivity.goldAnaInput.getText().toString();
				zakatCalculationActivity.spareText6 = zakatCalculationActivity.goldRotiInput.getText().toString();
				// spareInt1 to spareInt3 hold the parsed gold counts as Integer objects, unboxed
				// with intValue below.
				zakatCalculationActivity.spareInt1 = Integer.parseInt(zakatCalculationActivity.spareText4);
				zakatCalculationActivity.spareInt2 = Integer.parseInt(zakatCalculationActivity.spareText5);
				zakatCalculationActivity.spareInt3 = Integer.parseInt(zakatCalculationActivity.spareText6);
				// A vori count is valued at goldPrice, an ana count at goldPrice/16 and a roti
				// count at goldPrice/96. With goldPrice 96000 and counts 1, 2 and 3: 96000 +
				// 6000*2 + 1000*3 = 111000.
				zakatCalculationActivity.spareFloat6 = (((float) zakatCalculationActivity.spareInt1.intValue()) * zakatCalculationActivity.goldPrice) + ((zakatCalculationActivity.goldPrice / 16.0f) * ((float) zakatCalculationActivity.spareInt2.intValue())) + ((zakatCalculationActivity.goldPrice / 96.0f) * ((float) zakatCalculationActivity.spareInt3.intValue()));
				// The cast to int drops the fraction for display only, so 111000.7 shows as 111000
				// ৳. spareFloat6 keeps the full float for the asset sum.
				zakatCalculationActivity.totalGoldValue.setText(((int) zakatCalculationActivity.spareFloat6) + " ৳");
				// The report echoes the counts exactly as typed, after any empty ones were set to
				// "0".
				zakatCalculationActivity.totalGoldVoriText.setText(zakatCalculationActivity.spareText4);
				zakatCalculationActivity.totalGoldAnaText.setText(zakatCalculationActivity.spareText5);
				zakatCalculationActivity.totalGoldRatiText.setText(zakatCalculationActivity.spareText6);
				// Each empty count is read as 0, as for gold.
				if (zakatCalculationActivity.silverVoriInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.silverVoriInput.setText("0");
				}
				if (zakatCalculationActivity.silverAnaInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.silverAnaInput.setText("0");
				}
				if (zakatCalculationActivity.silverRotiInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.silverRotiInput.setText("0");
				}
				// Silver counts go through spareText1 to spareText3 into spareInt4 to spareInt6; a
				// non-integer entry throws as for gold.
				zakatCalculationActivity.spareText1 = zakatCalculationActivity.silverVoriInput.getText().toString();
				zakatCalculationActivity.spareText2 = zakatCalculationActivity.silverAnaInput.getText().toString();
				zakatCalculationActivity.spareText3 = zakatCalculationActivity.silverRotiInput.getText().toString();
				zakatCalculationActivity.spareInt4 = Integer.parseInt(zakatCalculationActivity.spareText1);
				zakatCalculationActivity.spareInt5 = Integer.parseInt(zakatCalculationActivity.spareText2);
				zakatCalculationActivity.spareInt6 = Integer.parseInt(zakatCalculationActivity.spareText3);
				// Silver uses the same weighting with silverPrice. With silverPrice 1600 and
				// counts 2, 0 and 6: 3200 + 0 + 100 = 3300.
				zakatCalculationActivity.spareFloat7 = (((float) zakatCalculationActivity.spareInt4.intValue()) * zakatCalculationActivity.silverPrice) + ((zakatCalculationActivity.silverPrice / 16.0f) * ((float) zakatCalculationActivity.spareInt5.intValue())) + ((zakatCalculationActivity.silverPrice / 96.0f) * ((float) zakatCalculationActivity.spareInt6.intValue()));
				// Truncated to int for display only, like the gold value.
				zakatCalculationActivity.totalSilverValue.setText(((int) zakatCalculationActivity.spareFloat7) + " ৳");
				zakatCalculationActivity.totalSilverVoriText.setText(zakatCalculationActivity.spareText1);
				zakatCalculationActivity.totalSilverAnaText.setText(zakatCalculationActivity.spareText2);
				zakatCalculationActivity.totalSilverRatiText.setText(zakatCalculationActivity.spareText3);
				// Every money field follows one pattern. An empty input is set to "0" and its
				// report view keeps whatever text it had. A non-empty input is echoed to the
				// report as typed with " ৳" appended, not as the parsed number.
				if (zakatCalculationActivity.cashMoneyText.getText().toString().isEmpty()) {
					zakatCalculationActivity.cashMoneyText.setText("0");
				} else {
					zakatCalculationActivity.cashValue.setText(zakatCalculationActivity.cashMoneyText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.cashMoneyBankText.getText().toString().isEmpty()) {
					zakatCalculationActivity.cashMoneyBankText.setText("0");
				} else {
					zakatCalculationActivity.bankCashValue.setText(zakatCalculationActivity.cashMoneyBankText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.depositShareText.getText().toString().isEmpty()) {
					zakatCalculationActivity.depositShareText.setText("0");
				} else {
					zakatCalculationActivity.depositShareValue.setText(zakatCalculationActivity.depositShareText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.otherInvestText.getText().toString().isEmpty()) {
					zakatCalculationActivity.otherInvestText.setText("0");
				} else {
					zakatCalculationActivity.otherInvestValue.setText(zakatCalculationActivity.otherInvestText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.homeRentText.getText().toString().isEmpty()) {
					zakatCalculationActivity.homeRentText.setText("0");
				} else {
					zakatCalculationActivity.homeRentIncomeValue.setText(zakatCalculationActivity.homeRentText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.othersSompottiText.getText().toString().isEmpty()) {
					zakatCalculationActivity.othersSompottiText.setText("0");
				} else {
					zakatCalculationActivity.otherSompottiValue.setText(zakatCalculationActivity.othersSompottiText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.businessCashText.getText().toString().isEmpty()) {
					zakatCalculationActivity.businessCashText.setText("0");
				} else {
					zakatCalculationActivity.saveCashInBusinessValue.setText(zakatCalculationActivity.businessCashText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.businessProductText.getText().toString().isEmpty()) {
					zakatCalculationActivity.businessProductText.setText("0");
				} else {
					zakatCalculationActivity.businessProductValue.setText(zakatCalculationActivity.businessProductText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.animalFishText.getText().toString().isEmpty()) {
					zakatCalculationActivity.animalFishText.setText("0");
				} else {
					zakatCalculationActivity.farmingWorkIncomeValue.setText(zakatCalculationActivity.animalFishText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.agricultureText.getText().toString().isEmpty()) {
					zakatCalculationActivity.agricultureText.setText("0");
				} else {
					zakatCalculationActivity.krishiWorkIncomeValue.setText(zakatCalculationActivity.agricultureText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.pensionIncomeText.getText().toString().isEmpty()) {
					zakatCalculationActivity.pensionIncomeText.setText("0");
				} else {
					zakatCalculationActivity.pensionIncomeValue.setText(zakatCalculationActivity.pensionIncomeText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.unpaidLoanText.getText().toString().isEmpty()) {
					zakatCalculationActivity.unpaidLoanText.setText("0");
				} else {
					// unpaidLoanText echoes to unpaidLoanValue, and its parsed value is later
					// added into totalAsset as spareFloat19.
					zakatCalculationActivity.unpaidLoanValue.setText(zakatCalculationActivity.unpaidLoanText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.jomidhariText.getText().toString().isEmpty()) {
					zakatCalculationActivity.jomidhariText.setText("0");
				} else {
					zakatCalculationActivity.jomidariValue.setText(zakatCalculationActivity.jomidhariText.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.stoneText.getText().toString().isEmpty()) {
					zakatCalculationActivity.stoneText.setText("0");
				} else {
					zakatCalculationActivity.stoneValue.setText(zakatCalculationActivity.stoneText.getText().toString() + " ৳");
				}
				// Liability inputs follow the same pattern, echoing into the card, car, business,
				// family and others loan texts.
				if (zakatCalculationActivity.creditCardCostInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.creditCardCostInput.setText("0");
				} else {
					zakatCalculationActivity.cardLoanText.setText(zakatCalculationActivity.creditCardCostInput.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.carCostInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.carCostInput.setText("0");
				} else {
					zakatCalculationActivity.carLoanText.setText(zakatCalculationActivity.carCostInput.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.businessCostInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.businessCostInput.setText("0");
				} else {
					zakatCalculationActivity.businessLoanText.setText(zakatCalculationActivity.businessCostInput.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.familyCostInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.familyCostInput.setText("0");
				} else {
					zakatCalculationActivity.familyLoanText.setText(zakatCalculationActivity.familyCostInput.getText().toString() + " ৳");
				}
				if (zakatCalculationActivity.othersCostInput.getText().toString().isEmpty()) {
					zakatCalculationActivity.othersCostInput.setText("0");
				} else {
					zakatCalculationActivity.othersLoanText.setText(zakatCalculationActivity.othersCostInput.getText().toString() + " ৳");
				}
				// Parsing runs only after every empty field was set to "0", so an empty input
				// reads as 0.0. Text that Float.parseFloat rejects, such as "abc", throws
				// NumberFormatException out of onClick.
				zakatCalculationActivity.spareFloat8 = Float.parseFloat(zakatCalculationActivity.cashMoneyText.getText().toString());
				zakatCalculationActivity.spareFloat9 = Float.parseFloat(zakatCalculationActivity.cashMoneyBankText.getText().toString());
				zakatCalculationActivity.spareFloat10 = Float.parseFloat(zakatCalculationActivity.depositShareText.getText().toString());
				zakatCalculationActivity.spareFloat11 = Float.parseFloat(zakatCalculationActivity.otherInvestText.getText().toString());
				zakatCalculationActivity.spareFloat12 = Float.parseFloat(zakatCalculationActivity.homeRentText.getText().toString());
				zakatCalculationActivity.spareFloat13 = Float.parseFloat(zakatCalculationActivity.othersSompottiText.getText().toString());
				zakatCalculationActivity.spareFloat14 = Float.parseFloat(zakatCalculationActivity.businessCashText.getText().toString());
				zakatCalculationActivity.spareFloat15 = Float.parseFloat(zakatCalculationActivity.businessProductText.getText().toString());
				zakatCalculationActivity.spareFloat16 = Float.parseFloat(zakatCalculationActivity.animalFishText.getText().toString());
				zakatCalculationActivity.spareFloat17 = Float.parseFloat(zakatCalculationActivity.agricultureText.getText().toString());
				zakatCalculationActivity.spareFloat18 = Float.parseFloat(zakatCalculationActivity.pensionIncomeText.getText().toString());
				zakatCalculationActivity.spareFloat19 = Float.parseFloat(zakatCalculationActivity.unpaidLoanText.getText().toString());
				zakatCalculationActivity.spareFloat20 = Float.parseFloat(zakatCalculationActivity.jomidhariText.getText().toString());
				zakatCalculationActivity.spareFloat21 = Float.parseFloat(zakatCalculationActivity.stoneText.getText().toString());
				// spareFloat1 to spareFloat5 hold the five liabilities; spareFloat8 to
				// spareFloat21 hold the money assets parsed above.
				zakatCalculationActivity.spareFloat1 = Float.parseFloat(zakatCalculationActivity.creditCardCostInput.getText().toString());
				zakatCalculationActivity.spareFloat2 = Float.parseFloat(zakatCalculationActivity.carCostInput.getText().toString());
				zakatCalculationActivity.spareFloat3 = Float.parseFloat(zakatCalculationActivity.businessCostInput.getText().toString());
				zakatCalculationActivity.spareFloat4 = Float.parseFloat(zakatCalculationActivity.familyCostInput.getText().toString());
				zakatCalculationActivity.spareFloat5 = Float.parseFloat(zakatCalculationActivity.othersCostInput.getText().toString());
				// The switch to the report comes after all parsing. A bad entry therefore leaves
				// the input layout in view, with the gold and silver values already updated.
				zakatCalculationActivity.calculateLayout.setVisibility(View.GONE);
				zakatCalculationActivity.calculationReportLayout.setVisibility(View.VISIBLE);
				// totalAsset adds the gold and silver values to the fourteen parsed money fields
				// in float, then truncates toward zero. Because float keeps about seven
				// significant digits, very large sums can lose their last units. With gold 111000,
				// silver 3300, cash 50000 and the rest 0, the total is 164300.
				long totalAsset = (long) (zakatCalculationActivity.spareFloat6 + zakatCalculationActivity.spareFloat7 + zakatCalculationActivity.spareFloat8 + zakatCalculationActivity.spareFloat9 + zakatCalculationActivity.spareFloat10 + zakatCalculationActivity.spareFloat11 + zakatCalculationActivity.spareFloat12 + zakatCalculationActivity.spareFloat13 + zakatCalculationActivity.spareFloat14 + zakatCalculationActivity.spareFloat15 + zakatCalculationActivity.spareFloat16 + zakatCalculationActivity.spareFloat17 + zakatCalculationActivity.spareFloat18 + zakatCalculationActivity.spareFloat19 + zakatCalculationActivity.spareFloat20 + zakatCalculationActivity.spareFloat21);
				zakatCalculationActivity.totalAssetValue.setText(totalAsset + " ৳");
				// Liabilities are the five cost inputs summed and truncated the same way; 10000 +
				// 2000 with the rest at 0 gives 12000.
				long totalLiability = (long) (zakatCalculationActivity.spareFloat1 + zakatCalculationActivity.spareFloat2 + zakatCalculationActivity.spareFloat3 + zakatCalculationActivity.spareFloat4 + zakatCalculationActivity.spareFloat5);
				zakatCalculationActivity.totalLiabilityValue.setText(totalLiability + " ৳");
				// netAsset is negative when liabilities exceed assets. It then stays below the
				// threshold, so no zakat amount is shown.
				long netAsset = totalAsset - totalLiability;
				// The fixed labels in this literal surround the values. With totalAsset 164300 and
				// totalLiability 12000, the text shows 164300 - 12000 and then 152300.
				zakatCalculationActivity.showCalText.setText("\u09af\u09be\u0995\u09be\u09a4 \u0986\u09a6\u09be\u09df\u09af\u09cb\u0997\u09cd\u09af \u09b8\u09ae\u09cd\u09aa\u09a6\u09c7\u09b0 \u09aa\u09b0\u09bf\u09ae\u09be\u09a8:\n=\t\u09ae\u09cb\u099f \u09b8\u09ae\u09cd\u09aa\u09a6 - \u09ae\u09cb\u099f \u09a6\u09be\u09df\n= " + totalAsset + " - " + totalLiability + " \u09f3\n= " + netAsset + " \u09f3");
				// nisabPrice is raised to at least 47250: a stored 30000 becomes 47250, while
				// 60000 is kept. The write goes back to the activity, so it holds on later clicks
				// too.
				if (zakatCalculationActivity.nisabPrice <= 47250.0f) {
					zakatCalculationActivity.nisabPrice = 47250.0f;
				}
				// The threshold is checked against netAsset, the wealth left after the
				// liabilities: totalAsset 50000 with liabilities of 10000 stays below 47250.
				if (zakatCalculationActivity.nisabPrice <= ((float) netAsset)) {
					// Meeting or passing the threshold shows the zakat title above the amount.
					zakatCalculationActivity.zakatTitle.setVisibility(View.VISIBLE);
					// This is 2.5% of netAsset, truncated toward zero. With netAsset 100000:
					// 100000 * 0.025 = 2500.
					zakatCalculationActivity.totalZakatValue.setText(((long) (((double) netAsset) * 0.025d)) + " ৳");
				} else {
					// Below the threshold the title is hidden, and totalZakatValue gets a fixed
					// message instead of an amount.
					zakatCalculationActivity.zakatTitle.setVisibility(View.GONE);
					zakatCalculationActivity.totalZakatValue.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0989\u09aa\u09b0 \u09af\u09be\u0995\u09be\u09b0 \u09ab\u09b0\u099c \u09b9\u09df\u09a8\u09bf");
				}
				break;
			}
			default: {
				// returns from the report to the input layout
				zakatCalculationActivity.calculationReportLayout.setVisibility(View.GONE);
				// Only the two layouts change, and every field keeps what the last calculate left;
				// pressing calculate again recomputes from the inputs.
				zakatCalculationActivity.calculateLayout.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
}
