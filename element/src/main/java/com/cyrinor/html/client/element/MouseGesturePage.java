/*
 * Declares mouse gestures on page elements; dragAndDrop presses and holds on the first element and
 * releases over the second.
 */
package com.cyrinor.html.client.element;

public interface MouseGesturePage {

	void doubleClick(WebElement element);

	void dragAndDrop(WebElement clickAndHoldOn, WebElement releaseOn);

	void mouseClick(WebElement clickOn);

	void mouseContextClick(WebElement clickOn);

	void mouseOver(WebElement onElement);

	void mouseDown(WebElement clickAndHoldOn);

	void mouseUp(WebElement releaseOn);

}
