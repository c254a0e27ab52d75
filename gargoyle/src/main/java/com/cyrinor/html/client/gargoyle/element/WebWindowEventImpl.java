/*
 * Adapts an HtmlUnit window event to the client's event interface, exposing only a request wrapper
 * built from the response of the event's new page.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.cyrinor.html.client.element.WebRequest;
import com.cyrinor.html.client.element.WebWindowEvent;

/**
 * Gargoyle Framework implementation of the WebWindowEvent.
 */
public class WebWindowEventImpl implements WebWindowEvent
{
    private final com.gargoylesoftware.htmlunit.WebWindowEvent event;
    private WebRequestImpl request = null;

    /**
     * @param event The event.
     */
    public WebWindowEventImpl(com.gargoylesoftware.htmlunit.WebWindowEvent event)
    {
        if (event == null)
        {
            throw new IllegalArgumentException("Parameter WebWindowEvent is required.");
        }
        this.event = event;
    }

    /**
     * @return WebRequest of the event page.
     */
    @Override
    public WebRequest getRequest()
    {
        // The wrapper is built on the first call and reused afterwards; the event's new page must
        // be non-null at that point.
        if (request == null)
        {
            request = new WebRequestImpl(event.getNewPage().getWebResponse());
        }
        return request;
    }
}
