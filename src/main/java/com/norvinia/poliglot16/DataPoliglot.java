/*
 * Holds the app's word and grammar tables, each read from a plist file through
 * MyFunctions.getHashFromFile. Each getter loads its file on the first call and keeps the map in a
 * static field, so later calls from any screen get the same map without reading the file again.
 * Because the map is shared, a change made by one caller is seen by all the others. A null result
 * from the loader is not kept, so the next call loads again.
 */
package com.norvinia.poliglot16;

import java.util.HashMap;

public class DataPoliglot {

	private static HashMap<String, Object> helpVerbStringsList;
	private static HashMap<String, Object> hashSpaGrammarList;
	/**
	 * This field is public, so code can read it directly, but it stays null until getHashInoVerbs
	 * has run.
	 */
	public static HashMap<String, Object> hashInoVerbs;
	private static HashMap<String, Object> hashRusVerbs;
	private static HashMap<String, Object> hashSpaExeptionVerbs;
	private static HashMap<String, Object> hashSpaVerbs;
	// common grammar словарь
	private static HashMap<String, Object> hashCommonGrammar;
	private static HashMap<String, Object> hashEngHelpVerbs;
	private static HashMap<String, Object> hashEngGrammarList;

	public static HashMap<String, Object> getHashInoVerbs() {
		if (hashInoVerbs == null)
			hashInoVerbs = MyFunctions
					.getHashFromFile("en_verbs.plist");
		return hashInoVerbs;
	}

	public static HashMap<String, Object> getHashRusVerbs() {
		if (hashRusVerbs == null)
			hashRusVerbs = MyFunctions
					.getHashFromFile("rus_verbs.plist");
		return hashRusVerbs;
	}

	public static HashMap<String, Object> getHashSpaVerbs() {
		if (hashSpaVerbs == null)
			hashSpaVerbs = MyFunctions
					.getHashFromFile("spa_verbs.plist");
		return hashSpaVerbs;
	}

	public static HashMap<String, Object> getHashSpaGrammarList() {
		if (hashSpaGrammarList == null)
			hashSpaGrammarList = MyFunctions
					.getHashFromFile("spa_grammarList.plist");
		return hashSpaGrammarList;
	}

	/**
	 * The map is kept in hashCommonGrammar and loaded from rus_common_grammar.plist.
	 */
	public static HashMap<String, Object> getHashRusGrammar() {
		if (hashCommonGrammar == null)
			hashCommonGrammar = MyFunctions
					.getHashFromFile("rus_common_grammar.plist");
		return hashCommonGrammar;
	}

	public static HashMap<String, Object> getHashEngHelpVerbs() {
		if (hashEngHelpVerbs == null)
			hashEngHelpVerbs = MyFunctions
					.getHashFromFile("en_help_verb_strings.plist");
		return hashEngHelpVerbs;
	}

	public static HashMap<String, Object> getHashEngGrammarList() {
		if (hashEngGrammarList == null)
			hashEngGrammarList = MyFunctions
					.getHashFromFile("en_grammarList.plist");
		return hashEngGrammarList;
	}

	public static HashMap<String, Object> getHashSpaExeptionVerbs() {
		if (hashSpaExeptionVerbs == null)
			hashSpaExeptionVerbs = MyFunctions
					.getHashFromFile("spa_exeption_verbs.plist");
		return hashSpaExeptionVerbs;
	}


}
