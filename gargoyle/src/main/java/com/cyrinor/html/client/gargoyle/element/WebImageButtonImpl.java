/*
 * Wraps an HtmlUnit image input as an image button; submit clicks that input, so submission goes
 * through the image input's own click handling.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlImageInput;
import com.cyrinor.html.client.element.WebImageButton;

import java.io.IOException;

public class WebImageButtonImpl extends WebSubmitButtonImpl implements WebImageButton
{

    /**
     * Sets the new instance.
     *
     * @param button
     */
    public WebImageButtonImpl(HtmlImageInput button)
    {
        super(button);
    }

    /**
     * @see com.cyrinor.html.client.element.WebImageButton#submit()
     */
    @Override
    public void submit()
    {
        try
        {
            ((HtmlImageInput) getElement()).click();
        }
        catch (IOException e)
        {
            // An IOException from the click is rethrown unchecked.
            throw new RuntimeException(e);
        }

    }

}
