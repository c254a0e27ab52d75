/*
 * Body section whose rows the runner scans to match a row by one cell's text.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebTableBody extends WebElement{
	List<WebTableRow> getRows();
	WebTableRow getRow(int index);
}
