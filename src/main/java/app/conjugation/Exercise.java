package app.conjugation;

/**
 * One task of a training: the Russian sentence and its English counterpart, as the builders make
 * them, and the same task under the names that views.TrainingActivity reads. tense is the sentence
 * type (0 statement, 1 negative, 2 question), person the time (0 past, 1 present, 2 future) and
 * variant the grammatical person.
 */
public class Exercise {
	public String sentence;
	public String altSentence;
	public String punctuatedSentence;
	public String punctuatedAltSentence;
	public String translation;
	public String result;
	public String word;
	public String hint;
	public int tense;
	public int person;
	public int variant;
	public int firstNumber;
	public int secondNumber;

	public String prompt;
	public String answer;
	public String target;
	public String verb;
	public int sentenceType;

	/**
	 * Appends a word to both sentences, as the old TaskSentence.addSubToSentence did.
	 */
	public void addPair(String rusPart, String inoPart) {
		sentence = (sentence + " " + rusPart).replace("  ", " ");
		altSentence = altSentence + " " + inoPart;
	}
}
