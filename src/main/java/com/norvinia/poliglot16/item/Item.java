/*
 * Common type for list items, where isSection reports whether an item is a section.
 */
package com.norvinia.poliglot16.item;

public interface Item 
{
	public boolean isSection();
}
