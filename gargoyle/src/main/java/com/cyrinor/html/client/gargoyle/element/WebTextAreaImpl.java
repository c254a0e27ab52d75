package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlTextArea;
import com.cyrinor.html.client.element.WebTextArea;

/**
 * Gargoyle Framework implementation of the WebTextArea.
 */
public class WebTextAreaImpl extends WebInputImpl implements WebTextArea
{

    /**
     * @param textarea A textarea element.
     */
    public WebTextAreaImpl(HtmlTextArea textarea)
    {
        // All behaviour comes from WebInputImpl; this type only limits the constructor to textarea
        // elements.
        super(textarea);
    }

}
