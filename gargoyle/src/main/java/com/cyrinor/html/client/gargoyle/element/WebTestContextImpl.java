/*
 * Holds per-test client settings: a mutable list of cookies plus the base URL, cookie acceptance
 * and auto-refresh flags, which start as a local address, false and false. No value is validated;
 * setters overwrite, and every cookie method changes the one list owned by this context.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.cyrinor.html.client.element.WebCookie;
import com.cyrinor.html.client.element.WebTestContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Gargoyle Framework implementation of the WebTestContext.
 */
public class WebTestContextImpl implements WebTestContext
{
    private final List<WebCookie> cookies;
    private String baseUrl = "http://localhost:80";
    private boolean acceptCookies = false;
    private boolean autoRefresh = false;

    /**
     * Constructor for an empty cookies list.
     */
    public WebTestContextImpl()
    {
        cookies = new ArrayList<WebCookie>();
    }

    /**
     * Constructor with cookies list.
     * 
     * @param cookies The list of cookies.
     */
    public WebTestContextImpl(List<WebCookie> cookies)
    {
        // The given list is copied, so later changes to the caller's list do not affect this
        // context; a null argument throws NullPointerException.
        this.cookies = new ArrayList<WebCookie>(cookies);
    }

    @Override
    public boolean hasCookies()
    {
        return !cookies.isEmpty();
    }

    /**
     * @return List of cookies.
     */
    @Override
    public List<WebCookie> getCookies()
    {
        // Returns the internal list itself, not a copy, so changes made through it are seen by
        // hasCookies and by later callers.
        return cookies;
    }

    @Override
    public void clearCookies()
    {
        cookies.clear();
    }

    @Override
    public void addCookie(WebCookie cookie)
    {
        cookies.add(cookie);
    }

    @Override
    public void addCookies(List<WebCookie> cookiesToAdd)
    {
        // Cookies are appended as given, with no check for duplicates.
        cookies.addAll(cookiesToAdd);
    }

    @Override
    public boolean isAcceptCookies()
    {
        return acceptCookies;
    }

    @Override
    public void setAcceptCookies(boolean acceptCookies)
    {
        this.acceptCookies = acceptCookies;
    }

    @Override
    public String getBaseUrl()
    {
        return baseUrl;
    }

    @Override
    public void setBaseUrl(String url)
    {
        this.baseUrl = url;
    }

    @Override
    public boolean isAutoRefresh()
    {
        return autoRefresh;
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh)
    {
        this.autoRefresh = autoRefresh;
    }

}
