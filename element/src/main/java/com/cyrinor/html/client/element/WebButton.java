/*
 * Declares a clickable input element that also exposes an image string.
 */
package com.cyrinor.html.client.element;

public interface WebButton extends WebInput {

	public void click();
	
	public String getImage ();
	
}
