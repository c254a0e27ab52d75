package com.cyrinor.html.client.element;

/**
 * A response reduced to its content, url and HTTP method; unlike WebPage it has no status code.
 */
public interface WebResponse {

	/**
	 * Get the content of this <code>WebResponse</code>
	 * 
	 * @return The content.
	 */
	public String getContentAsString();

	/**
	 * Get the url of this <code>WebResponse</code>
	 * 
	 * @return The url.
	 */
	public String getUrl();
	
	/**
	 * Get the http method used to perform this <code>WebResponse</code>
	 * 
	 * @return The http method.
	 */
	public String getMethod();
}
