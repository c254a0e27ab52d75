/*
 * Bridges HtmlUnit window notifications to a client-side listener: only content changes are passed
 * on, each wrapped in a new event adapter, while open and close notifications are ignored. The
 * wrapped listener is fixed at construction and must not be null.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.WebWindowEvent;
import com.gargoylesoftware.htmlunit.WebWindowListener;

/**
 * Gargoyle Framework implementation of the WebWindowListener.
 */
public class WebWindowListenerImpl implements WebWindowListener
{
    private final com.cyrinor.html.client.element.WebWindowListener listener;

    /**
     * @param listener The listener object.
     */
    public WebWindowListenerImpl(com.cyrinor.html.client.element.WebWindowListener listener)
    {
        if (listener == null)
        {
            throw new IllegalArgumentException("Parameter WebWindowListener is required.");
        }
        this.listener = listener;
    }

    /**
     * @see com.gargoylesoftware.htmlunit.WebWindowListener#webWindowOpened(com.gargoylesoftware.htmlunit.WebWindowEvent)
     */
    @Override
    public void webWindowOpened(WebWindowEvent event)
    {
        // nothing to do

    }

    /**
     * @see com.gargoylesoftware.htmlunit.WebWindowListener#webWindowContentChanged(com.gargoylesoftware.htmlunit.WebWindowEvent)
     */
    @Override
    public void webWindowContentChanged(WebWindowEvent event)
    {
        // A fresh adapter is made per notification, so each one builds its own request wrapper
        // lazily when asked.
        listener.webWindowContentChanged(new WebWindowEventImpl(event));
    }

    /**
     * @see com.gargoylesoftware.htmlunit.WebWindowListener#webWindowClosed(com.gargoylesoftware.htmlunit.WebWindowEvent)
     */
    @Override
    public void webWindowClosed(WebWindowEvent event)
    {
        // nothing to do

    }
}
