/*
 * Declares one link parameter: a single name that may carry several values.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebLinkParameter {
	
	public String getName();
	
	public List<String> getValues();
	
}
