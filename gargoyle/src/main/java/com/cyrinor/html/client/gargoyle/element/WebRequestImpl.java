package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.WebResponse;
import com.cyrinor.html.client.element.WebRequest;

/**
 * The request information "of the last server call." The response is the
 * complete request to the server and the response. Most of the method are only
 * relevant to the last interaction with the server.
 *
 */
public class WebRequestImpl implements WebRequest
{
    private final WebResponse response;

    /**
     * Sets the response.
     *
     * @param response is allways set.
     */
    public WebRequestImpl(WebResponse response)
    {
        // A response is required; both getters read the request that produced it.
        if (response == null)
        {
            throw new IllegalArgumentException(
                            "Parameter WebResponse is required.");
        }
        this.response = response;
    }

    /**
     * @see com.cyrinor.html.client.element.WebRequest#getMethod()
     */
    @Override
    public String getMethod()
    {
        // The HTTP method name of that request, for example "GET" or "POST".
        return response.getWebRequest().getHttpMethod().name();
    }

    /**
     * Returns the query string of the request URL, null when it has none.
     *
     * @see com.cyrinor.html.client.element.WebRequest#getQueryString()
     */
    @Override
    public String getQueryString()
    {
        return response.getWebRequest().getUrl().getQuery();
    }

}
