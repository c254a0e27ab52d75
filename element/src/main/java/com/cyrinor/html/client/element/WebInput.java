/*
 * Declares the base for form inputs: a name plus a value that can be read and set.
 */
package com.cyrinor.html.client.element;

public interface WebInput extends WebElement {
	
	public String getName();

	public String getValue();

	public void setValue(String value);
	
}
