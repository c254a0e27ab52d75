/*
 * Lists the values of the HTML input type attribute, each constant carrying the attribute string,
 * and maps element interfaces to the type value used to find them. getInputTypeByClassName
 * compares the given class by identity, so only the interfaces named there match. For example,
 * WebRadioButton.class yields "radio" and WebInput.class yields "text".
 */
package com.cyrinor.html.client.element;

public enum WebElementTypeName {
	button			("button"), 
	checkbox		("checkbox"),
	file 			("file"), 
	hidden 			("hidden"),
	image 			("image"),
	password 		("password"),
	radio 			("radio"),
	reset 			("reset"),
	submit			("submit"),
	text			("text"),
	email			("email"),
	url				("url"),
	range			("range"),
	number			("number"),
	search			("search"),
	color			("color"),
	date			("date"),
	month			("month"), 
	week			("week"),
	time			("time"),
	datetime		("datetime"),
	/**
	 * The constant name drops the hyphen because a Java identifier cannot contain one; typeName
	 * keeps the real attribute value.
	 */
	datetimelocal	("datetime-local");

	private String typeName;

	private WebElementTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	/**
	 * Names the attribute whose value getTypeName supplies, so together they form a match such as
	 * type="checkbox".
	 */
	public static String getAttributeName() {
		return "type";
	}

	/**
	 * Each branch uses ==, so subtypes are not matched through their parents and the order of the
	 * branches does not change the result.
	 */
	public static String getInputTypeByClassName(Class<?> className) {
		if (className == WebCheckbox.class) {
			return checkbox.getTypeName();
		} else if (className == WebFile.class) {
			return file.getTypeName();
		} else if (className == WebHidden.class){
			return hidden.getTypeName();
		} else if (className == WebImage.class){
			return image.getTypeName();
		} else if (className == WebPassword.class){
			return password.getTypeName();
		} else if (className == WebRadioButton.class){
			return radio.getTypeName();
		} else if (className == WebResetButton.class){
			return reset.getTypeName();
		} else if (className == WebSubmitButton.class){
			return submit.getTypeName();
		} else if (className == WebButton.class){
			return button.getTypeName();
		} else if (className == WebInput.class){
			return text.getTypeName();
		} else {
			return "Not Input!!!";
		}
	}
}
