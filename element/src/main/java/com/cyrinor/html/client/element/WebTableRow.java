/*
 * Row of cells addressed by position; the runner reads the cell at a header cell's getIndex.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebTableRow extends WebElement{
	List<WebTableCell> getCells();
	WebTableCell getCell(int index);
}
