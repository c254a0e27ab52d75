package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlTableRow;
import com.gargoylesoftware.htmlunit.html.TableRowGroup;
import com.cyrinor.html.client.element.WebTableBody;
import com.cyrinor.html.client.element.WebTableFoot;
import com.cyrinor.html.client.element.WebTableHead;
import com.cyrinor.html.client.element.WebTableRow;

import java.util.List;

/**
 * Gargoyle Framework implementation of a table's head, body or foot, which all are groups of rows.
 */
public class WebTableRowGroupImpl extends WebElementImpl implements WebTableHead, WebTableBody, WebTableFoot
{
    /**
     * @param group The thead, tbody or tfoot element.
     */
    public WebTableRowGroupImpl(TableRowGroup group)
    {
        super(group);
    }

    @Override
    public List<WebTableRow> getRows()
    {
        return WebTableRowImpl.wrap(((TableRowGroup) getElement()).getRows());
    }

    /**
     * @return The row at the index, or null where the group has no such row.
     */
    @Override
    public WebTableRow getRow(int index)
    {
        List<HtmlTableRow> rows = ((TableRowGroup) getElement()).getRows();
        return index >= 0 && index < rows.size() ? new WebTableRowImpl(rows.get(index)) : null;
    }
}
