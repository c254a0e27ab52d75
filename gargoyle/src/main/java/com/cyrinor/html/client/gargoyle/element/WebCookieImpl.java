package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.util.Cookie;
import com.cyrinor.html.client.element.WebCookie;

/**
 * Gargoyle Framework implementation of the WebCookie, wrapping an HtmlUnit cookie.
 */
public class WebCookieImpl implements WebCookie
{
    private final Cookie cookie;

    /**
     * @param cookie The HtmlUnit cookie.
     */
    public WebCookieImpl(Cookie cookie)
    {
        if (cookie == null)
        {
            throw new IllegalArgumentException("Parameter Cookie is required.");
        }
        this.cookie = cookie;
    }

    /**
     * @return The wrapped cookie, as handed to the HtmlUnit cookie manager.
     */
    protected Cookie getCookie()
    {
        return cookie;
    }

    @Override
    public String getName()
    {
        return cookie.getName();
    }

    @Override
    public String getValue()
    {
        return cookie.getValue();
    }
}
