/*
 * Declares one option of a select box, with its selected state, name, value, any attribute by
 * name, and a click.
 */
package com.cyrinor.html.client.element;

public interface WebSelectboxOption {
	
	public boolean isSelected ();
	
	public void click ();
	
	public String getName();
	
	public String getValue ();
	
	public String getAttribute(String attributeName);
	
}
