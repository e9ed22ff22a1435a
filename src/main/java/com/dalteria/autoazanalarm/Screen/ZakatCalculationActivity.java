/*
 * Runs a zakat calculator screen. It takes gold, silver and nisab prices plus a title as string
 * extras from the launching Intent, parses the prices to floats, and binds every input and result
 * view of one layout to public fields. Two sibling layouts, one for entry and one for the report,
 * share the screen. The back key and the toolbar's up arrow both go through onBackPressed, which
 * closes the report before leaving. Three buttons each hand this activity to
 * ZakatButtonClickListener with codes 0, 1 and 2, which gives that listener access to the fields
 * bound here.
 */
package com.dalteria.autoazanalarm.Screen;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalteria.autoazanalarm.R;

import java.util.Objects;

import ads2.AdManager;

import app.listener.ZakatButtonClickListener;

/**
 * Every view and price is a public field, so any code holding a reference to this activity can
 * read or update it directly; none of them is set before onCreate runs.
 */
public class ZakatCalculationActivity extends AppCompatActivity {
    public EditText creditCardCostInput;
    public EditText carCostInput;
    public EditText businessCostInput;
    public EditText familyCostInput;
    public EditText othersCostInput;
    /**
     * Parsed in onCreate from the matching string fields below; each stays 0 until then.
     */
    public float goldPrice;
    public float silverPrice;
    public float nisabPrice;
    /**
     * Raw extras as received. The gold and silver strings are displayed unchanged, so their
     * formatting is whatever the sender used.
     */
    public String goldPriceText;
    public String silverPriceText;
    public String nisabPriceText;
    public TextView goldPriceDemoText;
    public TextView silverPriceDemoText;
    public TextView totalGoldValue;
    public TextView totalSilverValue;
    public TextView totalAssetValue;
    public TextView totalLiabilityValue;
    public TextView totalZakatValue;
    public TextView showCalText;
    public Button showReportButton;
    public Button reportOkButton;
    public LinearLayout calculateLayout;
    public LinearLayout calculationReportLayout;
    public TextView cashMoneyText;
    public TextView cashMoneyBankText;
    public TextView depositShareText;
    public TextView otherInvestText;
    public TextView homeRentText;
    public TextView othersSompottiText;
    public TextView businessCashText;
    public TextView businessProductText;
    public TextView animalFishText;
    public TextView agricultureText;
    public TextView pensionIncomeText;
    public TextView unpaidLoanText;
    public TextView jomidhariText;
    public TextView stoneText;
    public TextView cardLoanText;
    public TextView carLoanText;
    public TextView businessLoanText;
    public TextView familyLoanText;
    public TextView othersLoanText;
    public TextView cashValue;
    public TextView bankCashValue;
    public TextView depositShareValue;
    public TextView otherInvestValue;
    public TextView homeRentIncomeValue;
    public TextView otherSompottiValue;
    public TextView saveCashInBusinessValue;
    public TextView businessProductValue;
    public TextView farmingWorkIncomeValue;
    public TextView krishiWorkIncomeValue;
    public TextView pensionIncomeValue;
    public TextView unpaidLoanValue;
    public TextView jomidariValue;
    public TextView stoneValue;
    public TextView zakatTitle;

    /**
     * Result views and inputs for gold and silver quantities, each split into three units named
     * vori, ana and rati or roti, paired by metal.
     */
    public TextView totalGoldVoriText;
    public TextView totalGoldAnaText;
    public TextView totalGoldRatiText;
    public TextView totalSilverVoriText;
    public TextView totalSilverAnaText;
    public TextView totalSilverRatiText;
    public EditText goldVoriInput;
    public EditText goldAnaInput;
    public EditText goldRotiInput;
    public EditText silverVoriInput;
    public EditText silverAnaInput;
    public EditText silverRotiInput;

