/*
 * Declares a select input that lists all options and the selected ones, and compares either list
 * against expected strings. Options can be selected or unselected one at a time or as a list. Each
 * comparison comes in two forms: one takes option strings and the other takes option values, so a
 * caller must pick the form that matches its expected data.
 */
package com.cyrinor.html.client.element;

import java.util.List;

public interface WebSelectbox extends WebInput {

	@Override
	public String getValue();

	@Override
	public void setValue(String value);

	public List<WebSelectboxOption> getAllOptions();

	public boolean optionsEquals(List<String> options);

	public boolean optionValuesEquals(List<String> values);

	public List<WebSelectboxOption> getSelectedOptions();

	public boolean selectedOptionsEquals(List<String> options);

	public boolean selectedOptionValuesEquals(List<String> values);

	public void select(WebSelectboxOption option);

	public void select(List<WebSelectboxOption> options);

	public void unselect(WebSelectboxOption option);

	public void unselect(List<WebSelectboxOption> options);
	
	public void click();

}
