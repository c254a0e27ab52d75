package com.cyrinor.html.client.element;

import java.util.List;

/**
 * A name with a list of values, the same shape as WebLinkParameter.
 */
public interface WebParameter {

	/**
	 * Returns the name of this <code>WebParameter</code>.
	 * 
	 * @return name
	 */
	public String getName();

	/**
	 * Returns the values of this <code>WebParameter</code>.
	 * 
	 * @return values
	 */
	public List<String> getValues();
}
