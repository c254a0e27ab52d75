package com.cyrinor.html.client.element;

/**
 * Base of all page elements; getAttribute takes an HTML attribute name such as "type".
 */
public interface WebElement {
	
	public String getText();
	
	public boolean isEnabled();

	public boolean isDisplayed();
	
	public String getID();

	public String getName();
	
	public void click();

	public String getAttribute(String attributeName);

}
