/*
 * A list row that is never a section, carrying a title, a subtitle and an access value, all fixed
 * when it is built.
 */
package com.norvinia.poliglot16.item;

public class EntryItem implements Item 
{

	public final String title;
	public final String subtitle;
	public final Integer access;
	
	public EntryItem(String title, String subtitle, Integer access) {
		this.title = title;
		this.subtitle = subtitle;
		this.access = access;
	}

	@Override
	public boolean isSection() {
		return false;
	}

}
