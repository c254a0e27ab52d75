/*
 * Wraps any of four HtmlUnit button-like element types behind one WebButton. A click is dispatched
 * to the concrete element type. The src attribute is read once and cached for getImage.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlButton;
import com.gargoylesoftware.htmlunit.html.HtmlButtonInput;
import com.gargoylesoftware.htmlunit.html.HtmlImageInput;
import com.gargoylesoftware.htmlunit.html.HtmlSubmitInput;
import com.cyrinor.html.client.element.WebButton;

import java.io.IOException;

/**
 * Gargoyle implementation for a WebButton element.
 */
public class WebButtonImpl extends WebInputImpl implements WebButton
{
    /**
     * The flag separates "not read yet" from whatever value the read stored, so the attribute is
     * fetched at most once per wrapper.
     */
    private boolean isImageInitiated = false;
    private String imageFileName = null;

    public WebButtonImpl(final HtmlButton button)
    {
        super(button);
    }

    public WebButtonImpl(final HtmlButtonInput button)
    {
        super(button);
    }

    public WebButtonImpl(final HtmlSubmitInput button)
    {
        super(button);
    }

    public WebButtonImpl(final HtmlImageInput button)
    {
        super(button);
    }

    @Override
    public void click()
    {
        try
        {
            // Dispatches on the wrapped element's concrete type; an element of none of these types
            // is not clicked and no error is raised.
            if (getElement() instanceof HtmlButton)
            {
                ((HtmlButton) getElement()).click();
            }
            else if (getElement() instanceof HtmlImageInput)
            {
                ((HtmlImageInput) getElement()).click();
            }
            else if (getElement() instanceof HtmlButtonInput)
            {
                ((HtmlButtonInput) getElement()).click();
            }
            else if (getElement() instanceof HtmlSubmitInput)
            {
                ((HtmlSubmitInput) getElement()).click();
            }
        }
        catch (final IOException exception)
        {
            // A page load triggered by the click can throw IOException, which is rethrown
            // unchecked to fit the interface.
            throw new RuntimeException(exception);
        }
    }

    @Override
    public String getImage()
    {
        // After the first call, later changes to the src attribute are not seen.
        if (!isImageInitiated)
        {
            imageFileName = getElement().getAttribute("src");
            isImageInitiated = true;
        }
        return imageFileName;
    }
}
