/*
 * Base adapter that wraps a non-null HtmlUnit element for the WebElement interface. Subclasses
 * reach the element through getElement and cast it to their specific HtmlUnit type. Reads go
 * straight to the element, and click rethrows IOException unchecked.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.cyrinor.html.client.element.WebElement;

import java.io.IOException;

/**
 * Gargoyle implementation for the WebElement type (base class for all other specialized element types)
 * 
 */
public class WebElementImpl implements WebElement
{
    private final HtmlElement element;

    public WebElementImpl(final HtmlElement element)
    {
        super();
        // Rejecting null here lets every other method use the element without checks.
        if (element == null)
        {
            throw new IllegalArgumentException("Parameter HtmlElement is required.");
        }
        this.element = element;
    }

    protected HtmlElement getElement()
    {
        return element;
    }

    @Override
    public String getText()
    {
        return getElement().asText();
    }

    @Override
    public boolean isDisplayed()
    {
        return getElement().isDisplayed();
    }

    @Override
    public boolean isEnabled()
    {
        // The attribute counts whatever its value, so disabled="false" also reports the element as
        // not enabled.
        return !getElement().hasAttribute("disabled");
    }

    @Override
    public String getID()
    {
        return getElement().getId();
    }

    public String getName()
    {
        return element.getAttribute("name");
    }

    @Override
    public void click()
    {
        try
        {
            getElement().click();
        }
        catch (final IOException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public String getAttribute(final String attribute)
    {
        return element.getAttribute(attribute);
    }

    /**
     * @return The position among the parent's child elements, -1 without a parent element.
     */
    @Override
    public int getIndex()
    {
        // A parent that is the document rather than an element gives -1. Only element children are
        // counted, so for a parent holding <a>, a text node, <b> and <c>, the <c> element gets
        // index 2.
        if (!(getElement().getParentNode() instanceof DomElement))
        {
            return -1;
        }
        int index = 0;
        for (DomElement sibling : ((DomElement) getElement().getParentNode()).getChildElements())
        {
            // Compared by identity, so only this exact element object matches.
            if (sibling == getElement())
            {
                return index;
            }
            index++;
        }
        return -1;
    }
}
