package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.html.HtmlInlineFrame;

/**
 * The plugin specific implementation for inline frame elements.
 *
 */
public class WebInlineFrameImpl extends WebBaseFrameImpl
{
    /**
     * Fixed value returned by getTagName; it matches the HTML inline frame element this class
     * wraps.
     */
    private static final String TAG_NAME = "iframe";

    /**
     * Sets the new HTMLUnit instance.
     *
     * @param frame
     */
    public WebInlineFrameImpl(HtmlInlineFrame frame)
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
