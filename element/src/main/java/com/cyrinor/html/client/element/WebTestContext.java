package com.cyrinor.html.client.element;

import java.util.List;

/**
 * Settings shared by a test run: cookies, base url and auto-refresh.
 */
public interface WebTestContext {

	/**
	 * Whether cookies are used or not.
	 * 
	 * @return whether cookies are used.
	 */
	public boolean hasCookies();

	/**
	 * Gets the cookies defined within the context.
	 * 
	 * @return The cookies.
	 */
	public List<WebCookie> getCookies();

	public void clearCookies();

	public void addCookie(WebCookie cookie);

	/**
	 * Adds cookies from a list of cookies to the test context.
	 */
	public void addCookies(List<WebCookie> cookies);

	/**
	 * Accepting cookies is a separate flag from hasCookies.
	 */
	public boolean isAcceptCookies();

	public void setAcceptCookies(boolean acceptCookies);

	public String getBaseUrl();

	public void setBaseUrl(String baseUrl);

	public boolean isAutoRefresh();

	public void setAutoRefresh(boolean autoRefresh);
}