    public float spareFloat1;
    public String spareText1;
    public Integer spareInt1;
    public float spareFloat2;
    public String spareText2;
    public float spareFloat3;
    public String spareText3;
    public String catName;
    public Integer spareInt2;
    public float spareFloat4;
    public String spareText4;
    public Integer spareInt3;
    public float spareFloat5;
    public String spareText5;
    public Integer spareInt4;
    public float spareFloat6;
    public float spareFloat7;
    public float spareFloat8;
    public float spareFloat9;
    public Integer spareInt5;
    public float spareFloat10;
    public float spareFloat11;
    public float spareFloat12;
    public float spareFloat13;
    public float spareFloat14;
    public float spareFloat15;
    public float spareFloat16;
    public float spareFloat17;
    public float spareFloat18;
    public float spareFloat19;
    public float spareFloat20;
    public float spareFloat21;
    public String spareText6;
    public Integer spareInt6;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zakat_calculation);

        // Extras are read as strings, not floats. A missing key yields null, which makes the parse
        // below throw NullPointerException, and a non-numeric value throws NumberFormatException,
        // so the launcher must supply all three prices.
        goldPriceText = getIntent().getStringExtra("goldPrice");
        silverPriceText = getIntent().getStringExtra("silverPrice");
        nisabPriceText = getIntent().getStringExtra("nisabPrice");
        catName = getIntent().getStringExtra("catName");

        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);

        // requireNonNull fails fast if there is no action bar; it succeeds here because
        // setSupportActionBar was just called with the layout's toolbar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(catName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        goldPrice = Float.parseFloat(goldPriceText);
        silverPrice = Float.parseFloat(silverPriceText);
        nisabPrice = Float.parseFloat(nisabPriceText);

        goldPriceDemoText = findViewById(R.id.tvGoldPriceDemo);
        silverPriceDemoText = findViewById(R.id.tvRupaPriceDemo);
        // Shows the original strings rather than the parsed floats, so an extra such as "1200.50"
        // appears exactly as sent.
        goldPriceDemoText.setText(goldPriceText);
        silverPriceDemoText.setText(silverPriceText);

        showReportButton = findViewById(R.id.btnShowReport);

        calculateLayout = findViewById(R.id.layoutCalculate);
        calculationReportLayout = findViewById(R.id.layoutCalculationReport);

        showCalText = findViewById(R.id.tvShowCal);

        FloatingActionButton floatingActionButton = findViewById(R.id.refresh);
        // Code 0 marks the refresh button, setting it apart from the report (1) and OK (2)
        // buttons, which use the same listener class.
        floatingActionButton.setOnClickListener(new ZakatButtonClickListener(this, 0));

        // Asset inputs are stored as TextView references; an EditText fits here because it extends
        // TextView.
        cashMoneyText = findViewById(R.id.editTextCashMoney);
        cashMoneyBankText = findViewById(R.id.editTextCashMoneyBank);
        depositShareText = findViewById(R.id.editTextDipositShare);
        otherInvestText = findViewById(R.id.editTxOtherInvest);
        homeRentText = findViewById(R.id.editTxHomeRent);
        othersSompottiText = findViewById(R.id.editTxOthersSompotti);
        businessCashText = findViewById(R.id.editTextBusinessCash);
        businessProductText = findViewById(R.id.editTextBusinessProduct);
        animalFishText = findViewById(R.id.editTextAnimalFish);
        agricultureText = findViewById(R.id.editTextAgriculter);
        pensionIncomeText = findViewById(R.id.edtPensionIncome);
        unpaidLoanText = findViewById(R.id.editTextUnpaidLoan);
        jomidhariText = findViewById(R.id.editTextJomidhari);
        stoneText = findViewById(R.id.editTextStone);

        creditCardCostInput = findViewById(R.id.editTextCraditCard);
        carCostInput = findViewById(R.id.editTextCarCost);
        businessCostInput = findViewById(R.id.editTextBusinessCost);
        familyCostInput = findViewById(R.id.editTextFamilyCost);
        othersCostInput = findViewById(R.id.editTextOthersCost);

        totalGoldValue = findViewById(R.id.tvTotalGoldValue);
        totalSilverValue = findViewById(R.id.tvTotalSilverValue);

        reportOkButton = findViewById(R.id.buttonReportOk);

        totalAssetValue = findViewById(R.id.tvTotalAssetValue);
        totalZakatValue = findViewById(R.id.tvTotalZakatValue);

        zakatTitle = findViewById(R.id.zakatTitle);
        // Report-side result views, one for each asset category entered above.
        cashValue = findViewById(R.id.tvCashValue);
        bankCashValue = findViewById(R.id.tvBankCashValue);
        depositShareValue = findViewById(R.id.tvDipositShare);
        otherInvestValue = findViewById(R.id.tvOtherInver);
        homeRentIncomeValue = findViewById(R.id.tvHomeRentIncome);
        otherSompottiValue = findViewById(R.id.tvOtherSompotti);
        saveCashInBusinessValue = findViewById(R.id.tvSaveCashInBusiness);
        businessProductValue = findViewById(R.id.tvBusinessProduct);
        farmingWorkIncomeValue = findViewById(R.id.tvFarmingWorkIncome);
        krishiWorkIncomeValue = findViewById(R.id.tvKrishiWorkIncome);
        pensionIncomeValue = findViewById(R.id.tvPantionIncome);
        unpaidLoanValue = findViewById(R.id.tvUnpaid_loan);
        jomidariValue = findViewById(R.id.tvJomidariValue);
        stoneValue = findViewById(R.id.tvStoneValue);

        cardLoanText = findViewById(R.id.tvCardLoan);
        carLoanText = findViewById(R.id.tvCarLoan);
        businessLoanText = findViewById(R.id.tvBusinessLoan);
        familyLoanText = findViewById(R.id.tvFamilyLoan);
        othersLoanText = findViewById(R.id.tvOthersLoan);

        totalLiabilityValue = findViewById(R.id.tvTotalLaibilityValue);

        TextView nisabPorimanSompodText = findViewById(R.id.tvNisabPorimanSompod);
        // Uses the parsed float, so Java's float formatting applies: an extra of "50000" is shown
        // as 50000.0 inside the fixed Bengali label.
        nisabPorimanSompodText.setText("নিসাব পরিমান সম্পদ " + nisabPrice + " টাকা অনুসারে");

        totalGoldVoriText = findViewById(R.id.tvtotalGVori);
        totalGoldAnaText = findViewById(R.id.tvTotalGAna);
        totalGoldRatiText = findViewById(R.id.tvTotalGRati);
        totalSilverVoriText = findViewById(R.id.tvtotalSVori);
        totalSilverAnaText = findViewById(R.id.tvTotalSAna);
        totalSilverRatiText = findViewById(R.id.tvTotalSRati);
        goldVoriInput = findViewById(R.id.editTextGoldVori);
        goldAnaInput = findViewById(R.id.editTextGoldAna);
        goldRotiInput = findViewById(R.id.editTextGoldRoti);
        silverVoriInput = findViewById(R.id.editTextSilverVori);
        silverAnaInput = findViewById(R.id.editTextSilverAna);
        silverRotiInput = findViewById(R.id.editTextSilverRoti);

        // The report and OK buttons use codes 1 and 2; each listener gets the same activity
        // reference and so reaches the fields bound above.
        showReportButton.setOnClickListener(new ZakatButtonClickListener(this, 1));
        reportOkButton.setOnClickListener(new ZakatButtonClickListener(this, 2));

    }

    @Override
    public final void onBackPressed() {
        // While the report is showing, back returns to the entry layout and keeps the activity
        // open; only visibility changes, so the entry views keep their contents.
        if (calculationReportLayout.getVisibility() == View.VISIBLE) {
            calculationReportLayout.setVisibility(View.GONE);
            calculateLayout.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the shared interstitial held by AdManager is shown if one is loaded, and
            // then the activity finishes; a null ad just skips the show call.
            InterstitialAd mInterstitialAd = AdManager.interstitialAd;
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
            finish();
            // Called right after finish() so the fade animations replace the default exit
            // transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Returning true makes the inflated menu, including its rateUs item, visible.
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int itemId = item.getItemId();

        // The up arrow reuses onBackPressed, so it also closes the report first instead of always
        // leaving the screen.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }

        // Checked independently of the home branch. Both ids still fall through to super, whose
        // result is returned for every item, including the ones handled here.
        if (itemId == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
