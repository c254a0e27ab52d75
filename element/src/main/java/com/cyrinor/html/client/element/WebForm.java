/*
 * Form view; the runner finds inputs here by ID, or by label text through getFor.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebForm{
	String getName();
	List<WebInput> getAllInputs();
	String getAction();
	void submit();
	List<WebLabel> getAllLabels();
}
