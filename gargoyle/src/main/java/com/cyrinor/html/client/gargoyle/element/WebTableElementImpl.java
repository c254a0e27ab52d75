/*
 * Wraps an HtmlUnit element that is expected to be a table and exposes it both as a generic table
 * element and as a table with head, body, foot and rows. getTableText turns the single tbody into
 * a jagged grid of cell texts, one inner array per row. The other table accessors cast the element
 * to HtmlTable and wrap the matching row group or rows anew on each call, so the class keeps no
 * state of its own beyond the wrapped element.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlTable;
import com.gargoylesoftware.htmlunit.html.HtmlTableBody;
import com.gargoylesoftware.htmlunit.html.HtmlTableCell;
import com.gargoylesoftware.htmlunit.html.HtmlTableRow;
import com.cyrinor.html.client.element.WebTable;
import com.cyrinor.html.client.element.WebTableBody;
import com.cyrinor.html.client.element.WebTableElement;
import com.cyrinor.html.client.element.WebTableFoot;
import com.cyrinor.html.client.element.WebTableHead;
import com.cyrinor.html.client.element.WebTableRow;

import java.util.Iterator;
import java.util.List;

/**
 * Gargoyle Framework implementation of a table, as a WebTableElement and a WebTable.
 */
public class WebTableElementImpl extends WebElementImpl implements WebTableElement, WebTable
{

    public WebTableElementImpl(HtmlElement element)
    {
        super(element);
    }

    @Override
    public String getText()
    {

        return getElement().asText();
    }

    @Override
    public String[][] getTableText()
    {
        // Stays null when the element is not an HtmlTable, so callers get null rather than an
        // exception for non-table elements.
        String[][] tableText = null;

        HtmlElement element = getElement();
        if (element instanceof HtmlTable)
        {
            HtmlTable table = (HtmlTable) getElement();
            List<HtmlTableBody> bodies = table.getBodies();
            // Exactly one tbody is required; a table with zero or two tbody sections is rejected,
            // for example two bodies throw with "Count:2". Rows in thead and tfoot are never
            // included in the grid.
            if (bodies.size() != 1)
            {
                throw new IllegalArgumentException("Body has not ONE child element. Count:" + bodies.size());
            }
            List<HtmlTableRow> rows = bodies.get(0).getRows();
            Iterator<HtmlTableRow> rowsIterator = rows.iterator();
            // Rows may differ in length: a row with 3 cells followed by one with 2 gives inner
            // arrays of length 3 and 2, since cells are counted per row rather than as columns of
            // the whole table.
            tableText = new String[rows.size()][];
            int rowIndex = 0;

            while (rowsIterator.hasNext())
            {
                HtmlTableRow row = rowsIterator.next();
                List<HtmlTableCell> cells = row.getCells();
                Iterator<HtmlTableCell> cellIterator = cells.iterator();
                String[] columnText = new String[cells.size()];
                int columnIndex = 0;

                while (cellIterator.hasNext())
                {
                    HtmlTableCell cell = cellIterator.next();
                    columnText[columnIndex] = cell.asText();
                    columnIndex++;
                }
                tableText[rowIndex] = columnText;
                rowIndex++;
            }
        }
        return tableText;
    }

    /**
     * @return The thead, or null where the table has none.
     */
    @Override
    public WebTableHead getHead()
    {
        // Unlike getTableText, this cast is unchecked, so this accessor and the other row-group
        // accessors require the wrapped element to be an HtmlTable.
        HtmlTable table = (HtmlTable) getElement();
        return table.getHeader() == null ? null : new WebTableRowGroupImpl(table.getHeader());
    }

    /**
     * @return The first tbody, or null where the table has none.
     */
    @Override
    public WebTableBody getBody()
    {
        List<HtmlTableBody> bodies = ((HtmlTable) getElement()).getBodies();
        // Bodies after the first are not reachable through this method.
        return bodies.isEmpty() ? null : new WebTableRowGroupImpl(bodies.get(0));
    }

    /**
     * @return The tfoot, or null where the table has none.
     */
    @Override
    public WebTableFoot getFoot()
    {
        HtmlTable table = (HtmlTable) getElement();
        return table.getFooter() == null ? null : new WebTableRowGroupImpl(table.getFooter());
    }

    /**
     * @return All rows of the table: head, bodies and foot.
     */
    @Override
    public List<WebTableRow> getRows()
    {
        return WebTableRowImpl.wrap(((HtmlTable) getElement()).getRows());
    }

}
