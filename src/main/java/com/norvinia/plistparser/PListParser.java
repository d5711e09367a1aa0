/*
 * Reads an XML property list from a stream into plain Java objects: dict becomes HashMap<String,
 * Object>, array becomes ArrayList<Object>, and leaf tags become String, Integer, Boolean, byte[],
 * Date or Float. The constructor parses at once, so root is ready when it returns. A stack holds
 * the containers still open, and each new value is added to the container on top, under the most
 * recent key when that container is a map. A container is popped at its end tag, so later values
 * go back to its parent.
 */
package com.norvinia.plistparser;

import android.util.Base64;
import android.util.Xml;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;

public class PListParser 
{
	/**
	 * Becomes true only when a plist start tag is seen. Any other start tag before that throws,
	 * which ends parsing through the catch below and reaches the caller.
	 */
	public Boolean isValidPList = false;
	/**
	 * Open dict and array containers, innermost on top; each parse call starts a new stack.
	 */
	Stack<Object> stack = null;
	/**
	 * Set once, from the top of the stack when the first element after plist is read, so a
	 * top-level dict or array holds the whole tree.
	 */
	public Object root = null;
	
	public class PListInvalidException extends Exception 
	{
		private static final long serialVersionUID = 1L;
	
		public PListInvalidException(String err) 
		{
	        super(err);
	    }
	}
	
	public class PListConstants 
	{
		public static final String TAG_PLIST 		   = "plist";
		public static final String TAG_PLIST_ARRAY     = "array";
		public static final String TAG_DICT 		   = "dict";
		public static final String TAG_KEY 			   = "key";
		public static final String TAG_STRING 		   = "string";
		public static final String TAG_INTEGER 		   = "integer";
		public static final String TAG_BOOL_TRUE 	   = "true";
		public static final String TAG_BOOL_FALSE 	   = "false";
		public static final String TAG_DATE 		   = "date";
		public static final String TAG_DATA 		   = "data";
		public static final String TAG_REAL 		   = "real";
	}
	
	public PListParser(InputStream input)
	{
		parse(input);
	}
	
	public void parse(InputStream input)
	{
		XmlPullParser parser = Xml.newPullParser();
		try 
		{
			// A null encoding lets the pull parser work it out from the XML declaration or the
			// stream.
			parser.setInput(input, null);
			int event = parser.getEventType();
			boolean done = false;
			// Last key text read; it is never cleared, so it carries over until the next key tag,
			// and it is ignored while the top container is an array.
			String key = null;
			stack = new Stack<Object>();
			
			while (event != XmlPullParser.END_DOCUMENT && !done)
			{
				String name = null;
				switch (event)
				{
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						name = parser.getName();
						if (name.equalsIgnoreCase(PListConstants.TAG_PLIST))
							isValidPList = true;
						else
						{
							if (!isValidPList)
								throw new PListInvalidException("File not valid PList.");
					
							if (name.equalsIgnoreCase(PListConstants.TAG_DICT))
							{
								HashMap<String, Object> tmpDict = new HashMap<String, Object>();
								// The new dict is added to its parent first and then pushed, so
								// values read before its end tag go into it; for the top-level
								// dict the stack is still empty, so it is only pushed.
								pushObjectToTopContainer(key, tmpDict);
								stack.push(tmpDict);
			
							}
							else if (name.equalsIgnoreCase(PListConstants.TAG_PLIST_ARRAY))
							{
								ArrayList<Object> tmpArr = new ArrayList<Object>();
								pushObjectToTopContainer(key, tmpArr);
								stack.push(tmpArr);
							}
			
							else if (name.equalsIgnoreCase(PListConstants.TAG_KEY))
							{
								// nextText reads the text and leaves the parser on the closing
								// tag, so the next() at the loop end steps past it and leaf end
								// tags never reach the END_TAG case.
								key = parser.nextText();
							}
							else if (name.equalsIgnoreCase(PListConstants.TAG_INTEGER))
							{
								// Only decimal integer text works; text such as "12.5" or a number
								// outside the int range throws and ends parsing.
								pushObjectToTopContainer(key, new Integer(parser.nextText()));
							}
							else if (name.equalsIgnoreCase(PListConstants.TAG_STRING))
							{
								pushObjectToTopContainer(key, parser.nextText());
							}
							else if (name.equalsIgnoreCase(PListConstants.TAG_BOOL_FALSE))
							{
								pushObjectToTopContainer(key, false);
							}
							else if (name.equalsIgnoreCase(PListConstants.TAG_BOOL_TRUE))
							{
								pushObjectToTopContainer(key, true);
							}
							else if (name.equalsIgnoreCase(PListConstants.TAG_DATA))
							{
								byte[] data = Base64.decode(parser.nextText(), Base64.DEFAULT);
								pushObjectToTopContainer(key, data);
							}
							else if (name.equalsIgnoreCase(PListConstants.TAG_DATE))
							{
								// Text that does not start in this UTC layout with a literal Z
								// throws from parse.
								SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
								isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
								Date dt = isoFormat.parse(parser.nextText().trim());
								pushObjectToTopContainer(key, dt);
							}
							else if (name.equalsIgnoreCase(PListConstants.TAG_REAL))
							{
								// The value is kept as a float, so text with more digits than
								// float precision is rounded.
								Float val = Float.parseFloat(parser.nextText().trim());
								pushObjectToTopContainer(key, val);
							}
							if (root == null)
								root = stack.peek();
						}
						break;
					case XmlPullParser.END_TAG:
						name = parser.getName();
						if (name.equalsIgnoreCase(PListConstants.TAG_DICT)
								|| name.equalsIgnoreCase(PListConstants.TAG_PLIST_ARRAY))
						{
							// The empty check keeps an unmatched closing tag from popping an empty
							// stack.
							if (!stack.empty())
							{
								stack.pop();
							}
						}
						// Stopping at the plist end tag ends the loop even if more XML follows.
						if (name.equalsIgnoreCase(PListConstants.TAG_PLIST))
							done = true;
						break;
					case XmlPullParser.END_DOCUMENT:
						break;
				}
				event = parser.next();
			}
		} 
		catch (Exception ex)
		{
			// Every error lands here, including a missing plist tag and bad number or date text.
			// Parsing stops, and the caller gets the error instead of a partial root.
			throw new RuntimeException(ex);
		}
	}

	@SuppressWarnings("unchecked")
	private void pushObjectToTopContainer(String key, Object object)
	{
		if (!stack.empty())
		{
			Object topContainer = stack.peek();
			if (topContainer != null)
			{
				if (topContainer.getClass() == ArrayList.class)
				{
					ArrayList<Object> arr = (ArrayList<Object>)topContainer;
					arr.add(object);
				}
				else if (topContainer.getClass() == HashMap.class)
				{
					HashMap<String, Object> dict = (HashMap<String, Object>)topContainer;
					dict.put(key, object);
				}
			}
		}
	}
}
