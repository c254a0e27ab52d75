/*
 * Shared element contract; the runner uses getIndex as a column position and rejects -1.
 */
package com.cyrinor.html.client.element;

public interface WebElement {	
	String getText();
	boolean isEnabled();
	boolean isDisplayed();
	String getID();
	String getName();
	void click();
	String getAttribute(String anAttributeName);
	int getIndex();
}
