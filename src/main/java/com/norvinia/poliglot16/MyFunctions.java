/*
 * Static helpers shared across the app. Edition, language and lite status are derived from
 * substrings of the package name. Booleans and ints are read and written in the default
 * SharedPreferences, with false or 0 when missing. Plist assets are parsed into collections. A
 * single Grammar instance is kept in a static field. Every helper that reads preferences, assets
 * or the package name needs AppController.getContext() to be set.
 */
package com.norvinia.poliglot16;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.Log;

import com.norvinia.plistparser.PListParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Static helpers. Every method that reads prefs, assets or the package name needs
 * AppController.getContext() to be set.
 */
public class MyFunctions {

    /**
     * Null until loadGrammarObject runs; each call replaces it with a new instance.
     */
    public static Grammar objGrammar;
    public static final String NAME_APPSTORE = "google";

    public static String currentLang = "en";
    public static String currentVersion = "lite";

    public static void loadGrammarObject() {
        objGrammar = new Grammar();
    }

    /**
     * Returns the market URI for the running package, or an empty string for any store name other
     * than "google".
     */
    public static String getUrl_review() {

        String sPackName = AppController.getContext().getPackageName();
        String sResult = "";


        if (NAME_APPSTORE.equalsIgnoreCase("google"))
            sResult = "market://details?id="+sPackName;
        if (NAME_APPSTORE.equalsIgnoreCase("yandex")) {
        }

        if (NAME_APPSTORE.equalsIgnoreCase("yandex")) {
        }

        return sResult;
    }

    public static String getFullVersionLink() {

        String sResult = "";


        if (NAME_APPSTORE.equalsIgnoreCase("google"))
            sResult = "market://details?id=com.norvinia.poliglot16.full";
        if (NAME_APPSTORE.equalsIgnoreCase("yandex")) {
        }

        if (NAME_APPSTORE.equalsIgnoreCase("yandex")) {
        }

        return sResult;
    }

    /**
     * Case-insensitive substring test: any package name containing "lite", for example ending in
     * ".lite", counts as the lite edition.
     */
    public static boolean isLite() {
        String sPackName = AppController.getContext().getPackageName();
        sPackName = sPackName.toLowerCase();
        return sPackName.contains("lite");
    }

    /**
     * Masks out the screen-size bits. The size constants ascend from small to xlarge, so both
     * LARGE and XLARGE count as tablets.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Case-sensitive checks in fixed order: "spen" wins before "16.pro", and everything else falls
     * back to RuEn. For example, a package ending in "poliglot16.pro" yields "RuEnPro". The result
     * prefixes asset file names.
     */
    public static String getTypeLanguage() {
        String sTypeLang = AppController.getContext().getPackageName();

        if (sTypeLang.contains("spen"))
            sTypeLang = "SpEn"; //испанский с английским
        else if (sTypeLang.contains("16.pro"))
            sTypeLang = "RuEnPro"; //русско-английский про версия
        else
            sTypeLang = "RuEn"; //русско-английский
        return sTypeLang;
    }

    /**
     * Only two prefixes exist: "spa" for the SpEn edition and "rus" for every other package.
     */
    public static String getPrefixLanguage() {
        String sTypeLang = AppController.getContext().getPackageName();

        if (sTypeLang.contains("spen"))
            sTypeLang = "spa"; //испанский с английским
        else
            sTypeLang = "rus"; //русско-английский

        return sTypeLang;
    }

    /**
     * Picks the Russian plural form by last digits: endings 11-14, 0 and 5-9 take ochkov_stat,
     * ending 1 takes ochko_stat, and endings 2-4 take ochka_stat. For example, 12 gives ochkov, 21
     * gives ochko and 23 gives ochka.
     */
    public static String getStringNumScorePadeg (int nScore) {

        String sNum = "" + nScore;

        String sTmpFunction="";

        // The 11 to 14 endings are tested before the single-digit endings, so 11 takes ochkov
        // rather than ochko. The digit groups cover all ten last digits, so some form is always
        // chosen; -3 gives ochka as well, since only the text ending counts.
        if (sNum.endsWith("11") || sNum.endsWith("12") || sNum.endsWith("13") || sNum.endsWith("14")
                || sNum.endsWith("0") || sNum.endsWith("5") || sNum.endsWith("6") || sNum.endsWith("7") || sNum.endsWith("8") || sNum.endsWith("9")) {
            sTmpFunction = sNum+" "+AppController.getContext().getString(R.string.ochkov_stat);;
        } else {
            if (sNum.endsWith("1")) {
                sTmpFunction = sNum+" "+AppController.getContext().getString(R.string.ochko_stat);;
            }
            else {
                if (sNum.endsWith("2") || sNum.endsWith("3") || sNum.endsWith("4")) {
                    sTmpFunction = sNum + " "+AppController.getContext().getString(R.string.ochka_stat);;
                }
            }
        }
        return sTmpFunction;
    }

