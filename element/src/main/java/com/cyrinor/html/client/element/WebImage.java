/*
 * Declares an image element whose only added accessor returns its source string.
 */
package com.cyrinor.html.client.element;

public interface WebImage extends WebElement {
	
	public String getSource();

}
