/*
 * Declares a radio input with its check value and checked state, and methods to check, uncheck or
 * click it.
 */
package com.cyrinor.html.client.element;

public interface WebRadioButton extends WebInput {

	public String getCheckValue();
	
	public boolean isChecked();
	
	public void check ();
	
	public void uncheck ();
	
	public void click ();
	
}
