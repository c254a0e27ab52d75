/*
 * Unchecked exception for web test failures. It is built either empty or with a message and the
 * underlying cause, so callers need not declare it.
 */
package com.cyrinor.html.client.element;

public class WebTestException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WebTestException() {
	}

	public WebTestException(String aMessage, Throwable cause) {
		super(aMessage, cause);
	}
}
