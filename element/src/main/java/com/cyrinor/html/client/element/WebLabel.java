/*
 * Label whose getFor value the runner matches against an input's ID; a null or empty value is
 * rejected.
 */
package com.cyrinor.html.client.element;

public interface WebLabel extends WebElement{
	String getFor();
}
