/*
 * Table with head, body and foot sections; the runner locates it by a header cell's trimmed text.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebTable extends WebElement{
	
	WebTableHead getHead();

	WebTableBody getBody();
	
	WebTableFoot getFoot();
	
	List<WebTableRow> getRows();

	String getText();
	String[][] getTableText();
	
	
}
