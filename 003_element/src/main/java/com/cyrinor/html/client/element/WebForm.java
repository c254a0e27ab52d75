package com.cyrinor.html.client.element;

import java.util.List;

/**
 * getAllInputs covers this form only; inputs outside any form come from
 * WebHTMLPage.getInputsOutsideOfForm.
 */
public interface WebForm {
	
	public String getName();

	public List<WebInput> getAllInputs();

	public String getAction();
	
	public void submit();
	
}
