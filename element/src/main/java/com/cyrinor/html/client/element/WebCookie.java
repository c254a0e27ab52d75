/*
 * Declares a read-only cookie seen as a name and value pair.
 */
package com.cyrinor.html.client.element;

public interface WebCookie {

	public String getName();

	public String getValue();

}
