/*
 * Declares a text input and restates reading and writing the value from WebInput.
 */
package com.cyrinor.html.client.element;

public interface WebText extends WebInput {

	public String getValue();

	public void setValue(String value);
}
