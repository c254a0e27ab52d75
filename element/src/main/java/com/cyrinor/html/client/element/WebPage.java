package com.cyrinor.html.client.element;

import java.io.InputStream;

/**
 * Any loaded content; getStatusCode gives the HTTP status and getContentStream the raw body.
 */
public interface WebPage {
	
	public String getContentType();
	
	public int getStatusCode ();
	
	public InputStream getContentStream();

	public String getURL();

	public boolean isHTML();

	public String getSource();
	
	/**
	 * Retrieve values of the content attribute used in specific meta tags.
	 * 
	 * @param tag The html meta tag to search for.
	 * @param parameter The attribute of the html meta tag.
	 * @return The content of the element matched by tag and parameter.
	 */
	public String[] getMetaTagContent (String tag, String parameter);
}
