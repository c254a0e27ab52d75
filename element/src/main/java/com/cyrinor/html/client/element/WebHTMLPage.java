package com.cyrinor.html.client.element;

import java.util.List;
import java.util.regex.Pattern;

/**
 * aggregates all web objects of a Page into typed collections.
 */
public interface WebHTMLPage extends WebPage {
	/**
	 * returns the source of the page
	 * @return the source
	 */
	String getSource();
	/**
	 * Looks up a table by its id attribute.
	 */
	public WebTable getTableElementWithID(String id);
	public WebTable getTableElementWithIDText(String id, String text);
	/**
	 * returns the title of the page
	 * @return page title
	 */
	String getTitle();
	/**
	 * returns the stylesheet of the page
	 * @return stylesheet of the page
	 */
	String getStyleSheet();
	/**
	 * returns all Forms of the page
	 * @return all Forms of the page
	 */
	List<WebForm> getAllForms();
	/**
	 * returns all Links of the page
	 * @return all Links of the page
	 */
	List<WebLink> getAllLinks();
	/**
	 * returns all Spans of the page
	 * @return all Spans of the page
	 */
	List<WebSpan> getAllSpans();
	/**
	 * returns all Inputs which are not inside a Form
	 * @return all Inputs which are not inside a Form
	 */
	List<WebInput> getInputsOutsideOfForm();
	/**
	 * returns all Images of the page
	 * @return all Images of the page
	 */
	List<WebImage> getAllImages();
	/**
	 * returns all Tables of the page
	 * @return all Tables of the page
	 */
	List<WebTable> getAllTables();
	/**
	 * selects the active Form on the page depending on previous Form selection operations
	 * @return the active Form on the page depending on previous Form selection operations
	 */
	WebForm getWorkingForm();
	
	/**
	 * returns all Text of the page
	 * @return all Text of the page
	 */
	public String getText();
	/**
	 * returns the Text of the page selected by the regex
	 * @return the Text of the page selected by the regex
	 */
	public String getText(String regex);
	
	/**
	 * sets a form as the working form
	 * @param formName the name of a Form
	 */
	void setWorkingForm(String formName);
	/**
	 * sets a form as the working form
	 * @param form a Form
	 */
	void setWorkingForm(WebForm form);
	/**
	 * resets the working form
	 */
	void resetWorkingForm();
	/**
	 * returns all Frames which are inside Frames of the page
	 * @return all Frames which are inside Frames of the page
	 */
	List<WebFrame> getAllFrames();
	/**
	 * returns all Frames of the page
	 * @return all Frames of the page
	 */
	List<WebFrame> getHtmlFrames();
	/**
	 * returns all InlineFrames of the page
	 * @return all InlineFrames of the page
	 */
	List<WebFrame> getHtmlInlineFrames();
	/**
	 * selects a Frame matching the name
	 * @param name the name of the Frame
	 * @return a Frame matching the name
	 */
	WebFrame getFrameByName(String name);
	/**
	 * selects a Frame matching the ID
	 * @param id the ID of the Frame
	 * @return a Frame matching the ID
	 */
	WebFrame getFrameById(String id);
	
	/**
	 * XPath lookups come in pairs. The list form returns every match and the singular form returns
	 * one element of the named type.
	 */
	List<WebInput> getWebInputsByXPath(String anXPath);
	List<WebButton> getWebButtonsByXPath(String anXPath);
	WebButton getWebButtonByXPath(String anXPath);
	List<WebTextArea> getWebTextAreasByXPath(String anXPath);
	List<WebSelectbox> getWebSelectboxesByXPath(String anXPath);
	WebSelectbox getWebSelectboxByXPath(String anXPath);
	WebCheckbox getWebCheckBoxByXPath(String anXPath);
	List<WebLink> getLinksByXPath(String aXPath);
	WebLink getLinkByXPath(String aXPath);
	List<WebForm> getWebFormsByXPath(String aXPath);
	WebForm getWebFormByXPath(String aXPath);
	List<WebRadioButton> getWebRadioButtonsByXPath(String aXPath);
	WebRadioButton getWebRadioButtonByXPath(String aXPath);
	List<WebFile> getWebFilesByXPath(String aXPath);
	WebFile getWebFileByXPath(String aXPath);

	List<WebPassword> getWebPasswordsByXPath(String anXPath);
	WebPassword getWebPasswordByXPath(String anXPath);
	
	List<WebCheckbox> getWebCheckboxesByXPath(String anXPath);

	List<WebText> getWebTextsByXPath(String anXPath);
	WebText getWebTextByXPath(String anXPath);
	/**
	 * Buttons across the whole page, not limited to one form.
	 */
	List<WebButton> getAllButtons();
	List<WebIsmlTemplate> getAllIsmlTemplateIncludes();
	List<WebSpan> getWebSpansByXPath(String anXPath);
	WebSubmitButton getWebSubmitButtonByXPath(String anXPath);
	List<WebSubmitButton> getWebSubmitButtonsByXPath(String anXPath);
	WebSpan getWebSpanByXPath(String anXPath);

	/**
	 * Two overloads: one takes a compiled Pattern and one takes a plain search string. The
	 * runner's containsText uses the string form.
	 */
	boolean containsPageText(Pattern searchPattern);
	boolean containsPageText(String searchString);
	/**
	 * Link lookup by caption text. The runner calls click directly on the singular result.
	 */
	List<WebLink> getLinksByText(String aText);
	WebLink getLinkByText(String aText);
	/**
	 * Untyped XPath lookups for elements that have no dedicated typed accessor.
	 */
	List<WebElement> getWebElementsByXPath(String anXPath);
	WebElement getWebElementByXPath(String anXPath);
	WebTextArea getWebTextAreaByXPath(String anXPath);
	WebInput getWebInputByXPath(String anXPath);
	/**
	 * A single option inside a select box, addressed directly by XPath.
	 */
	WebSelectboxOption getWebSelectboxOptionByXPath(String anXPath);
	

	
}
