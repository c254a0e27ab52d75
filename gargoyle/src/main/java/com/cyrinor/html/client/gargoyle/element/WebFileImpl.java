/*
 * Adapts an HtmlUnit file input. The file name is the input's value attribute. setInputStream
 * copies a stream into a temporary file and makes that file's path the value to upload.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlFileInput;
import com.cyrinor.html.client.element.FileContentType;
import com.cyrinor.html.client.element.WebFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

public class WebFileImpl extends WebInputImpl implements WebFile
{
    private InputStream inputStream = null;

    public WebFileImpl(final HtmlFileInput file)
    {
        super(file);
    }

    @Override
    public String getFileName()
    {
        return ((HtmlFileInput) getElement()).getValueAttribute();
    }

    @Override
    public void setFileName(final String fileName)
    {
        ((HtmlFileInput) getElement()).setValueAttribute(fileName);
    }

    @Override
    public void setContentType(final FileContentType contentType)
    {
        ((HtmlFileInput) getElement()).setContentType(contentType.getId());
    }

    @Override
    public InputStream getInputStream()
    {
        return inputStream;
    }

    @Override
    public void setInputStream(final InputStream inputStreamToSet, final List<String> filesToDeleteAtTearDown)
    {
        // Kept for getInputStream, but transferTo below reads it to its end, so this stream has
        // been consumed when the method returns.
        this.inputStream = inputStreamToSet;

        // make temporary file
        File file = null;
        // The file name must be set first, because only its last path element is used:
        // "/data/report.pdf" becomes report.pdf inside a new temporary directory whose name starts
        // with upload.
        try
        {
            // a folder of its own, so no file of the user's is overwritten
            file = new File(Files.createTempDirectory("upload").toFile(), new File(getFileName()).getName());
            try (FileOutputStream fos = new FileOutputStream(file);)
            {
                inputStreamToSet.transferTo(fos);
            }
        }
        catch (IOException exception)
        {
            throw new RuntimeException(exception);
        }
        // The absolute path goes into the caller's list of files to delete at teardown.
        filesToDeleteAtTearDown.add(file.getAbsolutePath());

        // Replaces the value with the temporary path, so getFileName returns that absolute path
        // from now on.
        setFileName(file.getAbsolutePath());
    }

}
