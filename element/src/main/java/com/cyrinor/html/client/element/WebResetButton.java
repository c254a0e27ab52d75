/*
 * Declares a reset button whose click is its only added operation.
 */
package com.cyrinor.html.client.element;

public interface WebResetButton extends WebButton {

	public void click();

}
