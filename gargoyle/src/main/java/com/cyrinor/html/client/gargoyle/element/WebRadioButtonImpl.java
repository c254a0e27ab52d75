package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlRadioButtonInput;
import com.cyrinor.html.client.element.WebRadioButton;
import com.cyrinor.html.client.element.WebTestException;

import java.io.IOException;

/**
 * Implementation of the Interface {@link WebRadioButton} to interact with a
 * radio button.
 *
 */
public class WebRadioButtonImpl extends WebInputImpl implements
                WebRadioButton
{

    /**
     * Sets the new instance.
     *
     * @param radioButton
     */
    public WebRadioButtonImpl(HtmlRadioButtonInput radioButton)
    {
        super(radioButton);
    }

    @Override
    public String getCheckValue()
    {
        // The value attribute identifies this option within its group; it is the same value
        // getValue returns.
        return ((HtmlInput) getElement()).getValueAttribute();
    }

    @Override
    public boolean isChecked()
    {
        return ((HtmlRadioButtonInput) getElement()).isChecked();
    }

    /**
     * Sets the checked state directly, without the click handling that click() triggers.
     */
    @Override
    public void check()
    {
        ((HtmlRadioButtonInput) getElement()).setChecked(true);
    }

    @Override
    public void uncheck()
    {
        ((HtmlRadioButtonInput) getElement()).setChecked(false);
    }

    /**
     * @see com.cyrinor.html.client.gargoyle.element.WebInputImpl#click()
     */
    @Override
    public void click()
    {
        try
        {
            ((HtmlRadioButtonInput) getElement()).click();
        }
        catch (IOException e)
        {
            // A failed click surfaces to the caller as a WebTestException.
            throw new WebTestException("The Click Event couldn't be fired! ",
                            e);

        }
    }

}
