package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlTableCell;
import com.cyrinor.html.client.element.WebInput;
import com.cyrinor.html.client.element.WebTableCell;

import java.util.List;

/**
 * Gargoyle Framework implementation of a table cell (td or th).
 */
public class WebTableCellImpl extends WebElementImpl implements WebTableCell
{
    /**
     * @param cell The td or th element.
     */
    public WebTableCellImpl(HtmlTableCell cell)
    {
        super(cell);
    }

    /**
     * @return The inputs inside the cell, typed as WebFormImpl types the inputs of a form.
     */
    @Override
    public List<WebInput> getAllInputs()
    {
        return WebFormImpl.createElements(getElement());
    }
}
