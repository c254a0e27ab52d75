package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlTextInput;
import com.cyrinor.html.client.element.WebText;

/**
 * Gargoyle Framework implementation of the WebText.
 */
public class WebTextImpl extends WebInputImpl implements WebText
{

    /**
     * @param text An Textinput Element.
     */
    public WebTextImpl(HtmlTextInput text)
    {
        // All behaviour comes from WebInputImpl; this type only limits the constructor to text
        // input elements.
        super(text);
    }
}
