/*
 * Gathers the string resource ids the screens read under names of their own, so code refers to
 * StringIds fields instead of R.string. Most field names differ from their resource names. The
 * field name is what callers use, while the resource name is what the string resources define, so
 * a rename on either side has to be matched here. Field names are kept as they stand, mixed case
 * included.
 */
package app.config;

import com.norvinia.poliglot16.R;

public final class StringIds {
    public static final int activate_title = R.string.title_activate;
    public static final int appName = R.string.app_name;
    public static final int bestStreak = R.string.best_seria;
    public static final int currentLessonPrefix = R.string.currentLessonPrefix;
    public static final int custom_pay_rustore = R.string.custom_pay_rustore;
    public static final int item1Subtitle = R.string.item1Subtitle;
    public static final int item1Title = R.string.item1Title;
    public static final int item2Subtitle = R.string.item2Subtitle;
    public static final int item2Title = R.string.item2Title;
    public static final int item3Subtitle = R.string.item3Subtitle;
    public static final int item3Title = R.string.item3Title;
    public static final int item4Subtitle = R.string.item4Subtitle;
    public static final int item4Title = R.string.item4Title;
    public static final int lesson = R.string.training_lesson;
    public static final int lessonCompleted = R.string.vse_tren_proideny_go_to_lessons;
    public static final int lessonTitle = R.string.urok;
    public static final int level_locked = R.string.vipolnite_predidush_tren;
    public static final int levelCompleted = R.string.stat_tren_proidena;
    public static final int menuHeader = R.string.menuHeader;
    public static final int no = R.string.net;
    public static final int pointsToNextLevel = R.string.ostalos;
    public static final int progress = R.string.vipolneno;
    public static final int reset_statistic_question = R.string.sbrosit_statistiku;
    public static final int rightAnswers = R.string.vsego_prav;
    public static final int rules = R.string.gram_spravka;
    public static final int rules_item = R.string.konspekt;
    /**
     * This one sits apart from wordFew and wordMany further down; the three point at separate
     * resources, so a change to one of that group does not reach the other two.
     */
    public static final int wordOne = R.string.ochko_stat;
    public static final int startLabel = R.string.nachat;
    public static final int statistic_reset_done = R.string.stat_sbroshena;
    public static final int statisticTitle = R.string.stat_uroka;
    public static final int trainings = R.string.trainings_by_tema;
    public static final int trainingTitle = R.string.trenirovkа;
    public static final int ttsSelected = R.string.ttsSelected;
    public static final int u = R.string.u;
    public static final int wordFew = R.string.ochka_stat;
    public static final int wordMany = R.string.ochkov_stat;
    public static final int wrongAnswers = R.string.vsego_neprav;
    public static final int yes = R.string.da;
}
