package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlHiddenInput;
import com.cyrinor.html.client.element.WebHidden;

/**
 * Implementation of the Interface {@link WebHidden} to interact with the hidden input.
 *
 */
public class WebHiddenImpl extends WebInputImpl implements WebHidden
{
    /**
     * Sets the new instance.
     *
     * @param hidden
     */
    public WebHiddenImpl(HtmlHiddenInput hidden)
    {
        // Adds no behaviour of its own; name and value access come from the HtmlInput branches of
        // WebInputImpl.
        super(hidden);
    }

}
