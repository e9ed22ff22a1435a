/*
 * Runs one timed multiple-choice quiz round for the category and difficulty passed in the
 * launching Intent, showing up to 15 shuffled questions from the local database. Each question
 * starts a 30-second countdown through QuizCountdownTimer, and a confirm click goes through
 * QuizClickListener to checkAnswer, which scores the answer, plays a sound and colours the
 * options. After the last question, showNextQuestion builds the end dialog with the result, the
 * stored high score and an optional app list fetched over the network. Score, position, remaining
 * time, answered state and the question list are saved and restored across recreation, and the
 * Intent result carries the score back when the screen closes.
 */
package com.dalteria.autoazanalarm.Screen;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.emoji2.text.p_2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.measurement.w3_2;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalteria.autoazanalarm.R;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ads2.AdManager;
import ads2.CardNativeAdLoadedListenerAlt;

import app.database.QuizDatabaseHelper;
import app.listener.QuizClickListener;
import app.listener.QuizCountdownTimer;
import app.listener.QuizErrorListener;
import app.listener.QuizSuccessListener;
import app.player.PlaybackCompletionListener;

import model.AdItem;
import model.Question;

public class QuizActivity extends AppCompatActivity {
    /**
     * Intent extra key under which finishWithResult returns the final score to the caller.
     */
    public static final String EXTRA_SCORE = "extraScore";

    public TextView questionText,scoreText,questionCountText,categoryText,difficultyText,highScoreText;
    public TextView countdownText;
    public RadioGroup answerGroup;
    public RadioButton option1Button,option2Button,option3Button;
    public Button confirmButton;
    public ColorStateList defaultTextColors;
    public ColorStateList countdownTextColors;
    /**
     * Number of questions in this round, at most 15; fixed once the list is built or restored.
     */
    public int questionTotal;
    public ArrayList<Question> questions;
    /**
     * Count of questions already shown, not the index of the one on screen; showNextQuestion
     * increments it after displaying a question.
     */
    public int questionIndex;
    public Question currentQuestion;
    public int score;
    public int highScore = 0;
    public boolean answered;
    /**
     * Remaining time of the current question, reset to 30000 per question and saved so a recreated
     * screen resumes the countdown.
     */
    public long millisLeft;
    public CountDownTimer timer;
    /**
     * Time of the previous back press, starting at 0, so the first press always shows the toast
     * instead of leaving.
     */
    public long lastBackPressTime;
    public Dialog endDialog;
    public ArrayList<AdItem> appList;
    public RequestQueue requestQueue;
    /**
     * First up to four entries of the shuffled appList, used by index to fill the four end-dialog
     * images.
     */
    public List<AdItem> randomAds;
    public ImageView adImage1, adImage2, adImage3, adImage4;
    public LinearLayout bannerContainer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        Toolbar toolbar=findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        questionText = findViewById(R.id.text_view_question);
        scoreText = findViewById(R.id.text_view_score);
        questionCountText = findViewById(R.id.text_view_question_count);
        categoryText = findViewById(R.id.text_view_category);
        difficultyText = findViewById(R.id.text_view_difficulty);
        countdownText = findViewById(R.id.text_view_countdown);
        answerGroup = findViewById(R.id.radio_group);
        option1Button = findViewById(R.id.radio_button1);
        option2Button = findViewById(R.id.radio_button2);
        option3Button = findViewById(R.id.radio_button3);
        confirmButton = findViewById(R.id.button_confirm_next);

        // Captured before any colouring so showNextQuestion can restore the options after
        // highlightAnswers turned them red or green.
        defaultTextColors = option1Button.getTextColors();
        countdownTextColors = countdownText.getTextColors();

        //category and difficulty passed in by the starting activity
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; category and difficulty together select the rows
        // queried below.
        int categoryID = intent.getIntExtra("extraCategoryID",0);
        String categoryName = intent.getStringExtra("extraCategoryName");
        String difficulty = intent.getStringExtra("extraDifficulty");

        categoryText.setText("ক্যাটগরি\n"+categoryName);
        difficultyText.setText(difficulty);

