/*
 * Runs a sentence-building drill: the user taps nine word buttons, or speaks, to build a target
 * sentence that a SentenceGenerator makes from a LessonState. loadTask gets an Exercise from the
 * generator, setupWordButtons fills the buttons with the sentence's words plus distractors, and
 * each tap adds a word and calls checkAnswer. Once the answer has enough words, checkAnswer scores
 * it on the shared lesson object, may load the next level or mark the lesson completed, and then
 * opens the answer window or schedules the next task. The help panel, tense table, speech and
 * swipe handling all read the same currentTask and lesson, so onCreate must load lesson before any
 * of them run. saveLessonState hands the counters back to the lesson in onStop and on a level
 * change.
 */
package com.norvinia.poliglot16.views;

import app.binding.ResultScreenBinding;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import app.conjugation.Exercise;

import app.core.Setting;
import app.core.ThemeManager;
import app.core.AdManager;

import app.conjugation.ConjugationBuilder;
import app.conjugation.LessonState;
import app.conjugation.SentenceGenerator;

import app.config.AppUtils;
import app.config.DrawableIds;
import app.config.IdsGroupOne;
import app.config.PlistCache;
import app.config.StringIds;
import app.config.ViewIds;

import com.norvinia.poliglot16.AppController;

import com.norvinia.poliglot16.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class TrainingActivity extends BaseActivity
      implements GestureDetector.OnGestureListener, TextToSpeech.OnInitListener {

   /**
    * Inflated in onCreate; its root becomes the content view, and it is passed to AdManager along
    * with its actions container for the banner.
    */
   private ResultScreenBinding binding;

   private TextView answerView;
   private TextView promptView;
   private TextView translationView;
   private ImageView hintImageAlt;
   private ImageView hintImage;
   private ImageButton speakButton;
   private ImageView resultImage;
   private FrameLayout answerWindow;
   private LinearLayout helpPanel;
   private Button progressButton;
   private Button helpButton;
   private Button settingsButton;
   private ImageButton backspaceButton;
   private RadioGroup radioGroup;
   private RadioButton radioPlainHelp;
   private RadioButton radioTenseTable;

   /**
    * Only the last button touched by the fill loop in setupWordButtons stays here; nothing else
    * reads it between calls.
    */
   private Button currentWordButton;
   /**
    * One {button tag, button text} pair per tapped word, in tap order. removeLastWord pops the
    * last pair to restore its button. A non-empty list tells setupWordButtons to show the second
    * batch of sentence words.
    */
   private ArrayList<String[]> selectedWords;
   private Exercise currentTask;
   /**
    * Read when the answer window is closed: true loads a new task, false repeats the same one.
    */
   private boolean answeredCorrectly;
   /**
    * Comes from currentTask.target. setupWordButtons cuts off everything from " [" onward and
    * writes the result back, so checkAnswer compares against the shortened text.
    */
   private String targetSentence;
   /**
    * Shared scratch string that several methods write to. Its value after a call is whatever the
    * last writer left, so read it only right after setting it.
    */
   private String scratchText = "";
   private LessonState lesson;
   private SentenceGenerator taskFactory;
   private GestureDetector gestureDetector;

   private TextToSpeech tts;
   private TextView helpTextView;
   private TextView taskInfoView;
   private ScrollView scrollView;

   /**
    * Number of space-separated words in the target; checkAnswer grades only once the answer has at
    * least this many.
    */
   private int targetWordCount = 0;
   /**
    * Correct answers in a row on this screen. It resets on a wrong answer or a level change and
    * raises lesson.bestStreak when it passes it.
    */
   private int streak = 0;
   String[] basicWords = {"to", "buy", "enter", "sun", "is", "their", "she", "they", "done", "hope"};
   String[] fallbackWords = {"to", "buy", "enter", "sun", "is", "their", "she", "they", "done", "hope"};

   private void speakText(String word) {
      String editedWord = word.replace(" live", " liv");
      if (editedWord.equalsIgnoreCase("live")) {
         editedWord = "liv";
      }
      if (editedWord.equalsIgnoreCase("lives")) {
         editedWord = "livs";
      }

      String[] chunks = editedWord.split(" \\[");
      String ttsWord = chunks.length > 0 ? chunks[0] : editedWord;
      tts.speak(ttsWord, TextToSpeech.QUEUE_FLUSH, null);
   }

   /**
    * Used by a left swipe. It does nothing while the answer window is open, because the current
    * result is still shown there.
    */
   private void nextTask() {
      if (answerWindow.getVisibility() != View.VISIBLE) {
         // advanceSentence leaves a counter of 0 unchanged, so 0 is first raised to 1 and the
         // counter can then move on.
         if (lesson.currentSentence == 0) {
            lesson.currentSentence = 1;
         }
         advanceSentence();
         selectedWords.clear();
         loadNextTask();
      }
   }

   /**
    * Creates the engine at most once, and only when one of the two speech options is on. The
    * edition picks the language: "RuSp" gets Spanish (Spain), "EnRu" gets Russian, and any other
    * edition gets US English. onInit sets the language again once the engine is ready. Runs from
    * onCreate, onResume and after a level change.
    */
   private void setupSpeech() {
      if (AppUtils.isSpeechTtsEnabled() || AppUtils.isSpeechTtsWordEnabled()) {
         if (tts == null) {
            tts = new TextToSpeech(this, this);
            if (AppUtils.getAppEdition().equalsIgnoreCase("RuSp")) {
               Locale es = new Locale("es", "ES");
               tts.setLanguage(es);
            } else if (!AppUtils.getAppEdition().equalsIgnoreCase("EnRu")) {
               tts.setLanguage(Locale.US);
            } else {
               Locale ru = new Locale("ru", "RU");
               tts.setLanguage(ru);
            }
            tts.setSpeechRate(0.90f);
            tts.setPitch(0.80f);
            speakButton.setVisibility(View.VISIBLE);
         }
      }
      // Runs on every call, so the speak button ends up following the full-speech option alone,
      // whatever the creation branch set.
      speakButton.setVisibility(AppUtils.isSpeechTtsEnabled() ? View.VISIBLE : View.INVISIBLE);
      // The hint images appear only when visual tips are on and the lesson has verbs or sentences.
      if (AppUtils.isVisualTipEnabled() && (lesson.hasVerbs || lesson.hasSentences)) {
         hintImage.setVisibility(View.VISIBLE);
         hintImageAlt.setVisibility(View.VISIBLE);
      } else {
         hintImage.setVisibility(View.INVISIBLE);
         hintImageAlt.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Linear search using equals, so the match is case-sensitive; an empty list gives false.
    */
   private boolean containsString(ArrayList list, String str) {
      for (int i = 0; i < list.size(); i++) {
         if (list.get(i).equals(str)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Ignored while the answer window is open or the answer is blank.
    */
   private void removeLastWord() {
      if (answerWindow.getVisibility() != View.VISIBLE) {
         if (answerView.getText().toString().trim().length() != 0) {
            String[] words = answerView.getText().toString().trim().split(" ");
            scratchText = "";
            for (int i = 0; i < words.length - 1; i++) {
               scratchText += " " + words[i];
            }
            answerView.setText(scratchText);
            // The backspace button hides when the removed word was the only one left.
            if (words.length <= 1) {
               backspaceButton.setVisibility(View.INVISIBLE);
            }
            // The stored tag is the number in the button's btnWord_ resource name. It is used to
            // find the button again and restore its text, opacity and enabled state.
            String[] oldWord = selectedWords.get(selectedWords.size() - 1);
            String fieldName = "btnWord_" + oldWord[0];
            @SuppressLint("DiscouragedApi") int resID = this.getResources().getIdentifier(fieldName, "id", this.getPackageName());
            Button wordButton = findViewById(resID);
            setViewAlpha(wordButton, 1);
            wordButton.setText(oldWord[1]);
            wordButton.setEnabled(true);
            selectedWords.remove(selectedWords.size() - 1);
         }
      }
   }

   /**
    * Called after every word tap and with speech recognition results. Input shorter than
    * targetWordCount only updates the answer text and is not graded.
    */
   private void checkAnswer(String answer) {
      if (lesson.hasVerbs || lesson.hasSentences) {
         // Verb and sentence answers are trimmed and capitalized before display and comparison.
         answer = AppUtils.capitalize(answer.trim());
      }
      answerView.setText(answer.trim());

      if (answer.trim().split(" ").length >= targetWordCount) {
         backspaceButton.setVisibility(View.INVISIBLE);
         ImageView starView = new ImageView(getApplicationContext());
         // Comparison ignores case and uses targetSentence with its bracketed part already
         // removed.
         if (answer.trim().equalsIgnoreCase(targetSentence)) {
            final int starImage = DrawableIds.answerRight;
            starView.setImageResource(starImage);
            answeredCorrectly = true;
            lesson.score++;
            lesson.rightCount++;

            streak++;
            if (streak > lesson.bestStreak) {
               lesson.bestStreak = streak;
            }

            // After a correct answer the answer view shows the exercise's answer text instead of
            // the typed words.
            answerView.setText(currentTask.answer);
            resultImage.setImageDrawable(this.getResources().getDrawable(starImage));

            // With auto-advance on, the answer window is never opened, and onAutoAdvance loads a new
            // task after the configured delay; the word buttons are disabled until then.
            if (AppUtils.isAutoToNextEnabled()) {
               for (int i = 0; i < 9; i++)
                  findViewById(getResources().getIdentifier("btnWord_" + i, "id", getPackageName())).setEnabled(false);
               new Handler().postDelayed(this::onAutoAdvance, AppUtils.getTimeToNextMs());
            } else {
               setAnswerWindowVisible(true);
            }

            // Level-up needs four things: the score has reached levelUpScore, the level is not 0,
            // the lesson is not already completed (maxLevel 99), and trainingStatus is still 0.
            if (lesson.score >= lesson.levelUpScore) {
               if (lesson.currentLevel != 0) {
                  if (lesson.maxLevel != 99) {
                     if (lesson.trainingStatus == 0) {
                        // On any level except the last, the next level is loaded and the counters
                        // are saved first. The method then returns early, so advanceSentence, the
                        // spoken answer and the progress update are skipped for this answer.
                        if (lesson.currentLevel != lesson.lastLevel) {
                           lesson.trainingStatus = 1;
                           saveLessonState();

                           lesson.loadLevel(lesson.currentLevel + 1);
                           lesson.setMaxLevel(lesson.currentLevel);
                           this.setTitle(getString(StringIds.lessonTitle) + " " + lesson.lessonId + "." + lesson.currentLevel);
                           lesson.currentSentence = 0;
                           streak = 0;
                           this.setupSpeech();
                           return;
                        }
                        // On the last level the lesson is marked completed with maxLevel 99, which
                        // blocks this block from running again. A preference keyed by the next
                        // lesson id is set; for lesson 3 the key is "lesson_completed4".
                        showHelpText("<p align=center><font size=16 color='#666666'><bi>" + getString(StringIds.lessonCompleted) + "</bi></font></p>", true);
                        lesson.maxLevel = 99;
                        AppUtils.setBooleanPreference("lesson_completed" + (lesson.lessonId + 1), true);
                        lesson.currentSentence = 1;
                        lesson.trainingStatus = 1;
                        saveLessonState();
                        // The review request appears only when lessons 5, 10 or 15 are completed.
                        if (lesson.lessonId == 5 || lesson.lessonId == 10 || lesson.lessonId == 15) {
                           showReviewDialog();
                        }
                     }
                  }
               }
            }
            advanceSentence();
         } else {
            answeredCorrectly = false;
            // The score never drops below 0; a wrong answer at score 0 only adds to the wrong
            // counter.
            if (lesson.score > 0) {
               lesson.score--;
            }
            lesson.wrong++;
            streak = 0;
            starView.setImageResource(DrawableIds.answerWrong);

            setAnswerWindowVisible(true);
            resultImage.setImageDrawable(this.getResources().getDrawable(DrawableIds.answerWrong));
         }
         // With full speech on, the exercise's answer is spoken after both right and wrong
         // answers.
         if (AppUtils.isSpeechTtsEnabled()) {
            speakText(currentTask.answer);
         }
         updateProgressText();
      }
   }

   /**
    * Only lessons without verbs use the counter. It cycles through 1 to wordPairs.size(); with 3
    * pairs it goes 1, 2, 3, 1. A value of 0 is left as it is.
    */
   private void advanceSentence() {
      if (!lesson.hasVerbs) {
         if (lesson.currentSentence != 0) {
            if (lesson.currentSentence < lesson.wordPairs.size()) {
               lesson.currentSentence++;
            } else {
               lesson.currentSentence = 1;
            }
         }
      }
   }

   /**
    * Fills the nine btnWord_0..btnWord_8 buttons with sentence words plus distractors. buttonWords must
    * end with exactly 9 entries, because the loop below reads indexes 0 to 8.
    */
   private void setupWordButtons() {
      // Six fixed distractors per edition; the two editions are matched ignoring case.
      String[] fixedDistractors = {"go", "the", "to", "they", "their", "us"};
      if (AppUtils.getAppEdition().equalsIgnoreCase("RuSp")) {
         fixedDistractors = new String[]{"vosotras", "él", "come", "vive", "ella", "bebe"};
      }
      if (AppUtils.getAppEdition().equalsIgnoreCase("enru")) {
         fixedDistractors = new String[]{"папа", "твой", "человек", "день", "ночь", "рука"};
      }
      ArrayList<String> distractorPool = new ArrayList<>();
      for (int i = 0; i < fixedDistractors.length; i++) {
         distractorPool.add(fixedDistractors[i]);
      }
      // In the "enru" edition the lesson words "ты" and "вы" are kept out of the pool; other
      // editions add every word.
      for (int i = 0; i < lesson.wordList.size(); i++) {
         String word = lesson.wordList.get(i);
         if (!AppUtils.getAppEdition().equalsIgnoreCase("enru") ||
               (!word.equalsIgnoreCase("ты")) && !word.equalsIgnoreCase("вы")) {
            distractorPool.add(word);
         }
      }
      for (int i = 0; i < lesson.miskWords.size(); i++) {
         distractorPool.add(lesson.miskWords.get(i));
      }

      ArrayList<String> buttonWords = new ArrayList<>();
      // Rewrites targetSentence itself, so later grading also ignores the bracketed part.
      String[] chunks = targetSentence.split(" \\[");
      if (chunks.length > 0) {
         targetSentence = chunks[0];
      }
      String[] targetWords = targetSentence.split(" ");
      targetWordCount = targetWords.length;
      // the first batch takes at most 9 words of the sentence, the next one takes the rest
      int maxFromTarget = targetWordCount > 9 && selectedWords.size() == 0 ? 9 : targetWordCount;
      // The second batch takes indexes 9 up to the last word. For a 12-word sentence, the first
      // fill shows words 0 to 8, and after nine taps the refill shows words 9 to 11 plus six
      // distractors.
      if (selectedWords.size() != 0) {
         for (int i = 9; i < maxFromTarget; i++) {
            buttonWords.add(targetWords[i]);
         }
      } else {
         for (int i = 0; i < maxFromTarget; i++) {
            buttonWords.add(targetWords[i]);
         }
      }
      // Pads the list to 9 from the end of the pool, taking one pool word per slot. The top of the
      // pool is checked at most three times, and each check that finds a word already on a button
      // discards it.
      for (int i = buttonWords.size(); i < 9; i++) {
         if (containsString(buttonWords, distractorPool.get(distractorPool.size() - 1))) {
            distractorPool.remove(distractorPool.size() - 1);
            if (containsString(buttonWords, distractorPool.get(distractorPool.size() - 1))) {
               distractorPool.remove(distractorPool.size() - 1);
               if (containsString(buttonWords, distractorPool.get(distractorPool.size() - 1))) {
                  distractorPool.remove(distractorPool.size() - 1);
               }
            }
         }
         buttonWords.add(distractorPool.get(distractorPool.size() - 1));

         distractorPool.remove(distractorPool.size() - 1);
      }
      // Seeded from nanoTime, so every fill, including a repeat of the same task, gets a new
      // order.
      Collections.shuffle(buttonWords, new Random(System.nanoTime()));

      for (int i = 0; i < 9; i++) {
         String fieldName = "btnWord_" + i;
         @SuppressLint("DiscouragedApi") int resID = this.getResources().getIdentifier(fieldName, "id", this.getPackageName());
         currentWordButton = findViewById(resID);
         scratchText = buttonWords.get(i);
         // A lone "i" is shown as "I" unless the edition equals "RuSpa".
         if (scratchText.equals("i")) {
            if (!AppUtils.getAppEdition().equalsIgnoreCase("RuSpa")) {
               scratchText = "I";
            }
         }
         currentWordButton.setText(scratchText);
         currentWordButton.setEnabled(true);
         setViewAlpha(currentWordButton, 1);
      }
   }

   /**
    * Posted by checkAnswer after the auto-advance delay; loadNextTask refills and re-enables the
    * word buttons that checkAnswer disabled.
    */
   private void onAutoAdvance() {
      loadNextTask();
   }

   /**
    * A long click on the settings button while help text is shown sets the score one below
    * levelUpScore, so the next correct answer reaches level-up. It returns false, so the long
    * click is reported as not handled.
    */
   private boolean onSkipLongClick(View view) {
      if (helpTextView.getVisibility() == View.VISIBLE) {
         lesson.score = lesson.levelUpScore - 1;
         updateProgressText();
      }
      return false;
   }

   /**
    * Hands each counter to its matching LessonState setter; what the setters do with the values is
    * up to LessonState.
    */
   private void saveLessonState() {
      lesson.setBestStreak(lesson.bestStreak);
      lesson.setRightCount(lesson.rightCount);
      lesson.setScore(lesson.score);
      lesson.setWrong(lesson.wrong);
      lesson.setCurrentSentence(lesson.currentSentence);
      lesson.setMaxLevel(lesson.maxLevel);
      lesson.setTrainingStatus(lesson.trainingStatus);
   }

   /**
    * A from/to animation with equal values and fillAfter holds the view at that opacity once the
    * one-second animation ends. The view's own alpha property is never changed, so restoring a
    * button takes another call with 1.
    */
   private void setViewAlpha(View view, float alpha) {
      AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
      animation.setDuration(1000);
      animation.setFillAfter(true);
      view.startAnimation(animation);
   }

   private void loadNextTask() {
      loadTask(false);
   }

   /**
    * With repeatTask true, the current task is kept and only the answer text and word buttons
    * are reset, so the same sentence is asked again.
    */
   private void loadTask(boolean repeatTask) {
      AppUtils.isLiteVersion();
      // The intro help opens only for a fresh level: sentence counter 0, score 0 and lesson not
      // completed.
      if (lesson.currentSentence == 0 && lesson.score == 0 && lesson.maxLevel != 99) {
         showHelp(lesson.grammar, lesson.introText, true, false);
      }
      answerView.setText("");
      resultImage.setImageResource(android.R.color.transparent);
      if (!repeatTask) {
         // The generator and lesson are fetched if missing. A NullPointerException anywhere in
         // generation prints which of the two was null and closes the activity.
         try {
            if (taskFactory == null) {
               AppUtils.initSentenceGenerator();
               taskFactory = AppUtils.sentenceGenerator;
            }

            if (lesson == null) {
               lesson = (LessonState) getIntent().getSerializableExtra("obj_lesson");
            }

            currentTask = taskFactory.generate(lesson);
            targetSentence = currentTask.target;
            promptView.setText(currentTask.prompt);

            // Prompts longer than 50 characters use 18dp text instead of 21dp.
            if (currentTask.prompt.length() > 50) {
               promptView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
               promptView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            }
            // Counts the full target here; setupWordButtons recounts after cutting off the
            // bracketed part.
            targetWordCount = targetSentence.split(" ").length;

         } catch (NullPointerException e) {
            if (lesson == null) {
               System.out.println("NPE objLesson==null");
            }
            if (taskFactory == null) {
               System.out.println("NPE objGrammar==null");
            }

            finish();
            return;
         }
         updateHintImage();
      }
      // Both new and repeated tasks clear the selection and refill the buttons, so a repeat starts
      // with an empty answer and a new order.
      selectedWords.clear();
      setupWordButtons();
   }

   private void updateHintImage() {
      LinearLayout.LayoutParams hintLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT);
      // Time 0 puts the hint image on the left, 1 in the center and 2 on the right.
      int[] gravities = new int[]{Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT};
      // time is used as an index into three gravities, so it must be 0 to 2. A sentence type
      // outside 0 to 2 leaves the previous image in place.
      hintLayoutParams.gravity = gravities[currentTask.time];
      hintLayoutParams.setMargins(15, 5, 15, 0);
      hintImage.setLayoutParams(hintLayoutParams);

      switch (currentTask.sentenceType) {
         case 0:
            hintImage.setImageDrawable(this.getResources().getDrawable(DrawableIds.personHintFirst));
            break;
         case 1:
            hintImage.setImageDrawable(this.getResources().getDrawable(DrawableIds.personHintSecond));
            break;
         case 2:
            hintImage.setImageDrawable(this.getResources().getDrawable(DrawableIds.personHintThird));
            break;
      }
   }

   /**
    * The answer window and the level layout replace each other. The translation view gets the
    * exercise's answer whether the window opens or closes.
    */
   private void setAnswerWindowVisible(boolean visible) {
      LinearLayout levelView = findViewById(ViewIds.levelLayout);
         if (visible) {
            answerWindow.setVisibility(View.VISIBLE);
            levelView.setVisibility(View.GONE);
         } else {
            answerWindow.setVisibility(View.GONE);
            levelView.setVisibility(View.VISIBLE);
         }
         translationView.setText(currentTask.answer);
   }

   /**
    * Toggles the help screen: it opens when the panel is visible or a table is requested, and
    * closes otherwise. introHelp marks the intro screen, where the progress button shows the start
    * label and the other buttons are hidden.
    */
   @SuppressLint("SetTextI18n")
   private void showHelp(String rawString, String rawTaskString, boolean introHelp, boolean showTable) {
      scrollView.smoothScrollTo(0, 0);
      LinearLayout tenseTableLayout = findViewById(ViewIds.tenseTableLayout);

      // showTable forces the open branch even when help is already showing, so a radio click
      // redraws the help instead of closing it.
      if (helpPanel.getVisibility() == View.VISIBLE || showTable) {
         helpPanel.setVisibility(View.INVISIBLE);
         helpButton.setBackgroundResource(DrawableIds.helpButtonActive);
         helpTextView.setVisibility(View.VISIBLE);
         if (introHelp) {
            progressButton.setText(getString(StringIds.startLabel));
            progressButton.setBackgroundResource(DrawableIds.progressButtonHelp);
            helpButton.setVisibility(View.INVISIBLE);
            settingsButton.setVisibility(View.INVISIBLE);
         }

         // With null text the help screen still switches open, but with no new content.
         if (rawString != null) {
            helpTextView.setVisibility(View.VISIBLE);
         } else {
            return;
         }

         // Replaces the #verbs, #titleTraining and #words placeholders with lesson text;
         // #titleTraining becomes the training title plus the current level.
         if (rawString.contains("#verbs")) {
            rawString = rawString.replace("#verbs", scratchText = lesson.getVerbsText());
         }

         if (rawString.contains("#titleTraining")) {
            rawString = rawString.replace("#titleTraining", scratchText = getString(StringIds.trainingTitle) + " " + lesson.currentLevel);
         }

         if (rawString.contains("#words")) {
            rawString = rawString.replace("#words", scratchText = lesson.getWordsText());
         }
         helpTextView.scrollTo(0, 0);
         // In the dark theme, three fixed text colors in the HTML are replaced with one other
         // color.
         if (ThemeManager.isDarkTheme()) {
            rawString = rawString.replace("5e1818", "C2843D");
            rawString = rawString.replace("8b181a", "C2843D");
            rawString = rawString.replace("666666", "C2843D");
         }

         helpTextView.setText(Html.fromHtml(rawString));
         // rawTaskString must not be null; showHelpText passes an empty string. #scoreTask becomes
         // levelUpScore formatted by AppUtils.formatNumberWithWord.
         if (rawTaskString.contains("#scoreTask")) {
            rawTaskString = rawTaskString.replace("#scoreTask", scratchText = AppUtils.formatNumberWithWord(lesson.levelUpScore));
         }

         if (rawTaskString.contains("#titleTraining")) {
            rawTaskString = rawTaskString.replace("#titleTraining", scratchText = getString(StringIds.trainingTitle) + " " + lesson.currentLevel);
         }

         if (rawTaskString.contains("#words")) {
            rawTaskString = rawTaskString.replace("#words", scratchText = lesson.getWordsText());
         }

         if (rawTaskString.contains("#verbs")) {
            rawTaskString = rawTaskString.replace("#verbs", scratchText = lesson.getVerbsText());
         }

         if (ThemeManager.isDarkTheme()) {
            rawTaskString = rawTaskString.replace("8b181a", "C2843D");
         }

         taskInfoView.setText(Html.fromHtml(rawTaskString));
         taskInfoView.setVisibility(View.VISIBLE);

         tenseTableLayout.setVisibility(View.GONE);
         // A lesson without shortHelpType never shows the radio choice. On the intro screen its
         // visibility is left as it was.
         if (lesson.shortHelpType == null) {
            radioGroup.setVisibility(View.GONE);
         } else if (!introHelp) {
            radioGroup.setVisibility(View.VISIBLE);
         }

         // The tense table is built only when that radio button is checked, outside the intro, and
         // for lessons with sentences or verbs.
         if (radioTenseTable.isChecked()) {
            if (lesson.shortHelpType == null || introHelp) {
               return;
            }
            if (!lesson.hasSentences && !lesson.hasVerbs) {
               return;
            }

            // The help text is replaced with the prompt and the formatted verb, whatever
            // shortHelpType is.
            helpTextView.setText(currentTask.prompt + "\n" + taskFactory.formatWord(currentTask.verb));

            // Only "shortHelpSimple" and "shortHelpToBe" go on to build the table; other types
            // stop after the prompt-and-verb text.
            if (!lesson.shortHelpType.equals("shortHelpSimple") && !lesson.shortHelpType.equals("shortHelpToBe")) {
               if (!lesson.shortHelpType.equals("shortHelpToBe")) {
                  return;
               }
            }

            ConjugationBuilder conjBuilder = new ConjugationBuilder();
            // The conjugation comes from the English verb plist, keyed by the task's verb. The
            // to-be type passes addOn 2 and adds " ..." to each cell.
            HashMap currentConjugation = (HashMap) PlistCache.getEnVerbs().get(currentTask.verb);
            int addOn = lesson.shortHelpType.equals("shortHelpToBe") ? 2 : 0;
            // Fills the 3x3 grid of views named tvTense_<sentence type>_<time>. The cell of the
            // current task is highlighted and the rest are dimmed to 0.3.
            for (int iTense = 0; iTense < 3; iTense++) {
               for (int iType = 0; iType < 3; iType++) {
                  String fieldName = "tvTense_" + iType + "_" + iTense;

                  @SuppressLint("DiscouragedApi") int resID = getResources().getIdentifier(fieldName, "id", getPackageName());
                  TextView tvTense = findViewById(resID);
                  float alpha;

                  if (iTense == currentTask.time && iType == currentTask.sentenceType) {
                     tvTense.setBackgroundResource(DrawableIds.tenseCellSelected);
                     alpha = 1.0f;
                  } else {
                     tvTense.setBackgroundResource(DrawableIds.tenseCell);
                     alpha = 0.3f;
                  }
                  setViewAlpha(tvTense, alpha);
                  String sentence = conjBuilder.buildSentence(currentConjugation, iTense, currentTask.person, addOn, iType);

                  if (addOn == 2) {
                     sentence += " ...";
                  }
                  // Punctuation depends on the sentence type; spaces then become line breaks, so
                  // each word sits on its own line in the narrow cell.
                  sentence = taskFactory.punctuate(sentence, iType);
                  sentence = sentence.replaceAll(" ", "\n");
                  tvTense.setText(sentence);
               }
            }
            tenseTableLayout.setVisibility(View.VISIBLE);
         }
      } else {
         // Closing: the panel comes back, the help and task texts and the table are hidden, and
         // the help button returns to its default look.
         radioGroup.setVisibility(View.GONE);
         helpPanel.setVisibility(View.VISIBLE);
         helpTextView.setVisibility(View.INVISIBLE);
         taskInfoView.setVisibility(View.INVISIBLE);
         helpButton.setBackgroundResource(DrawableIds.helpButtonDefault);
         tenseTableLayout.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Passes an empty task string, so only the main help text has content.
    */
   private void showHelpText(String html, boolean introHelp) {
      showHelp(html, "", introHelp, false);
   }

   private void updateProgressText() {
      // While the intro's start label is on the button, progress is not shown.
      if (progressButton.getText().equals(getString(StringIds.startLabel))) {
         return;
      }

      if (lesson.trainingStatus == 0 && !lesson.freeTraining) {
         if (lesson.score >= lesson.levelUpScore) {
            // Reaching the threshold sets trainingStatus to 1, so later calls show the raw score.
            // This call still shows a percentage, for example 100% for 20 of 20.
            lesson.trainingStatus = 1;
         }
         // Shows integer progress. For example, a score of 7 with levelUpScore 20 shows 35%. A
         // levelUpScore of 0 leaves the text unchanged instead of dividing by zero. A completed or
         // freeTraining lesson shows the raw score.
         if (lesson.levelUpScore != 0) {
            progressButton.setText((lesson.score * 100 / lesson.levelUpScore) + "%");
         }
      } else {
         progressButton.setText(lesson.score + "");
      }
   }

   private void showReviewDialog() {
      final AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage("Вы успешно выполняете тренировки, оставьте, пожалуйста, отзыв о приложении. \nСпасибо!")
            .setPositiveButton("Написать", reviewListener)
            .setNegativeButton("Отмена", reviewListener);
      Dialog dialog = builder.show();
      TextView messageTextView = dialog.findViewById(android.R.id.message);
      messageTextView.setGravity(Gravity.CENTER);
   }

   private DialogInterface.OnClickListener reviewListener = new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
         switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setData(Uri.parse("market://details?id="
                     + getPackageName()));
               try {
                  startActivity(intent);
               } catch (ActivityNotFoundException ignored) {
               }
               break;

            case DialogInterface.BUTTON_NEGATIVE:
               dialog.dismiss();
               break;
         }
      }
   };

   /**
    * Every touch on the activity goes to the gesture detector, which calls onFling and the other
    * listener methods below.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return this.gestureDetector.onTouchEvent(event);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request 0: the TTS data install screen is always launched, and the engine is created again
      // if the voice check passed.
      if ((requestCode == 0)) {
         Intent installData = new Intent();
         installData.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
         startActivity(installData);

         if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            tts = new TextToSpeech(this, this);
         }
      }
      // Request 1 comes from onClickSpeechRecog. The first, most likely, recognition result is
      // graded like a tapped answer.
      if ((requestCode == 1) && (resultCode == RESULT_OK) && data != null) {
         ArrayList<String> results = data
               .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
         String recognizedText = results.get(0);
         this.checkAnswer(recognizedText);
      }

   }

   @Override
   public void onBackPressed() {
      // An open help screen, where the panel is invisible, closes first unless it is the intro.
      // Then an open answer window closes. Only after that does back leave the screen.
      if (helpPanel.getVisibility() == View.INVISIBLE
            && !progressButton.getText().equals(getString(StringIds.startLabel))) {
         onClickShowHelp(null);
      } else if (answerWindow.getVisibility() == View.VISIBLE) {
         onClickHideAnswerWindow(null);
      } else {
         super.onBackPressed();
      }
   }

   @SuppressLint({"SourceLockedOrientationActivity", "ClickableViewAccessibility"})
   @SuppressWarnings("ConstantConditions")
   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The theme is applied before super.onCreate so it takes effect when the views are created.
      ThemeManager.applyTheme(this);
      super.onCreate(savedInstanceState);
      getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#604886")));

      binding = ResultScreenBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());

      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

      // Phones are locked to portrait; tablets may rotate.
      if (!AppUtils.isTablet(AppController.getContext())) {
         this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }

      // May still be null here; loadTask creates the generator when needed.
      taskFactory = AppUtils.sentenceGenerator;

      answerView = findViewById(ViewIds.answerText);
      promptView = findViewById(ViewIds.promptText);
      translationView = findViewById(ViewIds.translationText);
      hintImageAlt = findViewById(ViewIds.hintImageAlt);
      hintImage = findViewById(ViewIds.hintImage);
      resultImage = findViewById(ViewIds.resultImage);
      answerWindow = findViewById(ViewIds.answerWindow);

      speakButton = findViewById(ViewIds.speakButton);
      helpPanel = findViewById(ViewIds.helpPanel);
      progressButton = findViewById(ViewIds.progressButton);
      helpButton = findViewById(ViewIds.helpButton);
      settingsButton = findViewById(ViewIds.trainingSettingsButton);
      radioPlainHelp = findViewById(ViewIds.radioPlainHelp);
      radioTenseTable = findViewById(ViewIds.radioTenseTable);
      radioGroup = findViewById(ViewIds.radioGroup);
      selectedWords = new ArrayList<>();
      backspaceButton = findViewById(ViewIds.backspaceButton);

      helpTextView = findViewById(ViewIds.helpText);
      taskInfoView = findViewById(ViewIds.taskInfoText);
      scrollView = findViewById(ViewIds.scrollView);
      scrollView.smoothScrollTo(0, 0);

      helpTextView.setMovementMethod(new ScrollingMovementMethod());
      gestureDetector = new GestureDetector(this);
      // The prompt view sends its touches to the gesture detector and consumes them, so swipes
      // over it still move to the next task.
      promptView.setOnTouchListener(new View.OnTouchListener() {
         public boolean onTouch(View view, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            return true;
         }
      });

      // The "obj_lesson" extra must be present, since the title and everything after read it.
      lesson = (LessonState) this.getIntent().getSerializableExtra("obj_lesson");
      this.setTitle(getString(StringIds.lessonTitle) + " " + lesson.lessonId + "."
            + lesson.currentLevel);

      // Must come before updateProgressText: on a fresh level it opens the intro, which puts the
      // start label on the progress button, so the progress update is skipped.
      this.loadNextTask();
      this.setupSpeech();

      updateProgressText();

      // Records this lesson and level as the last ones opened.
      Setting.putInt("last_lesson", lesson.lessonId);
      Setting.putInt("last_training", lesson.currentLevel);

      settingsButton.setOnLongClickListener(this::onSkipLongClick);

      AdManager.initSdk(this);
      AdManager.showBannerWhenLaidOut(binding.actionsContainer, binding, this);

   }

   @Override
   public void onDestroy() {
      // Stops and shuts down the engine, if one was created, to release it with the activity.
      if (tts != null) {
         tts.stop();
         tts.shutdown();
      }
      super.onDestroy();
   }

   @Override
   public boolean onDown(MotionEvent e) {
      return false;
   }

   @Override
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                          float velocityY) {

      try {

         float diffY = e2.getY() - e1.getY();
         float diffX = e2.getX() - e1.getX();

         // Only mostly horizontal swipes count, and both distance and speed must exceed 100.
         // Errors, such as a missing first event, are printed and ignored.
         if (Math.abs(diffX) > Math.abs(diffY)) {
            if (Math.abs(diffX) > 100.0F
                  && Math.abs(velocityX) > 100.0F) {
               // a swipe to the left moves on to the next task
               if (!(diffX > 0)) {
                  nextTask();
               }
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   @Override
   public void onInit(int status) {
      // Sets the language again once the engine is ready. Non-Russian, non-Spanish editions get
      // the generic English locale here instead of US English. An error status shows a toast.
      if (status == TextToSpeech.SUCCESS) {
         if (AppUtils.getAppEdition().equalsIgnoreCase("RuSp")) {
            Locale es = new Locale("es", "ES");
            tts.setLanguage(es);
         } else if (!AppUtils.getAppEdition().equalsIgnoreCase("EnRu")) {
            tts.setLanguage(Locale.ENGLISH);
         } else {
            Locale ru = new Locale("ru", "RU");
            tts.setLanguage(ru);
         }
      } else if (status == TextToSpeech.ERROR) {
         Toast.makeText(this, "Ошибка синтезатора речи...",
               Toast.LENGTH_LONG).show();
      }
   }

   @Override
   public void onLongPress(MotionEvent event) {
      // Same score shortcut as onSkipLongClick, but it works only while the answer window is open.
      if (answerWindow.getVisibility() == View.VISIBLE) {
         lesson.score = lesson.levelUpScore - 1;
         updateProgressText();
      }
   }

   @Override
   protected void onPause() {

      super.onPause();
   }

   /**
    * Redraws the grammar help with showTable set, so it stays open. Whether radioTenseTable is
    * checked decides if the tense table appears.
    */
   public void onRadioButtonClicked(View view) {
      radioGroup.getCheckedRadioButtonId();

      scratchText = lesson.grammar;
      showHelp(scratchText, "", false, true);
   }

   @Override
   protected void onResume() {
      // Runs before super.onResume, so a speech option turned on in settings creates the engine,
      // and the buttons follow the current options.
      this.setupSpeech();
      super.onResume();
   }

   @Override
   public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                           float distanceY) {
      return true;
   }

   @Override
   public void onShowPress(MotionEvent e) {

   }

   @Override
   public boolean onSingleTapUp(MotionEvent e) {
      return true;
   }

   @Override
   public void onStop() {
      // Saves the lesson counters every time the screen leaves view.
      this.saveLessonState();
      super.onStop();
   }

   public void onClickBackspace(View v) {
      removeLastWord();
   }

   public void onClickBtnCancel(View v) {
      removeLastWord();
   }

   /**
    * After a correct answer a new task loads; after a wrong one the same sentence is asked again.
    */
   public void onClickHideAnswerWindow(View v) {
      setAnswerWindowVisible(false);
      loadTask(!answeredCorrectly);
   }

   public void onClickOpenStatistic(View v) {

      // On the intro the button acts as Start: it restores the buttons, clears the label and sets
      // the sentence counter to 1, so loadTask does not reopen the intro. It then closes the help
      // and shows progress.
      if (progressButton.getText().equals(getString(StringIds.startLabel))) {
         helpButton.setVisibility(View.VISIBLE);
         settingsButton.setVisibility(View.VISIBLE);

         progressButton.setText("");
         progressButton.setBackgroundResource(IdsGroupOne.transparent);
         lesson.currentSentence = 1;
         showHelpText(null, false);
         updateProgressText();

      } else {
         // Otherwise the button opens the statistics screen with the current lesson.
         Intent intent = new Intent(this, StatisticActivity.class);
         intent.putExtra("obj_lesson", lesson);
         this.startActivity(intent);

      }

   }

   public void onClickRepeatSpeech(View v) {
      speakText(currentTask.answer);
   }

   public void onClickShowHelp(View v) {

      // For collocation and word lessons, the help starts with a heading of "prompt - answer",
      // which shows the answer, followed by the grammar text.
      if (lesson.hasCollocations || lesson.hasWords) {
         scratchText = currentTask.prompt + " - " + currentTask.answer;
         scratchText = "<p align=center><bi><font  size=20 color='#5e1818'>" + scratchText
               + "</font></bi></p>\n";
         scratchText += lesson.grammar;
      } else {
         scratchText = lesson.grammar;
      }
      showHelpText(scratchText, false);
   }

   public void onClickShowSettings(View view) {
      startActivity(new Intent(this, PrefActivity.class));
   }

   /**
    * Request code 1 matches onActivityResult. The "enru" edition gets Russian recognition and
    * every other edition gets US English.
    */
   public void onClickSpeechRecog(View v) {
      Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

      String language = "en-US";
      if (AppUtils.getAppEdition().equalsIgnoreCase("enru")) {
         language = "ru-RU";
      }
      intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
      intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);

      try {
         startActivityForResult(intent, 1);
         // The answer is cleared only if the recognizer launched; otherwise a toast is shown.
         answerView.setText("");
      } catch (ActivityNotFoundException e) {
         Toast.makeText(getApplicationContext(),
               "Отсутствует синтезатор речи. Зайдите в настройки устройства и установите его.",
               Toast.LENGTH_SHORT).show();
      }
   }

   public void onClickWordButton(View v) {

      Button wordButton = (Button) v;
      String word = wordButton.getText().toString();

      // The button tag is stored with its text so removeLastWord can find and restore this button.
      String[] tagAndWord = {wordButton.getTag().toString(), wordButton.getText().toString()};
      selectedWords.add(tagAndWord);
      wordButton.setEnabled(false);
      setViewAlpha(wordButton, 0.2f);

      scratchText = answerView.getText().toString() + " " + word;
      if (AppUtils.isSpeechTtsWordEnabled()) {
         // Only words that leave the answer short of the target are spoken; the word that
         // completes the answer is not.
         if (scratchText.trim().split(" ").length < targetWordCount) {
            speakText(word);
         }
      }
      backspaceButton.setVisibility(View.VISIBLE);
      checkAnswer(scratchText);
      // After all nine buttons are used on a sentence of more than nine words, the buttons are
      // refilled with the remaining words; a nine-word sentence gets no refill.
      if (selectedWords.size() == 9) {
         if (targetWordCount != 9) {
            setupWordButtons();

         }
      }
   }
}
