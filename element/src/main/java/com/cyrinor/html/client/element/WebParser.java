/*
 * Declares parser settings that only cover warnings, with a query and methods to turn them on or
 * off.
 */
package com.cyrinor.html.client.element;

public interface WebParser {
	
	 boolean isWarningsEnabled ();
	
	 void enableWarnings ();
	
	 void disableWarnings ();

}
