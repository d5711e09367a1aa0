/*
 * Holds one exercise: the source and target sentences, their punctuated forms, and the verb,
 * person, tense and sentence type used.
 */
package com.norvinia.poliglot16;

public class TaskSentence
{
	public String sentenseTo;
	public String sentenseFrom;
	public String fullSentenseTo;
	public String fullSentenseFrom;
	public String currentInoVerb;
	public int numLico;
	public int numTense;
	public int typeSentence;
	public String subSentenceString;
	
	
	/**
	 * Appends a clause to each side. Only the source side has double spaces collapsed, so "a "
	 * plus "b" gives "a b".
	 */
	public void addSubToSentence (String strRusSub, String strInoSub)
	{
		sentenseFrom = sentenseFrom + " " + strRusSub;
		sentenseFrom = sentenseFrom.replace("  ", " ");
		sentenseTo = sentenseTo + " " + strInoSub;
	}
	
	

}
