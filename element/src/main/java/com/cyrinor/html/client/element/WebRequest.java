package com.cyrinor.html.client.element;

/**
 * The request behind a WebWindowEvent, exposing only method and query string.
 */
public interface WebRequest {

	/**
	 * Get the http method used for this <code>WebRequest</code>.
	 * 
	 * @return method
	 */
	public String getMethod();
	
	/**
	 * Get the query string of the url of this <code>WebRequest</code>.
	 * 
	 * @return query string
	 */
	public String getQueryString();
}
