/*
 * Header section whose cells the runner compares, after trimming, to pick a column.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebTableHead extends WebElement{
	List<WebTableRow> getRows();
	WebTableRow getRow(int index);

}
