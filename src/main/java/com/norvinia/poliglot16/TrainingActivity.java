/*
 * Runs one translation drill screen. A source-language sentence is shown, and the learner rebuilds
 * its target-language translation by tapping nine shuffled word buttons that mix the sentence's
 * words with decoys. setSet asks the shared Grammar object for the next TaskSentence for the
 * Lesson passed in the intent, fillButtons lays out the words, and each tap goes through
 * onClickWordButton to checkAnswer, which scores the attempt once enough words are placed. All
 * progress lives in that Lesson object, which is changed in place and passed to its setters in
 * onStop. A help panel that replaces the training layout serves lesson theory, a start screen and
 * a tense table, and the score button showing the "start" string acts as the flag for start mode.
 */
package com.norvinia.poliglot16;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import com.norvinia.poliglot16.views.PrefActivity;

public class TrainingActivity extends BaseActivity implements
        OnGestureListener, OnInitListener {
    LinearLayout layout_training;
    TextView tvInoSentence;
    /**
     * tvHelp holds the theory or help body and tvHelpTask the intro text shown with it; both are
     * filled by showGrammarUnit.
     */
    TextView tvRusSentence, tvHelp, tvResult, tvRightAnswer, tvHelpTask;
    TaskSentence objCurrentTaskSentence;
    Button buttonTmp, btnHelp, btnSettings;
    Grammar objGrammar;
    String sCurrentInoSentence;
    Button buttonScore;
    private TextToSpeech tts;
    FrameLayout layWindowAnswer;
    ImageView imageResultAnswer, imageTimeline, imageTensePosition;
    ImageButton btnCancel, btnRepeatSpeech;
    /**
     * Shared scratch string that many methods overwrite, so its value is only meaningful right
     * after the method that set it.
     */
    String sTmpTraining = "";
    ScrollView scrollView;
    RadioGroup radioGroupHelp;
    RadioButton radioGrammar, radioTable;
    final String LOG_TAG = "myLogs";
    /**
     * Number of space-separated words in the expected answer; checkAnswer judges an attempt only
     * once the typed text has at least this many words.
     */
    int countInoWord = 0;
    /**
     * Current run of consecutive right answers for this activity instance; it is reset on a wrong
     * answer or a level change and copied into the lesson's best streak when it exceeds it.
     */
    int countSeriaScore = 0;
    /**
     * Stack of buttons used in the current attempt, each entry holding the button's tag (its
     * index) and its text, so cancelWord can restore them in reverse order.
     */
    ArrayList<String[]> arButtonsHidden;

    /**
     * Request codes told apart in onActivityResult: 0 for the TTS voice-data check and 1 for
     * speech recognition.
     */
    static final int MY_DATA_CHECK_CODE = 0;
    static final int RESULT_SPEECH = 1;
    /**
     * Minimum horizontal travel in pixels and minimum horizontal speed in pixels per second for
     * onFling to treat a gesture as a swipe.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;
    /**
     * Set by checkAnswer and read by onClickHideAnswerWindow to decide whether the next set keeps
     * the same sentence.
     */
    boolean bAnswerIsRight;
    Lesson objLesson;
    String[] arWordsMisk = new String[]{"to", "buy", "enter", "sun", "is", "their", "she", "they", "done", "hope"};
    String[] arMiskWordsLesson = new String[]{"to", "buy", "enter", "sun", "is", "their", "she", "they", "done", "hope"};
    private GestureDetector gestureScanner;

    /**
     * Binds the views, makes the source sentence react to gestures, reads the Lesson from the
     * "obj_lesson" extra, and then builds the first task; the Lesson must be present because the
     * title line dereferences it straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!MyFunctions.isTablet(AppController.getContext())) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        objGrammar = MyFunctions.objGrammar;
        tvInoSentence = (TextView) findViewById(R.id.tvInoSentence);
        tvRusSentence = (TextView) findViewById(R.id.tvRusSentence);
        tvRightAnswer = (TextView) findViewById(R.id.tvRightAnswer);
        imageTimeline = (ImageView) findViewById(R.id.imageTimeline);
        imageTensePosition = (ImageView) findViewById(R.id.imageTensePos);
        imageResultAnswer = (ImageView) findViewById(R.id.imageResultAnswer);
        layWindowAnswer = (FrameLayout) findViewById(R.id.layout_window_ans);
        btnRepeatSpeech = (ImageButton) findViewById(R.id.btnRepeatSpeech);
        layout_training = (LinearLayout) findViewById(R.id.layout_training);
        buttonScore = (Button) findViewById(R.id.btnStatistic);
        btnHelp = (Button) findViewById(R.id.btnHelp);
        btnSettings = (Button) findViewById(R.id.btnSettings);
        radioGrammar = (RadioButton) findViewById(R.id.radio_help_grammar);
        radioTable = (RadioButton) findViewById(R.id.radio_table);
        radioGroupHelp = (RadioGroup) findViewById(R.id.radioGroupHelp);
        arButtonsHidden = new ArrayList<String[]>();
        btnCancel = (ImageButton) findViewById(R.id.btnCancel);
        tvHelp = (TextView) findViewById(R.id.tvHelp);
        tvHelpTask = (TextView) findViewById(R.id.tvHelpTask);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 0);
        tvHelp.setMovementMethod(new ScrollingMovementMethod());
        gestureScanner = new GestureDetector(this);
        // The source sentence consumes every touch and forwards it to the gesture detector, which
        // is how a left swipe on it reaches onFling.
        tvRusSentence.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureScanner.onTouchEvent(event);
                return true;
            }
        });

        objLesson = (Lesson) getIntent().getSerializableExtra("obj_lesson");
        // The title reads as lesson number then level, for example lesson 3 at level 2 gives the
        // "urok" string followed by "3.2".
        setTitle(getString(R.string.urok) + " " + objLesson.currentNumLesson + "." + objLesson.currentNumLevel);

        setSet();
        updatePreference();
        showScoreOnButton();
    }

    public void onWindowFocusChanged(boolean hasFocus) {

    }

    protected void onResume() {
        updatePreference();
        super.onResume();
        YandexMetrica.onResumeActivity(this);
    }

    @Override
    protected void onPause() {
        YandexMetrica.onPauseActivity(this);
        super.onPause();
    }


    /**
     * Applies speech and visual-tip settings; it runs from onCreate and again from onResume, so
     * changes made in PrefActivity take effect on return.
     */
    void updatePreference() {
        // The engine is created only once, when either speech setting is on, with a slightly slow
        // rate of 0.9 and a lower pitch of 0.8; it is not released here if both settings are later
        // turned off.
        if (MyFunctions.prefSpeechTTS() || MyFunctions.prefSpeechTTS_word()) {
            if (tts == null) {
                tts = new TextToSpeech(this, this);
                tts.setLanguage(Locale.US);
                tts.setSpeechRate((float) 0.9);
                tts.setPitch((float) 0.8);
                btnRepeatSpeech.setVisibility(View.VISIBLE);
            }
        }
        // The repeat button follows only the whole-sentence speech setting, overriding the VISIBLE
        // set above when only word-by-word speech is on.
        if (!MyFunctions.prefSpeechTTS()) {
            btnRepeatSpeech.setVisibility(View.INVISIBLE);
        } else {
            btnRepeatSpeech.setVisibility(View.VISIBLE);
        }
        // Word and collocation lessons never show the tense images; other sources show them only
        // when the visual-tip setting is on and the source generates sentences or uses sentence
        // lists.
        if (objLesson.isWordsSource || objLesson.isCollocationsSource) {
            imageTensePosition.setVisibility(View.INVISIBLE);
            imageTimeline.setVisibility(View.INVISIBLE);
        } else {
            if (MyFunctions.prefVisualTip() && (objLesson.isGenerateSource || objLesson.isSentencesSource)) {
                imageTensePosition.setVisibility(View.VISIBLE);
                imageTimeline.setVisibility(View.VISIBLE);
            } else {
                imageTensePosition.setVisibility(View.INVISIBLE);
                imageTimeline.setVisibility(View.INVISIBLE);
            }
        }
    }

    void setSet() {
        setSet(false);
    }

    /**
     * Prepares one task. With wrongAnswer true the current sentence is kept and only the typed
     * text and buttons are reset; otherwise a new sentence is generated. Either way the
     * hidden-button stack is cleared before fillButtons, which relies on an empty stack to know it
     * is the first fill.
     */
    void setSet(boolean wrongAnswer) {
        //обрезка 4 уровней на бесплатной версии
        if (MyFunctions.isLite()) {
            // In the lite build, levels above 3 need the "review_unlock" preference; without it
            // the activation screen opens and the inherited back handling is called instead of
            // this class's override, so the help toggle is bypassed.
            if (objLesson.currentNumLevel > 3 && !MyFunctions.getFromPrefBoolean("review_unlock")) {
                Intent intent = new Intent(TrainingActivity.this, ActivateActivity.class);
                startActivity(intent);
                super.onBackPressed();
                return;
            }
        }//конец обрезки
        // Theory is shown only at a fresh lesson start (sentence index 0 and score 0) and not
        // after completion, which is marked by currentMaxLevel 99.
        if (objLesson.currentNumSentence == 0 && objLesson.currentScore == 0 && objLesson.currentMaxLevel != 99) {
            //отобразить теорию при начале урока
            showGrammarUnit(true, objLesson.currentGrammarUnit, objLesson.currentIntroUnit, true, false);
        }
        tvInoSentence.setText("");
        imageResultAnswer.setImageResource(android.R.color.transparent);
        if (!wrongAnswer) {
            try {
                if (objGrammar == null) {
                    MyFunctions.loadGrammarObject();
                    objGrammar = MyFunctions.objGrammar;
                }
                if (objLesson == null) {
                    objLesson = (Lesson) this.getIntent().getSerializableExtra("obj_lesson");
                }
                objCurrentTaskSentence = objGrammar
                        .generateLessonNumber(objLesson);
                sCurrentInoSentence = objCurrentTaskSentence.sentenseTo;
                tvRusSentence.setText(objCurrentTaskSentence.fullSentenseFrom);
                // Long prompts get a smaller font: a 60-character sentence is shown at 18dip, a
                // 40-character one at 21dip.
                if (objCurrentTaskSentence.fullSentenseFrom.toString().length() > 50) {
                    tvRusSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                } else {
                    tvRusSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                }
                countInoWord = sCurrentInoSentence.split(" ").length;
            } catch (NullPointerException e) {
                if (objLesson == null) System.out.println("NPE objLesson==null");
                if (objGrammar == null) System.out.println("NPE objGrammar==null");
                System.out.println("!!!NPE encountered in body");
                this.finish();
                return;
            }

            setVisualTip();
        }
        arButtonsHidden.clear();
        fillButtons();
    }

    /**
     * Fills the nine buttons with answer words plus decoys. The decoy pool is six fixed words,
     * then the lesson's own decoys, then the plist decoys, and it is consumed from the end. For
     * example, a 5-word answer on the first fill gives 5 answer words and 4 decoys; on a later
     * fill, a 12-word answer gives words 10 to 12 (indices 9 to 11) plus 6 decoys.
     */
    void fillButtons() {
        int iBegin = 0, iEnd = 9;
        String[] arMiskWords = new String[]{"go", "the", "to", "they", "their", "us"};
        ArrayList<String> arWordSetTmp = new ArrayList<String>();
        for (int i = 0; i < arMiskWords.length; i++) {
            arWordSetTmp.add(arMiskWords[i]);
        }

        for (int i = 0; i < objLesson.arMiskWordsLesson.size(); i++) {
            arWordSetTmp.add(objLesson.arMiskWordsLesson.get(i));
        }
        for (int i = 0; i < objLesson.arMiskWordsFromPlist.size(); i++) {
            arWordSetTmp.add(objLesson.arMiskWordsFromPlist.get(i));
        }
        ArrayList<String> arWordSet = new ArrayList<String>();
        String[] arInoWords = sCurrentInoSentence.split(" ");
        countInoWord = arInoWords.length;
        // The first fill, with an empty stack, takes at most the first nine answer words; any
        // later fill starts at index 9.
        int countBegin = 0;
        int countEnd = arInoWords.length;
        //если первый раз заполняем кнопки, то берём не больше 9 первых слов, иначе слова начиная с десятого
        if (arButtonsHidden.size() == 0) {
            iBegin = 0;
            if (countEnd > 9) {
                countEnd = 9;
            }
        } else {
            countBegin = 9;
        }

        for (int i = countBegin; i < countEnd; i++) {
            arWordSet.add(arInoWords[i]);
        }

        // Up to three consecutive tail entries of the pool that are already on a button are
        // discarded before the next tail entry is used as a decoy, so a decoy rarely repeats an
        // answer word.
        for (int i = iBegin + arWordSet.size(); i < iEnd; i++) {
            if (arrayContainsObject(arWordSet, arWordSetTmp.get(arWordSetTmp.size() - 1))) {
                arWordSetTmp.remove(arWordSetTmp.size() - 1);
                if (arrayContainsObject(arWordSet, arWordSetTmp.get(arWordSetTmp.size() - 1))) {
                    arWordSetTmp.remove(arWordSetTmp.size() - 1);
                    if (arrayContainsObject(arWordSet, arWordSetTmp.get(arWordSetTmp.size() - 1))) {
                        arWordSetTmp.remove(arWordSetTmp.size() - 1);
                    }
                }
            }
            //лишние слова на кнопки берутся с конца списка
            arWordSet.add(arWordSetTmp.get(arWordSetTmp.size() - 1));
            arWordSetTmp.remove(arWordSetTmp.size() - 1);

        }
        //зерно для перемешивания
        long seed = System.nanoTime();
        //перемешать arWordSet
        Collections.shuffle(arWordSet, new Random(seed));
        // Button ids are looked up by name as btnWord_0 to btnWord_8, so the layout must define
        // all nine; each is re-enabled and reset to full opacity.
        for (int i = 0; i < 9; i++) {
            String buttonID = "btnWord_" + i;
            int resID = getResources().getIdentifier(buttonID, "id", getPackageName());
            buttonTmp = ((Button) findViewById(resID));
            sTmpTraining = arWordSet.get(i);
            // A lone "i" is shown capitalised as "I" except when the language type is "RuSpa".
            if (sTmpTraining.equals("i") && !MyFunctions.getTypeLanguage().equalsIgnoreCase("RuSpa")) {
                sTmpTraining = "I";
            }

            buttonTmp.setText(sTmpTraining);
            buttonTmp.setEnabled(true);
            setAlphaForView(buttonTmp, 1.0f);
        }
    }

    /**
     * Linear, case-sensitive search using equals; it returns false for an empty list.
     */
    private boolean arrayContainsObject(ArrayList arObj, String sObject) {
        boolean bFound = false;
        for (int i = 0; i < arObj.size(); i++) {

            if (arObj.get(i).equals(sObject)) {
                bFound = true;
                break;
            }

        }
        return bFound;
    }

    /**
     * Places the tense marker left, centre or right by numTense 0, 1 or 2 and picks its icon by
     * typeSentence. The margins are raw pixel values.
     */
    private void setVisualTip() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int numTense = objCurrentTaskSentence.numTense;
        int[] arGravityPos = new int[]{Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT};
        params.gravity = arGravityPos[numTense];
        params.setMargins(15, 5, 15, 0);
        imageTensePosition.setLayoutParams(params);
        // Values of typeSentence other than 0, 1 and 2 leave the previous icon in place.
        switch (objCurrentTaskSentence.typeSentence) {

            case 0:
                imageTensePosition.setImageDrawable(getResources()
                        .getDrawable(R.drawable.statement));
                break;
            case 1:
                imageTensePosition.setImageDrawable(getResources()
                        .getDrawable(R.drawable.negative));
                break;
            case 2:
                imageTensePosition.setImageDrawable(getResources()
                        .getDrawable(R.drawable.question));
                break;
        }
    }

    /**
     * Advances the 1-based sentence index for list-based sources only, and wraps after the last
     * one: with 5 sentences, 4 becomes 5 and 5 becomes 1. Index 0 is left as it is, because 0
     * marks a lesson start.
     */
    private void ciclSentences() {
        if (!objLesson.isGenerateSource && objLesson.currentNumSentence != 0)
            if (objLesson.currentNumSentence < objLesson.arSentencesLevel
                    .size()) {
                objLesson.currentNumSentence++;
            } else {
                objLesson.currentNumSentence = 1;
            }
    }

    /**
     * An animation that starts and ends at the same alpha, with fillAfter, holds the view at that
     * opacity; a later call replaces it.
     */
    private void setAlphaForView(View v, float alpha) {
        AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    public void onClickBackspace(View v) {
        cancelWord();
    }

    /**
     * Removes the last placed word and re-enables its button; nothing happens while the answer
     * window is shown or the typed text is empty.
     */
    private void cancelWord() {
        if (layWindowAnswer.getVisibility() != View.VISIBLE)
            if (tvInoSentence.getText().toString().trim().length() != 0) {
                String[] arWordsTmp = tvInoSentence.getText().toString().trim()
                        .split(" ");
                // The rebuilt text puts a space before each word, for example "go to the" becomes
                // " go to"; checkAnswer trims it later.
                sTmpTraining = "";
                for (int i = 0; i < arWordsTmp.length - 1; i++)
                    sTmpTraining += " " + arWordsTmp[i];
                tvInoSentence.setText(sTmpTraining);
                // When the removed word was the only one, there is nothing left to undo, so the
                // cancel button is hidden.
                if (arWordsTmp.length <= 1) {
                    btnCancel.setVisibility(View.INVISIBLE);
                }
                // The top of the stack is the most recently used button, and its tag gives the
                // btnWord_ suffix of the view to restore.
                String[] arButton = arButtonsHidden
                        .get(arButtonsHidden.size() - 1);
                final String buttonID = "btnWord_" + arButton[0];
                int resID = getResources().getIdentifier(buttonID, "id",
                        getPackageName());
                Button buttonTmp = ((Button) findViewById(resID));
                setAlphaForView(buttonTmp, 1.0f);
                buttonTmp.setText(arButton[1]);
                buttonTmp.setEnabled(true);
                arButtonsHidden.remove(arButtonsHidden.size() - 1);
            }
    }

    /**
     * Shortcut used by help, start and finish calls that have no intro text and do not force a
     * refresh.
     */
    void showGrammarUnit(boolean boolValue, String sWithText, boolean boolWithButton) {
        showGrammarUnit(boolValue, sWithText, "", boolWithButton, false);
    }

    /**
     * Toggles between the help panel and the training layout. The panel opens when training is
     * visible or refreshHelp is set, and closes otherwise, so the same call both shows and hides
     * it. When sWithText is not null, sIntroText must not be null either, because both are
     * searched for placeholders.
     */
    void showGrammarUnit(boolean boolValue, String sWithText, String sIntroText, boolean boolWithButton, boolean refreshHelp) {
        scrollView.smoothScrollTo(0, 0);
        LinearLayout lay_table = (LinearLayout) findViewById(R.id.lay_table);
        if (layout_training.getVisibility() == View.VISIBLE || refreshHelp) {
            layout_training.setVisibility(View.INVISIBLE);

            btnHelp.setBackgroundResource(R.drawable.button_cancel);
            tvHelp.setVisibility(View.VISIBLE);
            //показать кнопку "начать"
            if (boolWithButton) {
                // Start mode: the score button turns into a "start" button whose text other
                // methods compare against, and help and settings are hidden until it is pressed.
                buttonScore.setText(getString(R.string.nachat).toString());
                buttonScore.setBackgroundResource(R.drawable.button);
                btnHelp.setVisibility(View.INVISIBLE);
                btnSettings.setVisibility(View.INVISIBLE);

            }
            if (sWithText != null) {
                tvHelp.setVisibility(View.VISIBLE);
                // Placeholders in the body are replaced with lesson data: #verbs with the level's
                // verbs, #titleTraining with "trenirovka N", and #words with the level's words.
                if (sWithText.contains("#verbs")) {
                    sTmpTraining = objLesson.getVerbsInLevel();
                    sWithText = sWithText.replace("#verbs", sTmpTraining);
                }
                if (sWithText.contains("#titleTraining")) {
                    sTmpTraining = getString(R.string.trenirovkа) + " " + objLesson.currentNumLevel;
                    sWithText = sWithText.replace("#titleTraining", sTmpTraining);
                }
                if (sWithText.contains("#words")) {
                    sTmpTraining = objLesson.getWordsInLevel();
                    sWithText = sWithText.replace("#words", sTmpTraining);
                }
                tvHelp.scrollTo(0, 0);
                tvHelp.setText(Html.fromHtml(sWithText));
                // The intro text gets the same replacements, plus #scoreTask, which becomes the
                // level-up score in words from getStringNumScorePadeg.
                if (sIntroText.contains("#scoreTask")) {
                    sTmpTraining = MyFunctions.getStringNumScorePadeg(objLesson.levelUp);
                    sIntroText = sIntroText.replace("#scoreTask", sTmpTraining);
                }
                if (sIntroText.contains("#titleTraining")) {
                    sTmpTraining = getString(R.string.trenirovkа) + " " + objLesson.currentNumLevel;
                    sIntroText = sIntroText.replace("#titleTraining", sTmpTraining);
                }
                if (sIntroText.contains("#words")) {
                    sTmpTraining = objLesson.getWordsInLevel();
                    sIntroText = sIntroText.replace("#words", sTmpTraining);
                }
                if (sIntroText.contains("#verbs")) {
                    sTmpTraining = objLesson.getVerbsInLevel();
                    sIntroText = sIntroText.replace("#verbs", sTmpTraining);
                }
                tvHelpTask.setText(Html.fromHtml(sIntroText));
                tvHelpTask.setVisibility(View.VISIBLE);
                lay_table.setVisibility(View.GONE);
                // The help/table radio group appears only when the lesson has a short-help type
                // and the panel is not in start mode.
                if(objLesson.shortHelpType == null){
                    radioGroupHelp.setVisibility(View.GONE);
                }else{
                    if (!boolWithButton) {
                        radioGroupHelp.setVisibility(View.VISIBLE);
                    }
                }
                //если выбрать таблицу - показать таблицу
                if (radioTable.isChecked() && objLesson.shortHelpType != null && !boolWithButton && (objLesson.isSentencesSource || objLesson.isGenerateSource)) {
                    // Table mode replaces the body with the prompt and the current verb, then
                    // fills a 3x3 grid of views named tvTense_type_tense with the current verb in
                    // every tense and sentence type for the same person.
                    tvHelp.setText(objCurrentTaskSentence.fullSentenseFrom + "\n" + objGrammar.getStringVerb(objCurrentTaskSentence.currentInoVerb));
                    if (objLesson.shortHelpType.equals("shortHelpSimple") || objLesson.shortHelpType.equals("shortHelpToBe")) {
                        // nTypeTense is 0 for "shortHelpSimple" and 2 for "shortHelpToBe"; in the
                        // second case each cell gets " ..." appended.
                        int nTypeTense = 0;
                        if (objLesson.shortHelpType.equals("shortHelpToBe")) {
                            nTypeTense = 2;
                        }
                        GeneratorSentences objGenTmp = new GeneratorSentences();
                        HashMap<String, Object> dicVerbHelp = (HashMap<String, Object>) DataPoliglot.getHashInoVerbs().get(objCurrentTaskSentence.currentInoVerb);
                        for (int iNumTense = 0; iNumTense < 3; iNumTense++)
                            for (int iTypeSentence = 0; iTypeSentence < 3; iTypeSentence++) {
                                String buttonID = "tvTense_" + iTypeSentence + "_" + iNumTense;
                                TextView tvTense;

                                int resID = getResources().getIdentifier(
                                        buttonID, "id", getPackageName());
                                tvTense = ((TextView) findViewById(resID));
                                // The cell matching the current task's tense and type is
                                // highlighted at full opacity, and every other cell is dimmed to
                                // 0.3.
                                if (iNumTense == objCurrentTaskSentence.numTense && iTypeSentence == objCurrentTaskSentence.typeSentence) {
                                    tvTense.setBackgroundResource(R.drawable.selected_table_help);
                                    setAlphaForView(tvTense, 1.0f);
                                } else {
                                    tvTense.setBackgroundResource(R.drawable.btn_word);
                                    setAlphaForView(tvTense, 0.3f);
                                }
                                String sSentenceEng = objGenTmp.generateEngSentenceVerb(dicVerbHelp, iNumTense, objCurrentTaskSentence.numLico, nTypeTense, iTypeSentence);
                                if (nTypeTense == 2) {
                                    sSentenceEng += " ...";
                                }
                                sSentenceEng = objGrammar.setEndChar(sSentenceEng, iTypeSentence);
                                // Every space becomes a newline, so each word of a table cell sits
                                // on its own line.
                                sSentenceEng = sSentenceEng.replaceAll(" ", "\n");
                                tvTense.setText(sSentenceEng);
                            }
                        lay_table.setVisibility(View.VISIBLE);
                    } else if (objLesson.shortHelpType.equals("shortHelpToBe")) {
                        lay_table.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Closing the panel restores training and hides the radio group, both help texts and
            // the table.
            radioGroupHelp.setVisibility(View.GONE);
            layout_training.setVisibility(View.VISIBLE);
            tvHelp.setVisibility(View.INVISIBLE);
            tvHelpTask.setVisibility(View.INVISIBLE);
            btnHelp.setBackgroundResource(R.drawable.button_help);
            lay_table.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open help panel, unless it is the start screen; otherwise it closes the
        // answer window and moves on; only then does it leave the activity.
        if (layout_training.getVisibility() == View.INVISIBLE && !buttonScore.getText().equals(getString(R.string.nachat).toString())) {
            onClickShowHelp(null);
        } else {
            if (layWindowAnswer.getVisibility() == View.VISIBLE) {
                onClickHideAnswerWindow(null);
            } else {
                super.onBackPressed();
            }
        }
    }

    public void onStop() {
        saveStatistic();
        super.onStop();
    }

    /**
     * Passes each progress field of the Lesson to its own setter; it runs from onStop and right
     * after a level is completed.
     */
    private void saveStatistic() {
        objLesson.setCurrentBestSeria(objLesson.currentBestSeria);
        objLesson.setCurrentRightAnswers(objLesson.currentRightAnswers);
        objLesson.setCurrentScore(objLesson.currentScore);
        objLesson.setCurrentWrongAnswers(objLesson.currentWrongAnswers);
        objLesson.setCurrentNumSentence(objLesson.currentNumSentence);
        objLesson.setCurrentMaxLevel(objLesson.currentMaxLevel);
        objLesson.setCurrentTrainingStatus(objLesson.currentTrainingStatus);
    }

    public void onClickBtnCancel(View v) {
        cancelWord();
    }

    /**
     * Starts free-form recognition in US English and clears the typed text; the first hypothesis
     * comes back through onActivityResult to checkAnswer.
     */
    private void onClickSpeechRecog(View v) {
        Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        try {
            startActivityForResult(intent, RESULT_SPEECH);
            tvInoSentence.setText("");
        } catch (ActivityNotFoundException a) {
            Toast t = Toast.makeText(getApplicationContext(),
                    "Отсутствует синтезатор речи. Зайдите в настройки устройства и установите его.",
                    Toast.LENGTH_SHORT);
            t.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MY_DATA_CHECK_CODE:
                // The install-data screen is launched for every result of the voice-data check,
                // whatever the result code.
                Intent installTTSIntent = new Intent();
                installTTSIntent
                        .setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installTTSIntent);
                // When the voice data check passed, the engine is created again.
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    tts = new TextToSpeech(this, this);
                }
                break;
            case RESULT_SPEECH: {
                // Recognition results are used only on RESULT_OK with data present.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> text = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    checkAnswer(text.get(0));
                }

                break;
            }

        }
    }

    public void onClickRepeatSpeech(View v) {
        speakIt(objCurrentTaskSentence.fullSentenseTo);
    }

    public void onClickShowSettings(View v) {
        Intent intent = new Intent(this, PrefActivity.class);
        startActivity(intent);
    }

    public void onClickShowHelp(View v) {
        // For word and collocation lessons, the help opens with a centred heading showing the
        // current pair as "source - target" above the grammar unit.
        if (objLesson.isWordsSource || objLesson.isCollocationsSource) {
            sTmpTraining = objCurrentTaskSentence.fullSentenseFrom + " - " + objCurrentTaskSentence.fullSentenseTo;
            sTmpTraining = "<p align=center><bi><font  size=20 color='#5e1818'>" + sTmpTraining + "</font></bi></p>\n";
            sTmpTraining += objLesson.currentGrammarUnit;
        } else {
            sTmpTraining = objLesson.currentGrammarUnit;
        }
        // Because refreshHelp is false, this also closes the panel when it is already open, which
        // is how onBackPressed uses it.
        showGrammarUnit(true, sTmpTraining, false);

    }

    public void onClickOpenStatistic(View v) {
        // The score button's text doubles as the start-mode flag: in start mode the button closes
        // the theory and begins training; otherwise it opens the statistics screen for this
        // lesson.
        if (buttonScore.getText().equals(getString(R.string.nachat).toString())) {
            btnHelp.setVisibility(View.VISIBLE);
            btnSettings.setVisibility(View.VISIBLE);
            buttonScore.setText("");
            buttonScore.setBackgroundResource(R.color.transparent);
            // Setting the index to 1 stops setSet from treating the next task as a fresh lesson
            // start and showing the theory again.
            objLesson.currentNumSentence = 1;
            showGrammarUnit(false, null, false);
            showScoreOnButton();
        } else {
            Intent intent = new Intent(this, StatisticActivity.class);
            intent.putExtra("obj_lesson", objLesson);
            startActivity(intent);
        }
    }

    public void onClickHideAnswerWindow(View v) {
        showAnswerWindow(false);
        // A right answer loads a new sentence, while a wrong one keeps the same sentence for
        // another try.
        setSet(!bAnswerIsRight);
    }

    public void onClickWordButton(View v) {
        Button b = (Button) v;
        String buttonText = b.getText().toString();
        // The button's tag is read as its index for later restoring, so each word button's tag
        // must hold its btnWord_ number.
        String[] arTmp = new String[]{b.getTag().toString(),
                b.getText().toString()};
        arButtonsHidden.add(arTmp);
        b.setEnabled(false);
        setAlphaForView(b, 0.2f);
        sTmpTraining = tvInoSentence.getText().toString() + " "
                + buttonText;
        if (MyFunctions.prefSpeechTTS_word()) {
            // A word is spoken only while the attempt is still incomplete, so the final tap does
            // not clash with the full sentence that checkAnswer may speak.
            if (sTmpTraining.trim().split(" ").length < countInoWord) {
                speakIt(buttonText);
            }
        }
        btnCancel.setVisibility(View.VISIBLE);
        checkAnswer(sTmpTraining);
        // After all nine buttons are used on an answer longer than nine words, the buttons are
        // refilled with the remaining words; a 12-word answer refills after the ninth tap.
        if (arButtonsHidden.size() == 9 && countInoWord != 9) {
            fillButtons();
        }
    }

    /**
     * Shows the attempt and, once it has at least countInoWord words, scores it. A
     * case-insensitive match adds a point and a right answer and extends the streak; a miss costs
     * a point and breaks the streak. It also drives level-up and lesson completion.
     */
    private void checkAnswer(String sSentence) {
        // For sentence-based sources the attempt is passed through upcaseString before it is shown
        // and compared.
        if (objLesson.isGenerateSource || objLesson.isSentencesSource) {
            sSentence = MyFunctions.upcaseString(sSentence.trim());
        }
        tvInoSentence.setText(sSentence.trim());
        if (sSentence.trim().split(" ").length >= countInoWord) {
            btnCancel.setVisibility(View.INVISIBLE);
            ImageView imageCat = new ImageView(getApplicationContext());
            // On a match, the typed text is replaced with the stored full target sentence, which
            // replaces what was typed.
            if (sSentence.trim().equalsIgnoreCase(sCurrentInoSentence)) {
                imageCat.setImageResource(R.drawable.right_answer);
                bAnswerIsRight = true;
                objLesson.currentScore++;
                objLesson.currentRightAnswers++;
                countSeriaScore++;
                if (countSeriaScore > objLesson.currentBestSeria) {
                    objLesson.currentBestSeria = countSeriaScore;
                }
                tvInoSentence.setText(objCurrentTaskSentence.fullSentenseTo);
                imageResultAnswer.setImageDrawable(getResources()
                        .getDrawable(R.drawable.right_answer));
                // With auto-advance on, the next sentence is loaded after prefTimeToNext
                // milliseconds without opening the answer window; the word buttons are disabled
                // until then.
                if (MyFunctions.prefAutoToNext()) {
                    for (int i = 0; i < 9; i++)
                        findViewById(getResources().getIdentifier("btnWord_" + i, "id", getPackageName())).setEnabled(false);
                    int time_to_next = MyFunctions.prefTimeToNext();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            setSet();
                        }
                    }, time_to_next);
                } else {
                    showAnswerWindow(true);
                }

                // Level-up needs score at or above levelUp, a nonzero level, a lesson not yet
                // finished (max level not 99) and training status 0; with levelUp 20, a score of
                // 19 plus one right answer triggers it.
                if (objLesson.currentScore >= objLesson.levelUp && objLesson.currentNumLevel != 0 && objLesson.currentMaxLevel != 99 && objLesson.currentTrainingStatus == 0) {
                    if (objLesson.currentNumLevel == objLesson.countLevels) {
                        showGrammarUnit(true, "<p align=center><font size=16 color='#666666'><bi>" + getString(R.string.vse_tren_proideny_go_to_lessons) + "</bi></font></p>", true);
                        // On the last level the lesson is marked finished with max level 99 and
                        // the "lesson_completed" flag for the next lesson number is saved, which
                        // unlocks that lesson.
                        objLesson.currentMaxLevel = 99;
                        MyFunctions.saveToPrefBoolean("lesson_completed" + (objLesson.currentNumLesson + 1), true);
                        objLesson.currentNumSentence = 1;
                        objLesson.currentTrainingStatus = 1;
                        this.saveStatistic();
                        // The review request appears only after finishing lessons 5, 10 and 15.
                        if (objLesson.currentNumLesson == 5 ||
                            	objLesson.currentNumLesson == 10 ||
                            	objLesson.currentNumLesson == 15) {
                            	showWriteReview();
                            }
                    } else {
                        objLesson.currentTrainingStatus = 1;
                        this.saveStatistic();
                        // On a middle level the finished level's status is saved first, then the
                        // level advances and becomes the new max level.
                        objLesson.setCurrentNumLevel(objLesson.currentNumLevel + 1);
                        objLesson.setCurrentMaxLevel(objLesson.currentNumLevel);
                        setTitle(getString(R.string.urok) + " " + objLesson.currentNumLesson + "." + objLesson.currentNumLevel);
                        // Index 0 marks the next set as a lesson start, so the theory check in
                        // setSet runs for it.
                        objLesson.currentNumSentence = 0;
                        countSeriaScore = 0;
                        updatePreference();
                        // Returning here skips the sentence advance, speech and score refresh for
                        // the answer that completed the level.
                        return;
                    }
                }
                ciclSentences();
            } else {
                bAnswerIsRight = false;
                // The score never goes below zero: a miss at 0 leaves it at 0 but still counts a
                // wrong answer.
                if (objLesson.currentScore > 0) {
                    objLesson.currentScore--;
                }
                objLesson.currentWrongAnswers++;
                countSeriaScore = 0;
                imageCat.setImageResource(R.drawable.wrong_answer);
                showAnswerWindow(true);
                imageResultAnswer.setImageDrawable(getResources()
                        .getDrawable(R.drawable.wrong_answer));
            }
            if (MyFunctions.prefSpeechTTS()) {
                speakIt(objCurrentTaskSentence.fullSentenseTo);
            }
            showScoreOnButton();
        }
    }
    /**
     * Shows a centred review request whose buttons share dialogClickListener_review.
     */
    void showWriteReview() {
 		AlertDialog.Builder builder = new AlertDialog.Builder(this);
 		builder.setMessage("Вы успешно выполняете тренировки, оставьте, пожалуйста, положительный отзыв о приложении. \nСпасибо!")
 				.setPositiveButton("Написать", dialogClickListener_review)
 				.setNegativeButton("Отмена", dialogClickListener_review);
 		AlertDialog ad = builder.show();
 		TextView message1 = (TextView) ad
 				.findViewById(android.R.id.message);
 		message1.setGravity(Gravity.CENTER);
    }
    //написать отзыв
    DialogInterface.OnClickListener dialogClickListener_review = new DialogInterface.OnClickListener() {
 		@Override
 		public void onClick(DialogInterface dialog, int which) {
 			switch (which) {
 			case DialogInterface.BUTTON_POSITIVE:
 				{
                     // Opens the store page for this app's own package id; if no app handles the
                     // market link, the click is ignored.
                     Intent intent = new Intent(Intent.ACTION_VIEW);
                     String sPackName = getPackageName();
                     intent.setData(Uri.parse("market://details?id="+sPackName));
                     try {
 	        		startActivity(intent);
                     } catch (ActivityNotFoundException ignored) {
                     }
 				}
 				break;

 			case DialogInterface.BUTTON_NEGATIVE:
 				dialog.dismiss();
 				break;
 			}
 		}
 	};
    /**
     * Swaps the answer window and the word-button row, and in both cases fills the right-answer
     * text from the current task.
     */
    private void showAnswerWindow(boolean bShow) {
        LinearLayout lay_buttons = (LinearLayout) findViewById(R.id.lay_buttons);
        if (bShow) {
            layWindowAnswer.setVisibility(View.VISIBLE);
            lay_buttons.setVisibility(View.GONE);
        } else {
            layWindowAnswer.setVisibility(View.GONE);
            lay_buttons.setVisibility(View.VISIBLE);
        }
        tvRightAnswer.setText(objCurrentTaskSentence.fullSentenseTo);

    }

    /**
     * In start mode the button keeps its "start" text and nothing changes.
     */
    private void showScoreOnButton() {
        if (!buttonScore.getText().equals(getString(R.string.nachat).toString())) {
            int intScore;
            // A completed or free training shows the raw score; otherwise progress is shown as a
            // percentage of levelUp.
            if (objLesson.currentTrainingStatus != 0 || objLesson.freeTraining) {
                //показать набранное количество баллов
                intScore = objLesson.currentScore;
                buttonScore.setText(intScore + "");
            } else {
                //показать процент выполнения
                if (objLesson.currentScore >= objLesson.levelUp) {
                    // Reaching the level-up score here also marks the training as done.
                    objLesson.currentTrainingStatus = 1;
                }
                if (objLesson.levelUp != 0) {
                    // Integer percentage: a score of 7 with levelUp 20 shows "35%"; when levelUp
                    // is 0 the text is left unchanged, so no division takes place.
                    buttonScore.setText(objLesson.currentScore * 100 / objLesson.levelUp + "%");
                }

            }
        }
    }
    /**
     * Skips to another sentence on a left swipe, but only while no answer window is open.
     */
    private void swipeSentence() {
        if (layWindowAnswer.getVisibility() != View.VISIBLE) {
            // Index 0 is promoted to 1 so that ciclSentences advances it and setSet does not show
            // the theory again.
            if (objLesson.currentNumSentence == 0) {
                objLesson.currentNumSentence = 1;
            }
            this.ciclSentences();
            arButtonsHidden.clear();
            this.setSet();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Only a mostly horizontal gesture counts, and it must travel more than 100 pixels
            // faster than 100 pixels per second; only a leftward one does anything.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        // свайп вправо не обрабатывается
                    } else {
                        swipeSentence();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The gesture is never reported as consumed, and any exception while reading the events is
        // printed and swallowed.
        return result;
    }

    /**
     * Touches on the activity itself also go to the gesture detector, not only those on the source
     * sentence.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        return gestureScanner.onTouchEvent(me);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        if (layWindowAnswer.getVisibility() == View.VISIBLE) {
            // A long press while the answer window is open sets the score one below the threshold,
            // for example 19 when levelUp is 20, so the next right answer levels up.
            objLesson.currentScore = objLesson.levelUp - 1;
            showScoreOnButton();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    public void onRadioButtonClicked(View view) {
        radioGroupHelp.getCheckedRadioButtonId();
        sTmpTraining = objLesson.currentGrammarUnit;
        // refreshHelp keeps the panel open and redraws it, so switching between grammar text and
        // table takes effect at once.
        showGrammarUnit(true, sTmpTraining, "", false, true);
    }

    /**
     * The language set on success is Locale.ENGLISH, which replaces the Locale.US set when the
     * engine was created.
     */
    @Override
    public void onInit(int initStatus) {
        // проверим состояние и выполним настройки
        // или сообщим об отсутствии поддержки TTS
        if (initStatus == TextToSpeech.SUCCESS) {
            // назначаем, какой язык будем использовать для озвучки текста
            tts.setLanguage(Locale.ENGLISH);
        } else if (initStatus == TextToSpeech.ERROR) {
            Toast.makeText(this, "Ошибка синтезатора речи...", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Speaks text with QUEUE_FLUSH, so any speech still playing or queued is dropped in favour of
     * the new text.
     */
    void speakIt(String sSentence) {

        // Forms of "live" are respelled before speaking: " live" becomes " liv" anywhere in a
        // sentence, which also turns " lives" into " livs"; a lone "live" becomes "liv" and a lone
        // "lives" becomes "livs".
        String sWord = sSentence.replace(" live", " liv");
        if (sWord.equalsIgnoreCase("live")) {
            sWord = "liv";
        }
        String sSpoken = sWord;
        if (sWord.equalsIgnoreCase("lives")) {
            sSpoken = "livs";
        }
        // произносим текст
        tts.speak(sSpoken, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onDestroy() {
        // если объект TTS создан, освобождаем ресурсы
        if (tts != null) {
            // при завершении освобождаем ресурсы TTS
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();

    }
}
