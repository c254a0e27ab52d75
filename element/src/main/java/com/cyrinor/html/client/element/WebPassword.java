/*
 * Marks a password field that reuses the value access of WebText unchanged.
 */
package com.cyrinor.html.client.element;

public interface WebPassword extends WebText {

}
