package com.cyrinor.html.client.element;

/**
 * Registered with WebClient.addWindowListener and removed with removeWindowListener.
 */
public interface WebWindowListener {

	/**
	 * Triggered when a new page is loaded into the <code>WebWindow</code>.
	 * 
	 * @param event
	 *            The window event.
	 */
	public void webWindowContentChanged(WebWindowEvent event);
}
