/*
 * Stores the chosen theme's style name in settings and applies it when an activity starts.
 * setTheme saves the name and restarts the activity. Outside the main menu it also raises
 * needsRecreate; nothing here clears it. applyTheme resolves the saved name to a style resource at
 * runtime.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.norvinia.poliglot16.views.MainMenuActivity;

import app.config.IdsGroupThree;

public class ThemeManager {

    public static boolean needsRecreate = false;

    public static void setTheme(Activity activity, String newTheme) {
        Setting.putString("current_theme", newTheme);
        recreateActivity(activity);
        if (!activity.getClass().equals(MainMenuActivity.class)){
            needsRecreate = true;
        }
    }

    private static String getThemeName() {
        String theme = Setting.getString("current_theme");
        // The light theme name is the fallback, so isDarkTheme is false until a theme is saved.
        if (theme == null) {
            theme = "PoliglotLightTheme";
        }
        return theme;
    }

    public static boolean isDarkTheme() {
        return getThemeName().equalsIgnoreCase("PoliglotDarkTheme");
    }

    public static void applyTheme(Activity activity) {
        String theme = Setting.getString("current_theme");
        // getIdentifier returns 0 when no style has that name. An unset or empty theme uses
        // IdsGroupThree.defaultTheme instead.
        if (theme != null && theme.length() > 0) {
            int resourceId = activity.getResources().getIdentifier(theme, "style", activity.getPackageName());
            activity.setTheme(resourceId);
        } else {
            activity.setTheme(IdsGroupThree.defaultTheme);
        }
    }

    /**
     * Finishes the activity and starts a fresh instance of the same class, which picks up the
     * saved theme when it is created.
     */
    public static void recreateActivity(Activity activity) {
        activity.finish(); // Завершаем текущую активность

        // Перезапускаем активность с новой темой
        Intent intent = new Intent(activity, activity.getClass());
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
