package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlTableCell;
import com.gargoylesoftware.htmlunit.html.HtmlTableRow;
import com.cyrinor.html.client.element.WebTableCell;
import com.cyrinor.html.client.element.WebTableRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Gargoyle Framework implementation of a table row.
 */
public class WebTableRowImpl extends WebElementImpl implements WebTableRow
{
    /**
     * @param row The tr element.
     */
    public WebTableRowImpl(HtmlTableRow row)
    {
        super(row);
    }

    /**
     * Wraps HtmlUnit rows in document order.
     */
    protected static List<WebTableRow> wrap(List<HtmlTableRow> rows)
    {
        List<WebTableRow> result = new ArrayList<WebTableRow>(rows.size());
        for (HtmlTableRow row : rows)
        {
            result.add(new WebTableRowImpl(row));
        }
        return result;
    }

    @Override
    public List<WebTableCell> getCells()
    {
        List<WebTableCell> cells = new ArrayList<WebTableCell>();
        for (HtmlTableCell cell : ((HtmlTableRow) getElement()).getCells())
        {
            cells.add(new WebTableCellImpl(cell));
        }
        return cells;
    }

    /**
     * @return The cell at the index, or null where the row has no such cell.
     */
    @Override
    public WebTableCell getCell(int index)
    {
        List<HtmlTableCell> cells = ((HtmlTableRow) getElement()).getCells();
        return index >= 0 && index < cells.size() ? new WebTableCellImpl(cells.get(index)) : null;
    }
}
