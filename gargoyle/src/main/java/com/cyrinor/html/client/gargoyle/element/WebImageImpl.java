/*
 * Wraps an HtmlUnit image element and exposes its src attribute as the image source.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlImage;
import com.cyrinor.html.client.element.WebImage;

public class WebImageImpl extends WebElementImpl implements WebImage
{

    /**
     * Sets the new instance.
     *
     * @param image
     */
    public WebImageImpl(HtmlImage image)
    {
        super(image);
    }

    /**
     * @see com.cyrinor.html.client.element.WebImage#getSource()
     */
    @Override
    public String getSource()
    {
        // Returns the attribute text as written, not a resolved URL.
        return ((HtmlImage) getElement()).getSrcAttribute();
    }

}
