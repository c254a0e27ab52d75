package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlOption;
import com.cyrinor.html.client.element.WebSelectboxOption;
import com.cyrinor.html.client.element.WebTestException;

import java.io.IOException;

/**
 * Gargoyle Framework implementation of the WebSelectboxOption.
 */
public class WebSelectboxOptionImpl implements WebSelectboxOption
{
    private final HtmlOption option;

    /**
     * @param option HtmlElement as base class of the option.
     */
    public WebSelectboxOptionImpl(HtmlOption option)
    {
        // Rejecting null here means getOption() never returns null.
        if (option == null)
        {
            throw new IllegalArgumentException("Parameter HtmlOption is required.");
        }
        this.option = option;
    }

    protected HtmlOption getOption()
    {
        return option;
    }

    @Override
    public boolean isSelected()
    {
        return getOption().isSelected();
    }

    @Override
    public void click()
    {
        try
        {
            getOption().click();
        }
        catch (IOException exception)
        {
            throw new WebTestException("The Click Event couldn't be fired! ", exception);
        }
    }

    /**
     * @return Name of the option. 
     */
    @Override
    public String getName()
    {
        // The name comes from the visible text, then the "text" attribute, then the value, and
        // whitespace-only counts as missing. For example, <option value="7">  </option> gives "7".
        // getValue() never calls getName(), so the fallback cannot loop.
        String name = getOption().asText();
        if (name == null || name.trim().isEmpty())
        {
            name = getOption().getAttribute("text");
        }
        if (name == null || name.trim().isEmpty())
        {
            name = getValue();
        }
        return name;
    }

    /**
     * @return The value of the attribute "value" of the option.
     *         If the value is not set (null), the text of the option is returned.
     */
    @Override
    public String getValue()
    {
        // Only a missing attribute falls back to the text; an empty value attribute is returned as
        // is.
        String value = getOption().getValueAttribute();
        if (value == null)
        {
            value = getOption().asText();
        }
        return value;
    }

    @Override
    public String getAttribute(String name)
    {
        return getOption().getAttribute(name);
    }
}
