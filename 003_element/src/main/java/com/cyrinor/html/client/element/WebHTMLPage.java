package com.cyrinor.html.client.element;

import java.util.List;
import java.util.regex.Pattern;

/**
 * HTML view of a page; most lookups come in pairs, a list form returning every match and a
 * singular form returning one element.
 */
public interface WebHTMLPage extends WebPage {

	public String getSource();

	public WebTableElement getTableElementWithID(String id);
	
	public WebTableElement getTableElementWithIDText(String id, String text);

	public String getTitle();

	public String getStyleSheet();

	public List<WebForm> getAllForms();

	public List<WebLink> getAllLinks();

	public List<WebSpan> getAllSpans();

	/**
	 * Complements WebForm.getAllInputs for inputs that belong to no form.
	 */
	public List<WebInput> getInputsOutsideOfForm();

	public List<WebImage> getAllImages();

	/**
	 * The working form is chosen by name or by instance and cleared again with resetWorkingForm.
	 */
	public WebForm getWorkingForm();

	public String getText();

	public String getText(String locator);

	public void setWorkingForm(String formName);

	public void setWorkingForm(WebForm form);

	public void resetWorkingForm();

	public List<WebFrame> getAllFrames();
	
	public List<WebFrame> getHtmlFrames();

	public List<WebFrame> getHtmlInlineFrames();

	public WebFrame getFrameByName(String name);
	
	public WebFrame getFrameById(String id);
	
	public List<WebInput> getWebInputsByXPath(String xpath);
	
	public List<WebButton> getWebButtonsByXPath(String xpath);

	public WebButton getWebButtonByXPath(String xpath);
	
	public List<WebTextArea> getWebTextAreasByXPath(String xpath);
	
	public List<WebSelectbox> getWebSelectboxesByXPath(String xpath);
	
	public WebSelectbox getWebSelectboxByXPath(String xpath);
	
	public WebCheckbox getWebCheckBoxByXPath(String xpath);	
	
	public List<WebLink> getLinksByXPath(String xpath);
	
	public WebLink getLinkByXPath(String xpath);
	
	public List<WebForm> getWebFormsByXPath(String xpath);
	
	public WebForm getWebFormByXPath(String xpath);	
	
	public List<WebRadioButton> getWebRadioButtonsByXPath(String xpath);
	
	public WebRadioButton getWebRadioButtonByXPath(String xpath);	
	
	public List<WebFile> getWebFilesByXPath(String xpath);
	
	public WebFile getWebFileByXPath(String xpath);
	
	public List<WebPassword> getWebPasswordsByXPath(String xpath);
	
	public WebPassword getWebPasswordByXPath(String xpath);
	
	public List<WebCheckbox> getWebCheckboxesByXPath(String xpath);
	
	public List<WebText> getWebTextsByXPath(String xpath);
	
	public WebText getWebTextByXPath(String xpath);
	
	public List<WebButton> getAllButtons();	
	
	/**
	 * Each included template carries its own links and forms, see WebIsmlTemplate.
	 */
	public List<WebIsmlTemplate> getAllIsmlTemplateIncludes();
	
	public List<WebSpan> getWebSpansByXPath(String xpath);
	
	public WebSubmitButton getWebSubmitButtonByXPath(String xpath);
	
	public List<WebSubmitButton> getWebSubmitButtonsByXPath(String xpath);
	
	public WebSpan getWebSpanByXPath(String xpath);
	
	/**
	 * Page text can be checked with a regex Pattern or with a plain label.
	 */
	public boolean containsPageText(Pattern pattern);
	
	public boolean containsPageText(String label);
	
	public List<WebLink> getLinksByText(String label);
	
	public WebLink getLinkByText(String label);
	
	public List<WebElement> getWebElementsByXPath(String xpath);
	
	public WebElement getWebElementByXPath(String xPath);
	
	public WebTextArea getWebTextAreaByXPath(String xpath);
	
	public WebInput getWebInputByXPath(String xpath);
	
	public WebSelectboxOption getWebSelectboxOptionByXPath(String xpath);

}
