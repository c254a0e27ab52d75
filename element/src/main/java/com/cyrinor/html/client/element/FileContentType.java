/*
 * Pairs each upload content type with its MIME string, which getId returns; toString wraps that
 * string, so IMAGE_GIF prints as ID='image/gif'.
 */
package com.cyrinor.html.client.element;

public enum FileContentType {
	APPLICATION_ZIP ("application/zip"),
	IMAGE_GIF		("image/gif"),
	HTML_PLAIN		("html/plain"),
	TEXT_XML		("text/xml");
	
	private String id;

	private FileContentType (String id){
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("ID='").append(id).append("'").toString();
	}
}
