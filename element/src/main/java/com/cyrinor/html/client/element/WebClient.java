/*
 * Declares the browser-like client that a test drives. beginAt opens a URL, and the client tracks
 * a current window among all open windows. It also holds cookies and a test context, and turns
 * scripting, CSS, auto-redirect and refresh handling on or off. Window listeners registered here
 * receive content-change events, and back and forward act like the browser buttons.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebClient {

	public void reinitialize();

	public void addWindowListener(WebWindowListener listener);

	public void removeWindowListener(WebWindowListener listener);

	public WebTestContext getTestContext();

	public void setTestContext(WebTestContext testContext);

	public WebParser getParser();

	public boolean isScriptingEnabled();

	public void setScriptingEnabled(boolean scriptingEnabled);

	public boolean isCSSEnabled();

	public void setCSSEnabled(boolean cssEnabled);

	public List<WebCookie> getCookies();

	public void addCookie(WebCookie cookie);

	public void clearCookies();

	public void beginAt(String url);

	public WebWindow getCurrentWindow();

	public WebWindow reinitializeWindow();

	public void setCurrentWindow(WebWindow window);

	public List<WebWindow> getAllWindows();

	public void closeWindow();

	public void closeBrowser();
	
	public boolean isAutoRedirect();
	
	public void setAutoRedirect(boolean autoRedirect);
	
	public void backButtonBrowser();
	
	public void forwardButtonBrowser();
	
	/**
	 * These two setters choose between the two refresh modes, waiting or immediate, so the later
	 * call decides the mode.
	 */
	public void setClientRefreshHandleToWaitingRefresh();
	
	public void setClientRefreshHandleToImmediateRefresh();
	
	public void waitForBackgroundJavaScript(int timeoutInMs);

}