        // The database is queried on first creation and again for a round that showed no question;
        // any other recreation restores from the bundle.
        if (savedInstanceState==null || savedInstanceState.getInt("keyQuestionCount")==0) {

            QuizDatabaseHelper dbHelper = QuizDatabaseHelper.getInstance(this);
            ArrayList<Question> questionList = new ArrayList<>();
            dbHelper.database = dbHelper.getReadableDatabase();
            String[] selectionArgs = {String.valueOf(categoryID), difficulty};
            // Returns every column of the rows matching both category and difficulty; no rows
            // gives an empty list and a round of zero questions.
            Cursor cursor = dbHelper.database.query("quiz_questions", null, "category_id = ?  AND difficulty = ? ", selectionArgs, null, null,
                    null);
            if (cursor.moveToFirst()) {
                do {
                    Question question = new Question();
                    question.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    question.question = cursor.getString(cursor.getColumnIndex("question"));
                    question.option1 = cursor.getString(cursor.getColumnIndex("option1"));
                    question.option2 = cursor.getString(cursor.getColumnIndex("option2"));
                    question.option3 = cursor.getString(cursor.getColumnIndex("option3"));
                    question.answerNr = cursor.getInt(cursor.getColumnIndex("answer_nr"));
                    question.difficulty = cursor.getString(cursor.getColumnIndex("difficulty"));
                    question.categoryID = cursor.getInt(cursor.getColumnIndex("category_id"));
                    questionList.add(question);
                } while (cursor.moveToNext());
            }
            cursor.close();
            questions = questionList;
            // With 40 matching rows the list is shuffled and the first 15 are copied into a fresh
            // ArrayList, so the round has 15 questions; with 8 rows all 8 are used in shuffled
            // order.
            if (questions.size() > 15) {
                Collections.shuffle(questions);
                List<Question> limitedQuestions = questions.subList(0, 15);
                questions = new ArrayList<>(limitedQuestions);
            } else {
                Collections.shuffle(questions);
            }
            questionTotal = questions.size();
            // With an empty list this goes straight to the end dialog, since questionIndex 0 is
            // not below questionTotal 0.
            showNextQuestion();

        }else{
            questions = savedInstanceState.getParcelableArrayList("keyQuestionList");
            questionTotal = questions.size();
            questionIndex = savedInstanceState.getInt("keyQuestionCount");
            // questionIndex counts questions already shown, so the one on screen sits at
            // questionIndex-1; with 3 shown it is index 2. At least one was shown, since a round
            // with none takes the branch above.
            currentQuestion = questions.get(questionIndex-1);
            score = savedInstanceState.getInt("keyScore");
            millisLeft = savedInstanceState.getLong("keyMillisLeft");
            answered = savedInstanceState.getBoolean("keyAnswered");

            // An unanswered question resumes its countdown from the saved remaining time; an
            // answered one only redraws the frozen time and the coloured options.
            if (!answered){
                timer = new QuizCountdownTimer(this,millisLeft).start();

            }else{
                updateCountdown();
                highlightAnswers();
            }
        }

