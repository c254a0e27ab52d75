/*
 * Cell listing its inputs; the runner clicks the first checkbox found in a row's cell 0.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebTableCell extends WebElement{
	List<WebInput> getAllInputs();
}
