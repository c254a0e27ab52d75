/*
 * Declares a span element and restates click and getText, which @Override shows come from a
 * supertype.
 */
package com.cyrinor.html.client.element;

public interface WebSpan extends WebElement {

	@Override
	public void click();
	
	@Override
	public String getText();
}
