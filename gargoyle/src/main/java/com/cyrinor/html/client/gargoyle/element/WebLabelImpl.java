package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlLabel;
import com.cyrinor.html.client.element.WebLabel;

/**
 * Gargoyle Framework implementation of the WebLabel.
 */
public class WebLabelImpl extends WebElementImpl implements WebLabel
{
    /**
     * @param label The label element.
     */
    public WebLabelImpl(HtmlLabel label)
    {
        super(label);
    }

    /**
     * @return The for attribute, empty when the label has none.
     */
    @Override
    public String getFor()
    {
        return ((HtmlLabel) getElement()).getForAttribute();
    }
}
