/*
 * Gathers the layout resource ids the screens inflate under names of their own. The bindings pass
 * activityMainMenu and activityListTrainings, and LessonListAdapter inflates itemLayout for each
 * row.
 */
package app.config;

import com.norvinia.poliglot16.R;

public final class LayoutIds {
    public static final int activity_activate = R.layout.activity_activate;
    public static final int activity_intro = R.layout.activity_intro;
    public static final int activityListTrainings = R.layout.activity_list_trainings;
    public static final int activityMainMenu = R.layout.activity_main_menu;
    public static final int activityPolicy = R.layout.activity_policy;
    public static final int activityRules = R.layout.activity_rules;
    public static final int activityStatistic = R.layout.activity_statistic;
    public static final int headerLayout = R.layout.header_layout;
    public static final int itemLayout = R.layout.item_layout;
    /**
     * This points at the training layout, not at a layout of its own.
     */
    public static final int resultScreen = R.layout.activity_training;
}
