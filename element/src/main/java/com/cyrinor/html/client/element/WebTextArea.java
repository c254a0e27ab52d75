/*
 * Declares a text area input whose value accessors override those of WebInput.
 */
package com.cyrinor.html.client.element;

public interface WebTextArea extends WebInput {

	@Override
	public String getValue();

	@Override
	public void setValue(String value);

}
