/*
 * Lazily loads bundled plist dictionaries through AppUtils.loadHashFromFile and keeps each in a
 * static field for the life of the process. The first call to a getter parses its file, and later
 * calls return the same map instance, so callers that modify a map change it for everyone. Getters
 * are not synchronized, so two threads making the first call together may each parse the file, and
 * the last assignment wins. If a load throws, the field stays null, and the next call tries again.
 */
package app.config;

import java.util.HashMap;

public class PlistCache {

    /**
     * Public, unlike the other fields, so code outside this class can assign it directly;
     * getEnVerbs then returns that value instead of loading the file.
     */
    public static HashMap<String, Object> verbsEn;
    private static HashMap<String, Object> verbsRu;
    private static HashMap<String, Object> verbsSpa;
    private static HashMap<String, Object> grammarListSpa;
    private static HashMap<String, Object> grammarCommonRu;
    private static HashMap<String, Object> helpVerbStringsEn;
    private static HashMap<String, Object> grammarListEn;
    private static HashMap<String, Object> exceptionVerbsSpa;
    private static HashMap<String, Object> grammarListEnRu;

    public static HashMap<String, Object> getEnRuGrammarList() {
        // Null is the only "not loaded" marker; if the parser yields a null root, the file is read
        // again on every call.
        if (grammarListEnRu == null) {
            grammarListEnRu = AppUtils.loadHashFromFile("EnRu_grammarList.plist");
        }
        return grammarListEnRu;
    }

    public static HashMap<String, Object> getEnGrammarList() {
        if (grammarListEn == null) {
            grammarListEn = AppUtils.loadHashFromFile("en_grammarList.plist");
        }
        return grammarListEn;
    }

    public static HashMap<String, Object> getEnHelpVerbStrings() {
        if (helpVerbStringsEn == null) {
            helpVerbStringsEn = AppUtils.loadHashFromFile("en_help_verb_strings.plist");
        }
        return helpVerbStringsEn;
    }

    public static HashMap<String, Object> getEnVerbs() {
        if (verbsEn == null) {
            verbsEn = AppUtils.loadHashFromFile("en_verbs.plist");
        }
        return verbsEn;
    }

    public static HashMap<String, Object> getRusCommonGrammar() {
        if (grammarCommonRu == null) {
            grammarCommonRu = AppUtils.loadHashFromFile("rus_common_grammar.plist");
        }
        return grammarCommonRu;
    }

    public static HashMap<String, Object> getRusVerbs() {
        if (verbsRu == null) {
            verbsRu = AppUtils.loadHashFromFile("rus_verbs.plist");
        }
        return verbsRu;
    }

    public static HashMap<String, Object> getSpaExceptionVerbs() {
        if (exceptionVerbsSpa == null) {
            // The name must match the bundled asset exactly as spelled. Otherwise the load throws.
            exceptionVerbsSpa = AppUtils.loadHashFromFile("spa_exeption_verbs.plist");
        }
        return exceptionVerbsSpa;
    }

    public static HashMap<String, Object> getSpaGrammarList() {
        if (grammarListSpa == null) {
            grammarListSpa = AppUtils.loadHashFromFile("spa_grammarList.plist");
        }
        return grammarListSpa;
    }

    public static HashMap<String, Object> getSpaVerbs() {
        if (verbsSpa == null) {
            verbsSpa = AppUtils.loadHashFromFile("spa_verbs.plist");
        }
        return verbsSpa;
    }
}
