package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlImageInput;
import com.gargoylesoftware.htmlunit.html.HtmlSubmitInput;
import com.cyrinor.html.client.element.WebSubmitButton;

import java.io.IOException;

/**
 * Gargoyle Framework implementation of the WebSubmitButton.
 */
public class WebSubmitButtonImpl extends WebButtonImpl implements WebSubmitButton
{

    /**
     * @param button A buttonelement.
     */
    public WebSubmitButtonImpl(HtmlSubmitInput button)
    {
        super(button);
    }

    /**
     * @param button A buttonelement.
     */
    public WebSubmitButtonImpl(HtmlImageInput button)
    {
        super(button);
    }

    /**
     * @see com.cyrinor.html.client.element.WebSubmitButton#submit()
     */
    @Override
    public void submit()
    {
        try
        {
            // Submitting is a plain click on the element; an IOException is wrapped in a
            // RuntimeException.
            getElement().click();
        }
        catch (IOException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public void click()
    {
        // Click and submit behave the same.
        submit();
    }
}
