/*
 * Declares a frame element that gives the page and window it encloses and reads its HTML
 * attributes as strings. Of these attributes, only name and src can also be set. A test reaches
 * the framed content through getEnclosedPage or getEnclosedWindow, not through the outer page.
 */
package com.cyrinor.html.client.element;

public interface WebFrame extends WebElement {

	public WebPage getEnclosedPage();
	
	public WebWindow getEnclosedWindow();

	public String getFrameBorderAttribute();
	
	public String getIdAttribute();
	
	public String getClassAttribute();
	
	public String getLongDescAttribute();

	public String getMarginHeightAttribute();
	
	public String getMarginWidthAttribute();
	
	public String getNameAttribute();
	
	public String getNoResizeAttribute();
	
	public String getOnloadAttribute();
	
	public String getScrollingAttribute();
	
	public String getSrcAttribute();
	
	public String getStyleAttribute();
	
	public String getTitleAttribute();
	
	public void setNameAttribute(String name);
	
	public void setSrcAttribute(String src);
	
	public String getTagName();

}
