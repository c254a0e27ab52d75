/*
 * Base wrapper for form controls backed by an HtmlUnit button, input, select or textarea, with one
 * constructor per type. Each accessor checks the wrapped element's runtime type and calls the
 * matching HtmlUnit method, so one wrapper reads names, values and the disabled state from all
 * four types. Support differs by type: a select's value cannot be read or set, and buttons reject
 * setValue.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlButton;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlLink;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;
import com.gargoylesoftware.htmlunit.html.HtmlTextArea;
import com.cyrinor.html.client.element.WebInput;

import java.io.IOException;

/**
 * Implementation of the Interface {@link WebInput} to interact with the content of
 * an form input. The input is the base of different client implementations.
 * The base implementation take care, that setValue works correctly.
 *
 * To save your code against library changes, you should self contain your
 * HtmlElements in this class.
 *
 */
public class WebInputImpl extends WebElementImpl implements WebInput
{

    /**
     * Accepts every HtmlInput subtype, which is how the hidden, password, radio button and reset
     * wrappers reach this class.
     */
    public WebInputImpl(HtmlInput input)
    {
        super(input);
    }

    /**
     * Sets the new instance.
     *
     * @param input
     */
    public WebInputImpl(HtmlButton input)
    {
        super(input);
    }

    /**
     * Sets the new instance.
     *
     * @param input
     */
    public WebInputImpl(HtmlSelect input)
    {
        super(input);
    }

    /**
     * Sets the new instance.
     *
     * @param input
     */
    public WebInputImpl(HtmlTextArea input)
    {
        super(input);
    }

    @Override
    public String getName()
    {
        // HtmlButton is tested before HtmlInput, and an element of none of the four types yields
        // null.
        HtmlElement element = getElement();
        if (element instanceof HtmlButton)
        {
            return ((HtmlButton) getElement()).getNameAttribute();
        }
        if (element instanceof HtmlInput)
        {
            return ((HtmlInput) getElement()).getNameAttribute();
        }
        if (element instanceof HtmlTextArea)
        {
            return ((HtmlTextArea) getElement()).getNameAttribute();
        }
        if (element instanceof HtmlSelect)
        {
            return ((HtmlSelect) getElement()).getNameAttribute();
        }
        return null;
    }

    @Override
    public String getValue()
    {
        // A textarea reports its text content rather than a value attribute. A select falls
        // through to null even when an option is chosen.
        HtmlElement element = getElement();
        if (element instanceof HtmlButton)
        {
            return ((HtmlButton) getElement()).getValueAttribute();
        }
        if (element instanceof HtmlInput)
        {
            return ((HtmlInput) getElement()).getValueAttribute();
        }
        if (element instanceof HtmlTextArea)
        {
            return ((HtmlTextArea) getElement()).getText();
        }
        return null;
    }

    @Override
    public void setValue(String value)
    {
        // Null becomes the empty string, so clearing a field goes through the same calls as
        // setting one.
        if (value == null)
        {
            value = "";
        }
        HtmlElement element = getElement();
        if (element instanceof HtmlButton)
        {
            // Buttons are rejected before anything is written.
            throw new UnsupportedOperationException("HtmlButton not implemented.");
        }
        // For inputs only the value attribute changes, so on a checkbox or radio this alters the
        // value that gets submitted, not the checked state.
        if (element instanceof HtmlInput)
        {
            ((HtmlInput) getElement()).setValueAttribute(value);
        }
        else if (element instanceof HtmlTextArea)
        {
            ((HtmlTextArea) getElement()).setText(value);
        }
        else if (element instanceof HtmlSelect)
        {
            // Selects throw, while an element of any other type is left unchanged without an
            // error.
            throw new UnsupportedOperationException("HtmlSelect not implemented.");
        }
    }

    /**
     * @see com.cyrinor.html.client.element.WebInput#isEnabled()
     */
    @Override
    public boolean isEnabled()
    {
        // Each branch negates the library's disabled flag.
        HtmlElement element = getElement();
        if (element instanceof HtmlButton)
        {
            return !((HtmlButton) getElement()).isDisabled();
        }
        if (element instanceof HtmlInput)
        {
            return !((HtmlInput) getElement()).isDisabled();
        }
        if (element instanceof HtmlTextArea)
        {
            return !((HtmlTextArea) getElement()).isDisabled();
        }
        if (element instanceof HtmlSelect)
        {
            return !((HtmlSelect) getElement()).isDisabled();
        }
        // Unlike getName and getValue, an unsupported element type throws here instead of
        // returning a default.
        throw new UnsupportedOperationException("not implemented." + element.getClass());
    }

    /**
     * @see com.cyrinor.html.client.element.WebElement#click()
     */
    @Override
    public void click()
    {
        // Only buttons, inputs and links are clicked; any other element is ignored. A failed click
        // is rethrown unchecked.
        HtmlElement element = getElement();
        if (element instanceof HtmlButton)
        {
            try
            {
                ((HtmlButton) getElement()).click();
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }
        else if (element instanceof HtmlInput)
        {
            try
            {
                ((HtmlInput) getElement()).click();
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }
        else if (element instanceof HtmlLink)
        {
            try
            {
                ((HtmlLink) getElement()).click();
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }

    }

}
