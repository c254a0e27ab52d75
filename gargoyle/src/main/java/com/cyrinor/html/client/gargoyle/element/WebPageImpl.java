/*
 * Wraps an HtmlUnit page and reads response details from its web response: content type, status
 * code, body as a stream or string, and the requested URL. The constructor rejects a null page, so
 * each accessor calls getPage without a null check.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.Page;
import com.cyrinor.html.client.element.WebPage;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The page information "of the last server call." Most of the method are only
 * relevant to the last interaction with the server.
 *
 */
public class WebPageImpl implements WebPage
{
    private final Page page;

    public WebPageImpl(Page page)
    {
        // Failing here keeps a null page from turning up later as a NullPointerException inside an
        // accessor.
        if (page == null)
        {
            throw new IllegalArgumentException(
                            "Parameter Page is required.");
        }
        this.page = page;
    }

    /**
     * @return the page
     */
    protected Page getPage()
    {
        return page;
    }

    @Override
    public String getContentType()
    {
        return getPage().getWebResponse().getContentType();
    }

    @Override
    public int getStatusCode()
    {
        return getPage().getWebResponse().getStatusCode();
    }

    /**
     * @see com.cyrinor.html.client.element.WebPage#getContentStream()
     */
    @Override
    public InputStream getContentStream()
    {

        // Stays null if reading the content fails: the error is logged and null is returned, so
        // callers must handle a null stream.
        InputStream inputStream = null;
        try
        {
            inputStream = getPage().getWebResponse()
                            .getContentAsStream();
        }
        catch (IOException e)
        {
            Logger logger = LoggerFactory.getLogger(this.getClass());
            logger.error("Can't read from ContentStream.", e);
        }
        return inputStream;
    }

    /**
     * @see com.cyrinor.html.client.element.WebPage#getURL()
     */
    @Override
    public String getURL()
    {
        // The URL comes from the request behind this response.
        return getPage().getWebResponse().getWebRequest().getUrl().toString();
    }

    /**
     * @see com.cyrinor.html.client.element.WebPage#isHTML()
     */
    @Override
    public boolean isHTML()
    {
        // A substring test, so text/html; charset=UTF-8 and application/xhtml+xml both count as
        // HTML; the match is case-sensitive.
        return getContentType().contains("html");
    }

    /**
     * @see com.cyrinor.html.client.element.WebPage#getSource()
     */
    @Override
    public String getSource()
    {
        return getPage().getWebResponse().getContentAsString();
    }

    /**
     * Always returns an empty array.
     *
     * @see com.cyrinor.html.client.element.WebPage#getMetaTagContent(java.lang.String, java.lang.String)
     */
    @Override
    public String[] getMetaTagContent(String attribute, String attributeValue)
    {
        // Both arguments are ignored.
        return new String[] {};
    }

}
