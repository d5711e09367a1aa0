/*
 * Static helpers shared across the app: they read bundled plist assets, bridge the default
 * SharedPreferences into the Setting store, derive edition flags from the package name, and supply
 * small random and text utilities. Most methods reach Android through AppController.getContext(),
 * so that context must be available before they are called. The preference readers come in two
 * kinds: isPreferenceEnabled and getPreferenceInt consult Setting first and copy a value over from
 * SharedPreferences on first use, while the is...Enabled and getTimeToNextMs readers go to
 * SharedPreferences directly. sentenceGenerator stays null until initSentenceGenerator runs.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.Log;

import app.conjugation.SentenceGenerator;
import com.norvinia.plistparser.PListParser;
import app.core.Setting;

import com.norvinia.poliglot16.AppController;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class AppUtils {
    /**
     * Shared instance set only by initSentenceGenerator, which replaces any earlier instance on
     * each call; code reading it must run after that call.
     */
    public static SentenceGenerator sentenceGenerator;

    public static ArrayList<Object> loadArray(String fileName){
        // Passes a fixed mode string that loadArrayFromAsset does not use, so both methods behave
        // the same.
        return loadArrayFromAsset(fileName, "object");
    }

    /**
     * mode is ignored. If the asset cannot be opened, the error is logged and PListParser throws
     * on the null stream. The cast throws if the root is not a list.
     */
    public static ArrayList<Object> loadArrayFromAsset(String fileName, String mode){
        AssetManager assetManager = AppController.getContext().getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            Log.v("getArrayFromFile", e.getLocalizedMessage());
        }
        PListParser plistReader = new PListParser(is);
        ArrayList<Object> arrayTmp = (ArrayList<Object>) plistReader.root;
        Log.v("load_plist", "array "+fileName+" arrayTmp " + arrayTmp);

        return arrayTmp;

    }

    public static boolean isPreferenceEnabled(String name){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        boolean result = false;
        // Setting wins once the key exists there. The first read copies the SharedPreferences
        // boolean into Setting as 1 or 0, so later changes made only in SharedPreferences are not
        // seen for that key.
        if(!Setting.exists(name)){
            result = sharedPreferences.getBoolean(name, false);
            Setting.putInt(name, result?1:0);
        } else {
            result = Setting.getInt(name)==1;
        }
        return result;
    }

    public static int getPreferenceInt(String name){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        int result = 0;
        // Same bridging as isPreferenceEnabled: a key missing from both stores yields 0, and that
        // 0 is stored in Setting.
        if(!Setting.exists(name)){
            result = sharedPreferences.getInt(name, 0);
            Setting.putInt(name, result);
        } else {
            result = Setting.getInt(name);
        }
        return result;
    }

    /**
     * The plist root must be a dictionary or the cast throws. Open failures are logged, then the
     * parser throws on the null stream.
     */
    public static HashMap<String, Object> loadHashFromFile(String fileName){
        AssetManager assetManager = AppController.getContext().getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(fileName);
        } catch (IOException e) {
            Log.v("getHashFromFile", e.getLocalizedMessage());
            e.printStackTrace();
        }
        PListParser plistReader = new PListParser(is);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap = (HashMap<String, Object>) plistReader.root;
        Log.v("load_plist", "HashMap " + fileName);


        return hashMap;
    }

    public static int getDrawableId(String imageName){
        // Removes every ".png" occurrence, then looks the name up as a mipmap in this package;
        // getIdentifier returns 0 when no such resource exists.
        imageName = imageName.replace(".png", "");

            return AppController.getContext().getResources()
                    .getIdentifier(imageName, "mipmap", AppController.getContext().getPackageName());

    }

    public static String getLanguagePrefix(){
        String langPrefix = "rus";
        String packageName = AppController.getContext().getPackageName();
        if(packageName.contains("spen")){
            langPrefix = "spa";
        }
        return langPrefix;
    }

    public static int randomInt(int floor, int ceiling){
        // Both bounds are inclusive: floor 0 and ceiling 30 call nextInt(31), giving 0 to 30. A
        // ceiling below the floor makes the bound non-positive and nextInt throws.
        return new Random().nextInt((ceiling - floor) + 1) + floor;
    }

    public static String getStringResource(int resId){
        return AppController.getContext().getString(resId);
    }

    public static String capitalize(String str){
        // An empty string throws on substring(0, 1). The trim runs after the uppercasing, so for "
        // abc" the space is "uppercased" and then trimmed, giving "abc".
        String tmpStr = str.substring(0, 1).toUpperCase() + str.substring(1);
        tmpStr = tmpStr.trim();
        return tmpStr;
    }

    // Appends the plural form matching the number (one / few / many)
    public static String formatNumberWithWord(int num) {
        String str = "";
        String numStr = num + "";
        // The endings 11 to 14 are tested first so they take the many word rather than one or few;
        // for example 21 gives one, 112 gives many and 23 gives few. Every final digit falls into
        // one of the three branches, so the result is never empty.
        if (numStr.endsWith("11") || numStr.endsWith("12") || numStr.endsWith("13") || numStr.endsWith("14") || (numStr.endsWith("0")) || (numStr.endsWith("5") || (numStr.endsWith("6"))) || (numStr.endsWith("7") || (numStr.endsWith("8"))) || (numStr.endsWith("9"))) {
            str = numStr + " " + AppController.getContext().getString(StringIds.wordMany);
        } else if (numStr.endsWith("1")) {
            str = numStr + " " + AppController.getContext().getString(StringIds.wordOne);
        } else if (numStr.endsWith("2") || numStr.endsWith("3") || numStr.endsWith("4")) {
            str = numStr + " " + AppController.getContext().getString(StringIds.wordFew);
        }

        return str;
    }

    public static String getAppEdition(){
        // The checks run in order and the first match wins, so a name containing "spen" is SpEn
        // even if it also matches a later test; unlike isFullVersion, the matching is
        // case-sensitive.
        String result = "RuEn";
        String packageName = AppController.getContext().getPackageName();
        if(packageName.contains("spen")){
            result = "SpEn";
        } else if(packageName.contains("16.pro")){
            result = "RuEnPro";
        } else if(packageName.contains("ru_spain")){
            result = "RuSp";
        } else if(packageName.contains("enru_full") || packageName.contains("enru")){
            result = "EnRu";
        }
        return result;
    }

    public static boolean rollOneInFive(){
        // randomInt(0, 30)+1 gives 1 to 31, and 6 of those 31 values (5, 10 … 30) are multiples of
        // 5, so the chance is 6/31, about 19%.
        return ((randomInt(0, 30)+1) % 5)==0;
    }

    public static boolean isFullVersion(){
        return AppController.getContext().getPackageName().toLowerCase().contains("full");
    }

    public static boolean isLiteVersion(){
        return AppController.getContext().getPackageName().toLowerCase().contains("lite");
    }

    public static boolean isRuEnProEdition(){
        return AppUtils.getAppEdition().equalsIgnoreCase("RuEnPro");
    }

    public static boolean isTablet(Context context) {
        // The masked size is compared numerically, so both large and xlarge layouts count as a
        // tablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPaidPackage(Context context){
        boolean result = false;
        String packageName = context.getPackageName().toLowerCase();
        // Only exact package names match, with no substring test, unlike isFullVersion and
        // getAppEdition.
        if(packageName.equalsIgnoreCase("com.norvinia.poliglot16.ru_spain")
            || packageName.equalsIgnoreCase("com.norvinia.poliglot16.full")
                || packageName.equalsIgnoreCase("com.norvinia.poliglot16.pro")){
            result = true;
        }

        return result;
    }

    public static void initSentenceGenerator(){
        sentenceGenerator = new SentenceGenerator();
    }

    public static boolean isAutoToNextEnabled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        // These readers bypass Setting, so values written by setBooleanPreference do not affect
        // them; note the differing defaults (true here and for visualTip, false for both TTS
        // keys).
        return sharedPreferences.getBoolean("auto_to_next", true);
    }

    public static boolean isSpeechTtsEnabled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        return sharedPreferences.getBoolean("speechTTS", false);
    }

    public static boolean isSpeechTtsWordEnabled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        return sharedPreferences.getBoolean("speechTTS_word", false);
    }

    public static int getTimeToNextMs() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        // The value is stored as a string; a non-numeric entry makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(sharedPreferences.getString("time_to_next", "1000"));
    }

    public static boolean isVisualTipEnabled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        return sharedPreferences.getBoolean("visualTip", true);
    }

    public static void setBooleanPreference(String key, boolean b){
        // Writes only to Setting, which isPreferenceEnabled checks first, so this value overrides
        // whatever SharedPreferences holds for the key.
        Setting.putInt(key, b?1:0);
    }

    public static void setIntPreference(String key, int value){
        Setting.putInt(key, value);
    }
}
