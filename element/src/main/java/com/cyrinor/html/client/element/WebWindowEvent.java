package com.cyrinor.html.client.element;

/**
 * Passed to WebWindowListener.webWindowContentChanged.
 */
public interface WebWindowEvent {

	/**
	 * Returns the original request for this <code>WebWindowEvent</code>.
	 * 
	 * @return The original request.
	 */
	public WebRequest getRequest();
}
