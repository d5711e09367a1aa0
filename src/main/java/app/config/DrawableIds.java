/*
 * Gathers the drawable resource ids the screens use under names of their own, so callers read
 * DrawableIds fields instead of R.drawable directly. Several field names differ from the drawable
 * they point to; changing which image a screen shows means editing the right-hand side here.
 */
package app.config;

import com.norvinia.poliglot16.R;

public final class DrawableIds {
    public static final int answerRight = R.drawable.right_answer;
    public static final int answerWrong = R.drawable.wrong_answer;
    public static final int iconCheck = R.drawable.icon_check;
    public static final int iconCross = R.drawable.icon_cross;
    /**
     * LessonListAdapter shows this for any row whose status is not exactly "1", and iconCheck
     * otherwise.
     */
    public static final int iconNeutral = R.drawable.icon_neutral;
    /**
     * This field's name does not match its drawable, which is full_logo.
     */
    public static final int intro_picture = R.drawable.full_logo;
    public static final int logo = R.drawable.logo;
    public static final int personHintFirst = R.drawable.statement;
    public static final int personHintSecond = R.drawable.negative;
    public static final int personHintThird = R.drawable.question;
    public static final int progressButtonHelp = R.drawable.button;
    public static final int helpButtonActive = R.drawable.button_cancel;
    public static final int helpButtonDefault = R.drawable.button_help;
    public static final int tabNormal = R.drawable.button_tab;
    public static final int tabSelected = R.drawable.button_tab_selected;
    public static final int tenseCell = R.drawable.btn_word;
    public static final int tenseCellSelected = R.drawable.selected_table_help;
}
