package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.Page;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.cyrinor.html.client.element.WebHTMLPage;
import com.cyrinor.html.client.element.WebPage;
import com.cyrinor.html.client.element.WebWindow;

import java.util.List;

/**
 * Gargoyle Framework implementation of the WebWindow.
 */
public class WebWindowImpl implements WebWindow
{
    private com.gargoylesoftware.htmlunit.WebWindow window = null;
    private WebPage currentPage = null;
    /**
     * This is set at construction and afterwards changed only through setLastUsedTime.
     */
    private long lastUsedTime;

    /**
     * @param window
     *            The WebWindow to be wrapped.
     */
    public WebWindowImpl(com.gargoylesoftware.htmlunit.WebWindow window)
    {
        setWindow(window);
        lastUsedTime = System.currentTimeMillis();
    }

    /**
     * @param webWindow
     *            The WebWindow to be wrapped.
     */
    private void setWindow(com.gargoylesoftware.htmlunit.WebWindow webWindow)
    {
        if (webWindow == null)
        {
            throw new IllegalArgumentException("Parameter WebWindow is required.");
        }
        window = webWindow;
    }

    protected com.gargoylesoftware.htmlunit.WebWindow getWindow()
    {
        return window;
    }

    /**
     * @return The name of window.
     */
    @Override
    public String getName()
    {
        return getWindow().getName();
    }

    /**
     * @return HtmlUnit Page.
     */
    @Override
    public WebPage getPage()
    {
        // A non-HTML page is the window's own enclosed page. If that is null, null is returned and
        // the lookup runs again on the next call.
        if (currentPage == null)
        {
            if (window.getEnclosedPage() instanceof HtmlPage)
            {
                currentPage = getHTMLPage();
            }
            else
            {
                Page page = window.getEnclosedPage();
                if (page != null)
                {
                    currentPage = new WebPageImpl(page);
                }
            }
        }

        return currentPage;
    }

    /**
     * @return HtmlUnit HtmlPage.
     */
    @Override
    public WebHTMLPage getHTMLPage()
    {
        // If the wrapped window holds no HTML page, this wrapper is rebound to another window,
        // which also changes getName(). The client's current window is preferred when it holds
        // HTML and this window is open; otherwise windows are searched from last to first. With no
        // HTML page in any window, null is returned.
        if (!(currentPage instanceof WebHTMLPageImpl))
        {
            if (!(window.getEnclosedPage() instanceof HtmlPage))
            {
                if (window.getWebClient().getCurrentWindow().getEnclosedPage() instanceof HtmlPage
                    && !window.isClosed())
                {
                    setWindow(window.getWebClient().getCurrentWindow());
                }
                else
                {
                    // fall back to the most recent window that holds an HTML page
                    List<com.gargoylesoftware.htmlunit.WebWindow> list = window.getWebClient().getWebWindows();
                    for (int i = list.size() - 1; i >= 0; --i)
                    {
                        com.gargoylesoftware.htmlunit.WebWindow webWindow = list.get(i);
                        if (webWindow.getEnclosedPage() instanceof HtmlPage)
                        {
                            setWindow(webWindow);
                            break;
                        }
                    }
                }
                if (!(window.getEnclosedPage() instanceof HtmlPage))
                {
                    return null;
                }
            }
            currentPage = new WebHTMLPageImpl((HtmlPage) window.getEnclosedPage());
        }
        return (WebHTMLPage) currentPage;
    }

    /**
     * @return True, if the window has any page, False otherwise.
     */
    @Override
    public boolean containsPage()
    {
        // Calling getPage() here may cache the page as a side effect.
        if (getPage() != null)
        {
            return true;
        }

        return false;
    }

    @Override
    public long getLastUsedTime()
    {
        return lastUsedTime;
    }

    @Override
    public void setLastUsedTime(long lastUsedTime)
    {
        this.lastUsedTime = lastUsedTime;
    }
}
