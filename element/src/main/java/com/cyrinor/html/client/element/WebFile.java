/*
 * Declares a file-upload input whose file name, content type and data stream can be set;
 * setInputStream takes the stream together with a list of values.
 */
package com.cyrinor.html.client.element;

import java.io.InputStream;
import java.util.List;

public interface WebFile extends WebInput {
	
	public String getFileName ();
	
	public void setFileName (String newFileName);
	
	public void setContentType (FileContentType contentType);
	
	public InputStream getInputStream();
	
	public void setInputStream(InputStream inputStream, List<String> values);
}
