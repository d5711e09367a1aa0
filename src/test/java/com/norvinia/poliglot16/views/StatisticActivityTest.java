/*
 * Robolectric tests for the statistics screen, reached through the progress button of a training
 * on lesson 1, level 2, whose goal is 40 points. Tests seed that level's counters in Setting, open
 * the training, check the button text, follow it to the statistics screen and read its text views.
 * A last test checks on its own the formatter that attaches the Russian word for points to a
 * number.
 */
package com.norvinia.poliglot16.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.config.AppUtils;
import app.conjugation.LessonState;
import app.core.Setting;

import com.norvinia.poliglot16.R;
import com.norvinia.poliglot16.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticActivityTest {

	@Before
	public void freshInstall() {
		FreshApp.freshInstall();
	}

	/** Lesson 1, level 2 (goal 40 points) in the training, then its progress button. */
	private StatisticActivity openFromTraining(String expectedButton) {
		// Built the same way the lesson list builds it, then passed as the serializable
		// "obj_lesson" extra.
		LessonState s = new LessonState();
		s.loadLesson(1);
		s.loadLevel(2);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class).putExtra("obj_lesson", s);
		TrainingActivity training = Robolectric.buildActivity(TrainingActivity.class, i).setup().get();
		TextView progress = training.findViewById(R.id.btnStatistic);
		// Before the click, the button shows a percentage while the level is unpassed and the raw
		// score once it is passed.
		assertEquals(expectedButton, progress.getText().toString());
		progress.performClick();
		Intent next = shadowOf(training).getNextStartedActivity();
		assertEquals(StatisticActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(StatisticActivity.class, next).setup().get();
	}

	private static String text(StatisticActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void progressButtonShowsPercentPointsLeftAndTheCounters() {
		Setting.putInt("score_1_2", 7);
		Setting.putInt("right_1_2", 9);
		Setting.putInt("wrong_1_2", 2);
		Setting.putInt("bestSeria_1_2", 5);
		// 7 of 40 points is 17.5%, shown as "17%"; 40 − 7 = 33 points are left.
		StatisticActivity a = openFromTraining("17%");
		assertEquals("Статистика урока 1.2", a.getTitle().toString());
		assertEquals("Выполнено 17%", text(a, R.id.tvPercent));
		assertEquals("Осталось 33 очка", text(a, R.id.tvRemain));
		// Right, wrong and best-series counts are shown as stored, independent of the score: 9
		// right here against a score of 7.
		assertEquals("Правильных ответов:\n9\nНеправильных ответов:\n2\nЛучшая серия:\n5", text(a, R.id.tvCommonStat));
	}

	@Test
	public void aPassedLevelShowsItsTotalInsteadOfPointsLeft() {
		// Status 1 marks level 2 as passed, so the screen shows the total 41 instead of the points
		// left.
		Setting.putInt("trainingStatus_1_2", 1);
		Setting.putInt("score_1_2", 41);
		StatisticActivity a = openFromTraining("41");
		assertEquals("Тренировка пройдена!", text(a, R.id.tvRemain));
		assertEquals("Всего очков: 41", text(a, R.id.tvPercent));
		assertEquals(View.GONE, a.findViewById(R.id.tvTips).getVisibility());
	}

	@Test
	public void pointsTakeTheRussianPluralOfTheirLastDigits() {
		// 1 and 21 take one form, 2 and 34 a second, and 5, 11, 12, 14 and 20 a third; 11 to 14
		// take the third form even though they end in 1, 2 or 4.
		String[] expected = {"1 очко", "21 очко", "2 очка", "34 очка", "5 очков", "11 очков", "12 очков", "14 очков", "20 очков"};
		for (String e : expected) {
			// The number is taken from the text before the space and formatted back.
			assertEquals(e, AppUtils.formatNumberWithWord(Integer.parseInt(e.split(" ")[0])));
		}
	}
}