        confirmButton.setOnClickListener(new QuizClickListener(this, 1));
        //native ads init
        AdManager.config = new p_2(this, 9, 0);
        TemplateView nativeAdView=findViewById(R.id.my_template);
        CardView admobNativeView=findViewById(R.id.admobNativeViewLayout);
        // The stored value is parsed as an integer and any nonzero number enables the AdMob path;
        // a non-numeric value makes parseInt throw NumberFormatException.
        boolean showAdmobNative=Integer.parseInt(AdManager.config.c("show_admob_native_ad_quiz"))!=0;
        if(showAdmobNative) {
            // Both views start hidden and the loaded-ad listener receives them, so they stay
            // hidden until an ad arrives.
            if (w3_2.n) {
                admobNativeView.setVisibility(View.GONE);
                nativeAdView.setVisibility(View.GONE);
                AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admobNativeAdID))
                        .forNativeAd(new CardNativeAdLoadedListenerAlt(admobNativeView,nativeAdView))
                        .build();
                AdRequest adRequest=new AdRequest.Builder()
                        .build();
                adLoader.loadAd(adRequest);

            } else {
                Log.d("ads","Ad Free User");
                admobNativeView.setVisibility(View.GONE);
                nativeAdView.setVisibility(View.GONE);
            }
        }else{
            Log.d("ads","admob native ad is off");
            admobNativeView.setVisibility(View.GONE);
            nativeAdView.setVisibility(View.GONE);
            AdManager.showCustomNativeAd(QuizActivity.this);
        }
    }
    // Shows up to four randomly chosen apps of the fetched list in the end dialog
    public static void showRandomAds(QuizActivity activity) {
        activity.randomAds = new ArrayList<>();
        // Shuffles appList in place and takes a view of its first min(4, size) entries; with 2
        // apps only adImage1 and adImage2 get an image and a click listener, and the other two are
        // left untouched.
        Collections.shuffle(activity.appList);
        activity.randomAds = activity.appList.subList(0, Math.min(4, activity.appList.size()));
        if (activity.randomAds.size() >= 1) {
            Picasso.get().load(activity.randomAds.get(0).imageUrl).into(activity.adImage1);
            activity.adImage1.setOnClickListener(new QuizClickListener(activity, 5));
        }
        if (activity.randomAds.size() >= 2) {
            Picasso.get().load(activity.randomAds.get(1).imageUrl).into(activity.adImage2);
            activity.adImage2.setOnClickListener(new QuizClickListener(activity, 6));
        }
        if (activity.randomAds.size() >= 3) {
            Picasso.get().load(activity.randomAds.get(2).imageUrl).into(activity.adImage3);
            activity.adImage3.setOnClickListener(new QuizClickListener(activity, 7));
        }
        if (activity.randomAds.size() >= 4) {
            Picasso.get().load(activity.randomAds.get(3).imageUrl).into(activity.adImage4);
            activity.adImage4.setOnClickListener(new QuizClickListener(activity, 0));
        }
    }
    // Reads the bundled app list JSON from the assets
    public static String loadJsonFromAsset(QuizActivity activity) throws IOException {
        StringBuilder builder = new StringBuilder();
        InputStream stream = null;
        try {
            stream = activity.getAssets().open("app_ads.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return builder.toString();
                }
                builder.append(line);
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }
    /**
     * Either shows the next question and starts its timer, or, once every question has been shown,
     * builds and shows the end-of-round dialog.
     */
    public final void showNextQuestion() {
        // Clears the colours and selection left by highlightAnswers for the previous question.
        option1Button.setTextColor(defaultTextColors);
        option2Button.setTextColor(defaultTextColors);
        option3Button.setTextColor(defaultTextColors);
        answerGroup.clearCheck();

        if (questionIndex < questionTotal) {
            currentQuestion = questions.get(questionIndex);
            questionText.setText(currentQuestion.question);
            option1Button.setText(currentQuestion.option1);
            option2Button.setText(currentQuestion.option2);
            option3Button.setText(currentQuestion.option3);

            // Incremented after the question is read, so the counter label shows 1-based
            // positions: the first question is shown as 1 of questionTotal.
            questionIndex++;
            questionCountText.setText("প্রশ্ন: "+ AdManager.toBengaliNumber(questionIndex)+"/"+AdManager.toBengaliNumber(questionTotal));
            answered = false;
            confirmButton.setText("সাবমিট করুন");

            millisLeft = 30000L;
            // Each question gets a new 30-second countdown; the previous timer was already
            // cancelled by checkAnswer or has run out.
            timer = new QuizCountdownTimer(this,millisLeft).start();
        } else {
            AdManager.loadInterstitialAd(QuizActivity.this);
            endDialog=new Dialog(QuizActivity.this);
            endDialog.setContentView(R.layout.dialog_quiz_end);
            endDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            endDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not cancelable, so the dialog can only be left through its three click listeners set
            // below.
            endDialog.setCancelable(false);

            endDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            Button btnStartQuiz=endDialog.findViewById(R.id.btnStartQuiz);
            TextView tvNo=endDialog.findViewById(R.id.tvNo);
            ImageView dialog_close=endDialog.findViewById(R.id.dialog_close);
            CircularProgressBar circularProgressBar = endDialog.findViewById(R.id.quizProgress);
            TextView tvTotalQuestion=endDialog.findViewById(R.id.tvTotalQuestion);
            TextView tvCard_Wrong=endDialog.findViewById(R.id.tvcard_wrong3);
            TextView tvCard_right=endDialog.findViewById(R.id.tvCardRight3);
            highScoreText=endDialog.findViewById(R.id.text_view_highscore);
            bannerContainer = endDialog.findViewById(R.id.custom_banner_container);
            bannerContainer.setVisibility(View.GONE);
            adImage1 = endDialog.findViewById(R.id.ad1);
            adImage2 = endDialog.findViewById(R.id.ad2);
            adImage3 = endDialog.findViewById(R.id.ad3);
            adImage4 = endDialog.findViewById(R.id.ad4);

            // The remote app list is only requested with a network connection and the exit-ad
            // setting on; its success and error listeners handle the response later, after the
            // dialog is already shown.
            if (AdManager.hasConnectedNetwork(QuizActivity.this)){
                final boolean adStatus = AdManager.isExitAdEnabled(QuizActivity.this);
                if (adStatus) {
                    bannerContainer.setVisibility(View.VISIBLE);
                    appList = new ArrayList<>();
                    // Created once and reused if the end dialog is built again for this activity.
                    if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(QuizActivity.this);
                    }

                    JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                            "https://appcatalog.example/AppSettings/applist.json", null, new QuizSuccessListener(QuizActivity.this), new QuizErrorListener(QuizActivity.this));

                    requestQueue.add(jsonArrayRequest);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }else {
                bannerContainer.setVisibility(View.GONE);
            }

            // Loads the stored best into highScore and its label before comparing, so the
            // comparison uses the persisted value and not the initial 0.
            loadHighScore();

            // Only a strictly higher score is written; equal scores keep the stored value. The
            // second loadHighScore refreshes the label with the new value.
            if (score > highScore) {
                highScore = score;

                SharedPreferences prefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("keyHighscore", highScore);
                editor.apply();

                loadHighScore();
            }else {
                Log.d("score", "\u0986\u0997\u09c7\u09b0 \u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a \u09b8\u09cd\u0995\u09cb\u09b0 \u09ac\u099c\u09be\u09df \u09a5\u09be\u0995\u09ac\u09c7");
            }


            // Progress is correct answers out of total; with 15 questions and 9 correct the ring
            // is 9/15 filled, and the wrong count is 15 - 9 = 6, which includes unanswered
            // questions.
            circularProgressBar.setProgressMax(questionTotal);
            circularProgressBar.setProgress(score);
            tvTotalQuestion.setText(AdManager.toBengaliNumber(questionTotal)+" টি");
            tvCard_right.setText(""+AdManager.toBengaliNumber(score));
            tvCard_Wrong.setText(""+AdManager.toBengaliNumber((questionTotal-score)));

            btnStartQuiz.setOnClickListener(new QuizClickListener(this, 2));
            tvNo.setOnClickListener(new QuizClickListener(this, 3));
            dialog_close.setOnClickListener(new QuizClickListener(this, 4));
            endDialog.show();


        }

    }
    /**
     * Reads the best score from the same preferences file and key the end dialog writes,
     * defaulting to 0 when none was saved. highScoreText is assigned only when the end dialog is
     * built, so this must run after that.
     */
    public final void loadHighScore() {
        SharedPreferences prefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        highScore = prefs.getInt("keyHighscore", 0);

        highScoreText.setText("সর্বোচ্চ স্কোর: "+AdManager.toBengaliNumber(highScore));
    }
    /**
     * Marks every option wrong first, then recolours the option numbered answerNr; a value outside
     * 1 to 3 leaves all three in the wrong colour.
     */
    public final void highlightAnswers(){
        option1Button.setTextColor(getColor(R.color.quiz_wrong_color));
        option2Button.setTextColor(getColor(R.color.quiz_wrong_color));
        option3Button.setTextColor(getColor(R.color.quiz_wrong_color));

        switch (currentQuestion.answerNr){
            case 1:
                option1Button.setTextColor(getColor(R.color.quiz_right_color));
                break;
            case 2:
                option2Button.setTextColor(getColor(R.color.quiz_right_color));
                break;
            case 3:
                option3Button.setTextColor(getColor(R.color.quiz_right_color));
                break;
        }
        // questionIndex already counts the shown question, so with 15 of 15 shown the button
        // offers to finish instead of a next question.
        if (questionIndex < questionTotal) {
            confirmButton.setText("পরবর্তী কুইজ");
        } else {
            confirmButton.setText("শেষ করুন");
        }
    }
    /**
     * Sets answered and cancels the timer first, so the countdown cannot tick over the result and
     * a saved state does not restart the timer.
     */
    public static void checkAnswer(QuizActivity activity){
        activity.answered=true;
        activity.timer.cancel();

        RadioButton rbSelected=activity.findViewById(activity.answerGroup.getCheckedRadioButtonId());
        // Relies on the three buttons being the group's children in order: the first child is
        // index 0, giving answer number 1. With nothing checked the id is -1, findViewById returns
        // null, indexOfChild returns -1 and answerNr becomes 0, which never matches.
        int answerNr=activity.answerGroup.indexOfChild(rbSelected)+1;

        if (answerNr == activity.currentQuestion.answerNr){
            activity.score++;
            activity.scoreText.setText(AdManager.toBengaliNumber(activity.score));

            // Each answer creates a new MediaPlayer whose completion listener is given the
            // player's events once the sound finishes.
            final MediaPlayer rightPlayer=MediaPlayer.create(activity,R.raw.right);
            rightPlayer.setOnCompletionListener(new PlaybackCompletionListener(2,activity));
            rightPlayer.start();
        } else {
            final MediaPlayer wrongPlayer=MediaPlayer.create(activity,R.raw.aww);
            wrongPlayer.setOnCompletionListener(new PlaybackCompletionListener(2,activity));
            wrongPlayer.start();
        }
        activity.highlightAnswers();

    }
    /**
     * Shows whole seconds left: 30000 ms gives 30, and 9500 ms gives 9, formatted as "09" and
     * parsed back to 9 before conversion, and it turns red because it is under 10000.
     */
    public final void updateCountdown(){
        int seconds=(int) (millisLeft/1000)%60;
        String timeLeftFormatted=String.format(Locale.getDefault(), "%02d",seconds);
        countdownText.setText(AdManager.toBengaliNumber(Long.parseLong(timeLeftFormatted)));
        if (millisLeft<10000){
            countdownText.setTextColor(Color.RED);
        }else{
            countdownText.setTextColor(countdownTextColors);
        }
    }
        @Override
        public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would update views of a destroyed activity, and dismissing
        // avoids leaving the dialog window attached.
        if (timer!=null){
            timer.cancel();
        }
        if (endDialog!=null){
            endDialog.dismiss();
        }
    }
    @Override
    public final void onBackPressed() {
        // Two presses within 2000 ms end the quiz: a press at 1500 ms after the last one finishes,
        // one at 2500 ms only shows the toast again. The time is stored after every press, so each
        // toast starts a new window.
        if (lastBackPressTime+2000>System.currentTimeMillis()){
            finishWithResult();
        }else{
            Toast.makeText(this, "\u0995\u09c1\u0987\u099c \u0996\u09c7\u09b2\u09be \u09ac\u09be\u09a4\u09bf\u09b2 \u0995\u09b0\u09a4\u09c7 \u09aa\u09c2\u09a8\u09b0\u09be\u09df \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
        }
        lastBackPressTime = System.currentTimeMillis();
    }
    public final void finishWithResult(){
        // The result is set before finish so the caller receives the score even when the quiz is
        // left part way.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_SCORE,score);
        setResult(RESULT_OK,resultIntent);
        //show interstitial ad
        AdManager.showInterstitialAd(QuizActivity.this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button ends the quiz like a double back press; the super call still runs
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("keyScore",score);
        // Saved as the shown-question count, which onCreate uses both to pick the current question
        // and to requery the database when it is 0.
        outState.putInt("keyQuestionCount", questionIndex);
        outState.putLong("keyMillisLeft",millisLeft);
        outState.putBoolean("keyAnswered",answered);
        // The exact shuffled list is stored, so a restored round keeps the same questions in the
        // same order instead of reshuffling.
        outState.putParcelableArrayList("keyQuestionList", questions);

    }
}
