/*
 * Marks a hidden input; it adds nothing to the name and value access that WebInput provides.
 */
package com.cyrinor.html.client.element;

public interface WebHidden extends WebInput{

}
