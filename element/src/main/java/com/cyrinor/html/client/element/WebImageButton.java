/*
 * Declares an image button that can submit or be clicked, on top of WebButton.
 */
package com.cyrinor.html.client.element;

public interface WebImageButton extends WebButton {

	public void submit();

	public void click();

}
