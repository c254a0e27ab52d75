package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlSpan;
import com.cyrinor.html.client.element.WebSpan;

/**
 * Gargoyle Framework implementation of the WebSpan; text and click come from WebElementImpl.
 */
public class WebSpanImpl extends WebElementImpl implements WebSpan
{
    /**
     * @param span The span element.
     */
    public WebSpanImpl(HtmlSpan span)
    {
        super(span);
    }
}
