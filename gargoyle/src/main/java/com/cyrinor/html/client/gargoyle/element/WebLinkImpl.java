package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlAnchor;
import com.gargoylesoftware.htmlunit.html.HtmlImage;
import com.cyrinor.html.client.element.WebLink;
import com.cyrinor.html.client.element.WebLinkParameter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the Interface {@link WebLink} to interact with the content of
 * an link.
 *
 */
public class WebLinkImpl extends WebElementImpl implements WebLink
{

    /**
     * List of the additional parameters.
     */
    private List<WebLinkParameter> parameters = null;

    /**
     * Set once the child elements have been scanned for an image, even when none is found, so the
     * scan runs at most once.
     */
    private boolean isImageInitiated = false;

    private String imageFileName = null;

    /**
     * Sets the new instance.
     *
     * @param link
     */
    public WebLinkImpl(HtmlAnchor link)
    {
        // The trim below rewrites href in the DOM itself, so getTarget, getParameters and later
        // clicks all see the trimmed value.
        super(link);
        // Clears all leading and trailing whitespaces, which breaks a lot of tests. An anchor without
        // href gets none.
        if (link.hasAttribute("href"))
        {
            link.setAttribute("href", link.getHrefAttribute().trim());
        }
    }

    /**
     * Easy access to the element of the super class.
     *
     * @return the current Link implementation.
     */
    protected HtmlAnchor getLink()
    {
        return (HtmlAnchor) getElement();
    }

    @Override
    public String getText()
    {
        HtmlAnchor link = getLink();
        String text = "";
        // special handling with Zero-width characters (U+200B or &#8203; )
        // and Non-breakable characters "NBSP" (U+00A0 &nbsp;)
        if (link.getTextContent().contains("\u200b")
                        || link.getTextContent().contains("\u00A0"))
        {
            text = link.getTextContent().replace("\t", " ").replace("\f", " ")
                            .replace("\r", " ").replace("\n", " ")
                            .replace("\u200b", "").replace("\u00A0", " ")
                            .replaceAll("( )+", " ").trim();
        }
        else
        {
            text = link.getTextContent().replace("\t", " ").replace("\f", " ")
                            .replace("\r", " ").replace("\n", " ")
                            .replaceAll("( )+", " ").trim();
        }
        return text;
    }

    @Override
    public String getImage()
    {
        // Takes the src of the first direct child img; nested images are not found, and the result
        // stays null if there is none.
        if (isImageInitiated == false)
        {
            for (Iterator<DomElement> i = getLink().getChildElements()
                            .iterator(); i.hasNext()
                            && isImageInitiated == false;)
            {
                Object object = i.next();
                if (object instanceof HtmlImage)
                {
                    imageFileName = ((HtmlImage) object).getSrcAttribute();
                    isImageInitiated = true;
                }
            }
            isImageInitiated = true;
        }
        return imageFileName;
    }

    @Override
    public String getTarget()
    {
        return getLink().getHrefAttribute();
    }

    /**
     * Create the internal list of parameters
     */
    @Override
    public List<WebLinkParameter> getParameters()
    {
        HtmlAnchor link = getLink();
        // Parsed once from the href and cached; later href changes are not reflected.
        if (parameters == null)
        {
            parameters = new ArrayList<WebLinkParameter>();
            Map<String, WebLinkParameterImpl> paramKeys = new HashMap<String, WebLinkParameterImpl>();

            // Extract the query string
            String href = link.getHrefAttribute();
            // Everything after the first '?' is treated as the query, including any '#' fragment.
            int queryStart = href.indexOf('?');

            if (queryStart > -1)
            {
                String query = href.substring(queryStart + 1);

                // Parse the query string
                String[] queryParams = query.split("&");

                // Repeated keys are merged in first-seen order, and values are kept undecoded.
                // Example: "p?a=1&b&a=2" gives a=[1,2] and b=[""]. "p?" gives one parameter with
                // an empty key and an empty value.
                for (int i = 0; i < queryParams.length; i++)
                {
                    String queryParam = queryParams[i];

                    // Parse the key; a parameter without '=' has an empty value
                    int valueStart = queryParam.indexOf('=');
                    // Splits at the first '=' only, so "a=b=c" gives key "a" and value "b=c".
                    String key = valueStart < 0 ? queryParam : queryParam.substring(0, valueStart);

                    // Parse the value
                    String value = valueStart < 0 ? "" : queryParam.substring(valueStart + 1);
                    WebLinkParameterImpl parameter = null;

                    // The map finds an existing parameter by key, while the list keeps the order
                    // in which keys first appeared.
                    if (paramKeys.containsKey(key))
                    {
                        parameter = paramKeys.get(key);
                    }
                    else
                    {
                        parameter = new WebLinkParameterImpl(key);
                        parameters.add(parameter);
                        paramKeys.put(key, parameter);
                    }
                    parameter.addValue(value);
                }
            }
        }
        return parameters;
    }

    /**
     * @see com.cyrinor.html.client.element.WebElement#click()
     */
    @Override
    public void click()
    {
        try
        {
            getLink().click();
        }
        catch (IOException e)
        {
            // click() declares no checked exception, so an IOException is rethrown unchecked.
            throw new RuntimeException(e);
        }

    }
}
