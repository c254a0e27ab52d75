package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlResetInput;
import com.cyrinor.html.client.element.WebResetButton;

import java.io.IOException;

/**
 * Implementation of the Interface {@link WebResetButton}.
 *
 */
public class WebResetButtonImpl extends WebInputImpl implements
                WebResetButton
{

    /**
     * Sets the new instance.
     *
     * @param button
     */
    public WebResetButtonImpl(HtmlResetInput button)
    {
        super(button);
    }

    /**
     * Clicks the reset button using the htmlunit API.
     */
    @Override
    public void click()
    {
        // As in WebInputImpl.click, an IOException here is rethrown unchecked.
        try
        {
            HtmlElement element = getElement();
            if (element instanceof HtmlResetInput)
            {
                ((HtmlResetInput) getElement()).click();
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getImage()
    {
        // A reset input carries no image here, so this always returns null.
        return null;
    }
}
