/*
 * Adapts an HtmlUnit frame element to the WebFrame interface. Attribute reads and writes go
 * straight to the wrapped element. The frame's enclosed page and window are wrapped in this
 * package's adapters at each call, with nothing cached. Concrete subclasses supply the tag name.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.Page;
import com.gargoylesoftware.htmlunit.html.BaseFrameElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.cyrinor.html.client.element.WebFrame;
import com.cyrinor.html.client.element.WebPage;
import com.cyrinor.html.client.element.WebWindow;

public abstract class WebBaseFrameImpl extends WebElementImpl implements WebFrame
{

    /**
     * Same object the superclass holds, kept here with its frame type so the frame-specific
     * accessors below need no cast.
     */
    private final BaseFrameElement frame;

    protected WebBaseFrameImpl(BaseFrameElement frame)
    {
        super(frame);
        this.frame = frame;
    }

    /**
     * Class, id, style and title are read as generic attributes; the other getters use the frame
     * element's own accessors.
     */
    @Override
    public String getClassAttribute()
    {
        return frame.getAttribute("class");
    }

    @Override
    public WebPage getEnclosedPage()
    {
        // Builds a new wrapper on every call, choosing the HTML-specific adapter when HtmlUnit
        // loaded an HTML document and the generic page adapter for any other content.
        Page page = frame.getEnclosedPage();

        WebPage webPage;

        if (page instanceof HtmlPage)
        {
            webPage = new WebHTMLPageImpl((HtmlPage) page);
        }
        else
        {
            webPage = new WebPageImpl(page);
        }
        return webPage;
    }

    @Override
    public WebWindow getEnclosedWindow()
    {
        // A new wrapper per call around the window that holds the frame's content.
        com.gargoylesoftware.htmlunit.WebWindow window = frame.getEnclosedWindow();
        return new WebWindowImpl(window);
    }

    @Override
    public String getFrameBorderAttribute()
    {
        return frame.getFrameBorderAttribute();
    }

    @Override
    public String getIdAttribute()
    {
        return frame.getAttribute("id");
    }

    @Override
    public String getLongDescAttribute()
    {
        return frame.getLongDescAttribute();
    }

    @Override
    public String getMarginHeightAttribute()
    {
        return frame.getMarginHeightAttribute();
    }

    @Override
    public String getMarginWidthAttribute()
    {
        return frame.getMarginWidthAttribute();
    }

    @Override
    public String getNameAttribute()
    {
        return frame.getNameAttribute();
    }

    @Override
    public String getNoResizeAttribute()
    {
        return frame.getNoResizeAttribute();
    }

    @Override
    public String getOnloadAttribute()
    {
        return frame.getOnLoadAttribute();
    }

    @Override
    public String getScrollingAttribute()
    {
        return frame.getScrollingAttribute();
    }

    @Override
    public String getSrcAttribute()
    {
        return frame.getSrcAttribute();
    }

    @Override
    public String getStyleAttribute()
    {
        return frame.getAttribute("style");
    }

    @Override
    public String getTitleAttribute()
    {
        return frame.getAttribute("title");
    }

    @Override
    public void setNameAttribute(String name)
    {
        frame.setNameAttribute(name);
    }

    @Override
    public void setSrcAttribute(String src)
    {
        frame.setSrcAttribute(src);
    }

    @Override
    abstract public String getTagName();

}
