/*
 * Declares a template view that gives its include name and the links and forms it contains.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebIsmlTemplate {

	public List<WebLink> getAllLinks();

	public String getIsmlTemplateIncludeName();

	public List<WebForm> getAllForms();
}
