/*
 * Parses a small plist whose dictionary holds a date followed by a string, to show that a date
 * element becomes a java.util.Date and that the parser goes on to read the key after it.
 */
package com.norvinia.plistparser;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PListParserTest {

	@Test
	public void aDateIsReadInItsIsoFormAndParsingGoesOn() {
		String xml = "<plist><dict><key>at</key><date>2012-01-02T03:04:05Z</date><key>name</key><string>a</string></dict></plist>";
		HashMap<?, ?> root = (HashMap<?, ?>) new PListParser(new ByteArrayInputStream(xml.getBytes())).root;
		// The trailing Z marks UTC, so the expected value is given as epoch milliseconds and does
		// not depend on the test machine's time zone.
		assertEquals(new Date(1325473445000L), root.get("at"));
		assertEquals("a", root.get("name"));
	}
}
