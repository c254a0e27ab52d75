/*
 * Declares a link element with its text, image, target and parameters. The link can be clicked and
 * checked for whether it is displayed.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebLink extends WebElement {

	public String getText();

	public String getImage();

	public String getTarget();
	
	public List<WebLinkParameter> getParameters();
	
	public void click();
	
	public boolean isDisplayed();

}
