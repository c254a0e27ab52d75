/*
 * Wraps an HtmlUnit element and offers its name attribute plus the links and forms found among its
 * direct children. Each list call walks the children again and builds new wrappers, so separate
 * calls share no wrapper state.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlAnchor;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlForm;
import com.cyrinor.html.client.element.WebForm;
import com.cyrinor.html.client.element.WebIsmlTemplate;
import com.cyrinor.html.client.element.WebLink;

import java.util.ArrayList;
import java.util.List;

/**
 * @see com.cyrinor.html.client.element.WebIsmlTemplate
 */
public class WebIsmlTemplateImpl implements WebIsmlTemplate
{
    private final HtmlElement element;

    public WebIsmlTemplateImpl(HtmlElement element)
    {
        this.element = element;
    }

    @Override
    public List<WebLink> getAllLinks()
    {
        List<WebLink> links = new ArrayList<>();
        // getChildElements yields only direct children, so a link nested inside another child
        // element is not returned.
        for (DomElement e : element.getChildElements())
        {
            if (e instanceof HtmlAnchor)
            {
                links.add(new WebLinkImpl((HtmlAnchor) e));
            }
        }
        return links;
    }

    @Override
    public String getIsmlTemplateIncludeName()
    {
        return element.getAttribute("name");
    }

    @Override
    public List<WebForm> getAllForms()
    {
        List<WebForm> forms = new ArrayList<>();
        for (DomElement e : element.getChildElements())
        {
            if (e instanceof HtmlForm)
            {
                // Because each call creates a new WebFormImpl, the cached inputs of each form are
                // rebuilt every time getAllForms is called.
                forms.add(new WebFormImpl((HtmlForm) e));
            }
        }
        return forms;
    }

}
