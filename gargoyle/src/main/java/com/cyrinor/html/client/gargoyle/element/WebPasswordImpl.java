package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlPasswordInput;
import com.cyrinor.html.client.element.WebPassword;

/**
 * Implementation of the Interface {@link WebPassword} to interact a password field.
 *
 */
public class WebPasswordImpl extends WebInputImpl implements WebPassword
{

    /**
     * Sets the new instance.
     *
     * @param password
     */
    public WebPasswordImpl(HtmlPasswordInput password)
    {
        // Adds no behaviour of its own; value handling comes from the HtmlInput branches of
        // WebInputImpl.
        super(password);
    }

}
