package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlFrame;

/**
 * The plugin specific implementation for frame elements.
 *
 */
public class WebFrameImpl extends WebBaseFrameImpl
{
    /**
     * Fixed value returned by getTagName; it matches the HTML frame element this class wraps.
     */
    private static final String TAG_NAME = "frame";

    /**
     * Sets the new HTMLUnit instance.
     *
     * @param frame
     */
    public WebFrameImpl(HtmlFrame frame)
    {
        super(frame);
    }

    /**
     * @see com.cyrinor.html.client.gargoyle.element.WebBaseFrameImpl#getTagName()
     */
    @Override
    public String getTagName()
    {
        return TAG_NAME;
    }

}
