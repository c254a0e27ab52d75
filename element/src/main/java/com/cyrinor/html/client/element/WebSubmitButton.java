/*
 * Declares a submit button that can either submit or be clicked.
 */
package com.cyrinor.html.client.element;

public interface WebSubmitButton extends WebButton {

	public void submit();

	public void click();

}
