package app.conjugation;

/**
 * One task of a training: the Russian sentence and its English counterpart, as the builders make
 * them, and the same task under the names that views.TrainingActivity reads. sentenceType is the
 * sentence type (0 statement, 1 negative, 2 question), time the time (0 past, 1 present, 2 future)
 * and person the grammatical person.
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
	public int sentenceType;
	public int time;
	public int person;
	public int firstNumber;
	public int secondNumber;

	public String prompt;
	public String answer;
	public String target;
	public String verb;

	/**
	 * Appends a word to both sentences, as the old TaskSentence.addSubToSentence did.
	 */
	public void addPair(String rusPart, String inoPart) {
		sentence = (sentence + " " + rusPart).replace("  ", " ");
		altSentence = altSentence + " " + inoPart;
	}
}
