/*
 * Declares a checkbox input with its check value and checked state, and methods to set, clear or
 * click it.
 */
package com.cyrinor.html.client.element;

public interface WebCheckbox extends WebInput{
	
	public String getCheckValue();

	public boolean isChecked();
	
	public void check ();
	
	public void uncheck();
	
	public void click();

}
