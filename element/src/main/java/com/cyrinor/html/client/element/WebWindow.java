/*
 * Declares a browser window holding a page, which can also be read as an HTML page. Callers read
 * and set a last-used time, and can check whether any page is loaded.
 */
package com.cyrinor.html.client.element;

public interface WebWindow {

	public String getName();

	public WebPage getPage();

	public WebHTMLPage getHTMLPage();

	public long getLastUsedTime();

	public void setLastUsedTime(long time);

	public boolean containsPage();

}
