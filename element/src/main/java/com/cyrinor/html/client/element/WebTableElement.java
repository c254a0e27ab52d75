package com.cyrinor.html.client.element;

/**
 * getText gives the table as one string, getTableText as a two-dimensional array of cell text.
 */
public interface WebTableElement extends WebElement {
	
	public String getText();
	
	/**
	 * returns the complete table content
	 * 
	 * @return text
	 */
	public String[][] getTableText();

}
