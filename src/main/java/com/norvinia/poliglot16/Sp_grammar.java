package com.norvinia.poliglot16;

public class Sp_grammar
{

	/**
	 * Has an empty body, so calling it has no effect.
	 */
	public void generateLessonNumber()
	{
	}
}