    /**
     * commit() writes synchronously, so a read right after this call sees the new value.
     */
    public static void saveToPrefBoolean(String sKey, boolean nValue) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean(sKey, nValue);
        ed.commit();
    }

    /**
     * Missing keys read as false, which is why lessons stay locked until a "lesson_completedN" key
     * is written.
     */
    public static boolean getFromPrefBoolean(String sKey) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        return sPref.getBoolean(sKey, false);
    }

    public static void saveToPrefInt(String sKey, int nValue) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt(sKey, nValue);
        ed.commit();
    }

    /**
     * Missing keys read as 0.
     */
    public static int getFromPrefInt(String sKey) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(AppController.getContext());
        return sPref.getInt(sKey, 0);
    }

    /**
     * Parses the whole asset with PListParser and casts the root to a map. A plist whose root is
     * not a dictionary throws ClassCastException.
     */
    public static HashMap<String, Object> getHashFromFile(String sFile) {
        AssetManager assetManager = AppController.getContext().getAssets();
        InputStream ims = null;
        try {
            ims = assetManager.open(sFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PListParser parser = new PListParser(ims);

        HashMap<String, Object> hashTmp = new HashMap<>();
        hashTmp = (HashMap) parser.root;
        Log.v("load_plist", "HashMap "+sFile);
        return hashTmp;
    }

    public static ArrayList<Object> getArrayFromFile(String sFile){
        return getArrayFromFile(sFile, "object");
    }

    /**
     * Same as getHashFromFile, but the plist root must be an array.
     */
    public static ArrayList<Object> getArrayFromFile(String sFile, String returnType) {
        AssetManager assetManager = AppController.getContext().getAssets();
        InputStream ims = null;
        try {
            ims = assetManager.open(sFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PListParser parser = new PListParser(ims);

        ArrayList<Object> arrayTmp = new ArrayList<>();
        arrayTmp = (ArrayList) parser.root;
        Log.v("load_plist", "array "+sFile);
        return arrayTmp;
    }

    /**
     * Both bounds are inclusive: getRnd(0, 30) returns 0 to 30. When max is below min the bound is
     * zero or negative, and nextInt throws IllegalArgumentException.
     */
    public static int getRnd (int min, int max){
        Random r = new Random();
        return r.nextInt(max - min + 1) + min;
    }

    /**
     * Upper-cases the first character and then trims, so " abc" becomes "abc" with no capital. An
     * empty string throws on substring.
     */
    public static String upcaseString(String sString) {
        String upperString = sString.substring(0, 1).toUpperCase() + sString.substring(1);
        return upperString.trim();
    }


    public static boolean getYesOrNo() {

        boolean result = false;

        // tmp ranges over 1 to 31. The multiples of 5 among them are 5, 10, 15, 20, 25 and 30, so
        // the result is true 6 times in 31, about 19%.
        int tmp = getRnd(0, 30)+1;

        if (tmp%5 == 0)
            result = true;

        return result;
    }

    /**
     * Defaults to true when the key is absent, unlike getFromPrefBoolean.
     */
    public static boolean prefVisualTip() {

        Boolean result = PreferenceManager.getDefaultSharedPreferences(AppController.getContext())
                .getBoolean("visualTip", true);

        return result;
    }

    /**
     * Both text-to-speech switches default to off.
     */
    public static boolean prefSpeechTTS () {

        Boolean result = PreferenceManager.getDefaultSharedPreferences(AppController.getContext())
                .getBoolean("speechTTS", false);

        return result;
    }

    public static boolean prefSpeechTTS_word () {

        Boolean result = PreferenceManager.getDefaultSharedPreferences(AppController.getContext())
                .getBoolean("speechTTS_word", false);

        return result;
    }

    /**
     * Automatic advance defaults to on.
     */
    public static boolean prefAutoToNext () {

        Boolean result = PreferenceManager.getDefaultSharedPreferences(AppController.getContext())
                .getBoolean("auto_to_next", true);

        return result;
    }

    /**
     * The delay is stored as a string, default "1000", and parsed here. A non-numeric value throws
     * NumberFormatException.
     */
    public static int prefTimeToNext () {

        String sRes = PreferenceManager.getDefaultSharedPreferences(AppController.getContext())
                .getString("time_to_next", "1000");

        int result = Integer.parseInt(sRes);

        return result;
    }
}
