/*
 * Adapts an HtmlUnit checkbox input. check and uncheck set the checked state directly, while click
 * goes through HtmlUnit's click simulation.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlCheckBoxInput;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.cyrinor.html.client.element.WebCheckbox;

import java.io.IOException;

/**
 * Gargoyle implementation for a WebCheckbox element.
 */
public class WebCheckboxImpl extends WebInputImpl implements WebCheckbox
{
    public WebCheckboxImpl(final HtmlCheckBoxInput checkbox)
    {
        super(checkbox);
    }

    @Override
    public String getCheckValue()
    {
        // Returns the value attribute, which is what a form submits for a checked box, not the
        // checked state.
        return ((HtmlInput) getElement()).getValueAttribute();
    }

    @Override
    public boolean isChecked()
    {
        return ((HtmlCheckBoxInput) getElement()).isChecked();
    }

    @Override
    public void check()
    {
        ((HtmlCheckBoxInput) getElement()).setChecked(true);
    }

    @Override
    public void uncheck()
    {
        ((HtmlCheckBoxInput) getElement()).setChecked(false);
    }

    @Override
    public void click()
    {
        try
        {
            ((HtmlCheckBoxInput) getElement()).click();
        }
        catch (final IOException exception)
        {
            // An IOException from a load triggered by the click is rethrown unchecked.
            throw new RuntimeException(exception);
        }
    }
}
