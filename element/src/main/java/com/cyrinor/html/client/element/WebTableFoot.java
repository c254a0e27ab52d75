/*
 * Footer section of a table, giving its rows as a list or by index.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebTableFoot extends WebElement{
	List<WebTableRow> getRows();
	WebTableRow getRow(int index);

}
