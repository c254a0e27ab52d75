/*
 * Adapts a lazily built HtmlUnit WebClient to the WebClient interface. Almost every method reaches
 * the browser through getClient. getClient creates and configures the HtmlUnit client on first
 * use, and closeBrowser discards it so the next call builds a new one. The test context, the
 * parser, a cookie list and a current-window wrapper are cached in fields. The cookie list is
 * reset whenever cookies may change, any window content changes, or the window or browser is
 * closed. The instance registers itself as a window listener so that currentWindow follows
 * top-level navigation.
 */
package com.cyrinor.html.client.gargoyle.element;

import com.gargoylesoftware.htmlunit.BrowserVersion;
import com.gargoylesoftware.htmlunit.ImmediateRefreshHandler;
import com.gargoylesoftware.htmlunit.IncorrectnessListener;
import com.gargoylesoftware.htmlunit.NicelyResynchronizingAjaxController;
import com.gargoylesoftware.htmlunit.Page;
import com.gargoylesoftware.htmlunit.TopLevelWindow;
import com.gargoylesoftware.htmlunit.WaitingRefreshHandler;
import com.gargoylesoftware.htmlunit.WebWindowEvent;
import com.gargoylesoftware.htmlunit.WebWindowListener;
import com.gargoylesoftware.htmlunit.util.Cookie;
import com.cyrinor.html.client.element.WebClient;
import com.cyrinor.html.client.element.WebCookie;
import com.cyrinor.html.client.element.WebParser;
import com.cyrinor.html.client.element.WebTestContext;
import com.cyrinor.html.client.element.WebWindow;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.w3c.css.sac.CSSParseException;
import org.w3c.css.sac.ErrorHandler;

/**
 * Gargoyle implementation for the WebClient interface
 * 
 */
public class WebClientImpl implements WebClient, WebWindowListener
{
    /**
     * Created by the first getClient call and set back to null by closeBrowser; read directly only
     * in getClient and closeBrowser.
     */
    private com.gargoylesoftware.htmlunit.WebClient client = null;
    private WebTestContext testContext = null;
    private WebParser webParser = null;
    /**
     * Snapshot built by getCookies; null means it has to be rebuilt, and methods that may change
     * cookies set it back to null.
     */
    private List<WebCookie> cookies = null;

    private WebWindow currentWindow = null;

    /**
     * Maps each caller listener to the one adapter wrapping it, so removeWindowListener can give
     * HtmlUnit the same adapter instance that was added.
     */
    private final Map<com.cyrinor.html.client.element.WebWindowListener, WebWindowListenerImpl> webWindowListenerInstances = new HashMap<>();

    @Override
    public void reinitialize()
    {
        // These setters go through getClient, so the client is created here if it does not exist
        // yet.
        setScriptingEnabled(true);
        setCSSEnabled(true);
        clearCookies();
    }

    /**
     * Factory for the {@link com.gargoylesoftware.htmlunit.WebClient}, will return an existing instance if used over and
     * over again.
     */
    private com.gargoylesoftware.htmlunit.WebClient getClient()
    {
        // Configured once per instance; after closeBrowser a new client gets these defaults again,
        // but settings made later through setters such as setCSSEnabled are lost.
        if (client == null)
        {
            // Create and initiate a new client to connect to the target webserver
            client = new com.gargoylesoftware.htmlunit.WebClient(BrowserVersion.FIREFOX_17);

            // This custom implementation of a JavaScript engine offers additional features (for example support for
            // the "window.console" object)
            client.setJavaScriptEngine(new JavaScriptEngineWithConsole(client));

            // ignore incorrectness notifications
            client.setIncorrectnessListener(new IncorrectnessListener()
            {
                public void notify(final String message, final Object origin)
                {
                }
            });

            // and ignore css errors
            client.setCssErrorHandler(new ErrorHandler()
            {

                public void warning(final CSSParseException exception)
                {
                }

                public void fatalError(final CSSParseException exception)
                {
                }

                public void error(final CSSParseException exception)
                {
                }
            });

            // set timeout to five minutes
            client.getOptions().setTimeout(5 * 60 * 1000);

            // raise exception when javascript is wrong
            client.getOptions().setThrowExceptionOnScriptError(true);

            // do not print the content on failing status codes
            client.getOptions().setPrintContentOnFailingStatusCode(false);

            // resynchronize asynchronous AJAX calls
            client.setAjaxController(new NicelyResynchronizingAjaxController());

            // accept self signed https connections and any hostname, on this client alone
            client.getOptions().setUseInsecureSSL(true);

            // The client field is already assigned at this point, so the getClient call inside
            // addCookie returns this instance instead of building another. Cookies from the test
            // context are added only when a client is created.
            if (getTestContext().hasCookies())
            {
                final List<WebCookie> cookies = getTestContext().getCookies();
                for (final WebCookie cookie : cookies)
                {
                    addCookie(cookie);
                }

            }

            // Registered so webWindowContentChanged can track the current top-level window and
            // drop the cookie snapshot.
            client.addWebWindowListener(this);
        }
        return client;
    }

    @Override
    public void setClientRefreshHandleToWaitingRefresh()
    {
        getClient().setRefreshHandler(new WaitingRefreshHandler()
        {

            // The override is empty, so a refresh requested by a page is dropped and the page
            // stays as loaded.
            public void handleRefresh(final Page page, final URL url, final int seconds)
            {
                // do nothing
            }
        });
    }

    @Override
    public void setClientRefreshHandleToImmediateRefresh()
    {
        getClient().setRefreshHandler(new ImmediateRefreshHandler()
        {

            /**
             * Serialization id.
             */
            private static final long serialVersionUID = 1L;

            // Same empty body as the waiting variant, so here too no refresh is carried out.
            public void handleRefresh(final Page page, final URL url, final int seconds)
            {
                // do nothing
            }
        });
    }

    @Override
    public void addWindowListener(final com.cyrinor.html.client.element.WebWindowListener listener)
    {
        // Reusing the stored adapter keeps one adapter per caller listener, even across a remove
        // followed by another add.
        WebWindowListenerImpl listenerImpl = webWindowListenerInstances.get(listener);
        if (listenerImpl == null)
        {
            listenerImpl = new WebWindowListenerImpl(listener);
            webWindowListenerInstances.put(listener, listenerImpl);
        }
        getClient().addWebWindowListener(listenerImpl);
    }

    @Override
    public void removeWindowListener(final com.cyrinor.html.client.element.WebWindowListener listener)
    {
        // find the corresponding Gargoyle listener instance for the caller listener and remove it
        final WebWindowListenerImpl listenerImpl = webWindowListenerInstances.get(listener);
        // The map entry is kept after removal, so a later add reuses the same adapter; a listener
        // never added is ignored.
        if (listenerImpl != null)
        {
            getClient().removeWebWindowListener(listenerImpl);
        }
    }

    @Override
    public WebTestContext getTestContext()
    {
        // Created with the default implementation unless setTestContext supplied one; a context
        // set after the client exists does not get its cookies added, because that happens only in
        // getClient.
        if (testContext == null)
        {
            testContext = new WebTestContextImpl();
        }
        return testContext;
    }

    @Override
    public void setTestContext(final WebTestContext context)
    {
        this.testContext = context;
    }

    @Override
    public WebParser getParser()
    {
        if (webParser == null)
        {
            webParser = new WebParserImpl();
        }
        return webParser;
    }

    @Override
    public boolean isCSSEnabled()
    {
        return getClient().getOptions().isCssEnabled();
    }

    @Override
    public void setCSSEnabled(final boolean enabled)
    {
        getClient().getOptions().setCssEnabled(enabled);
    }

    @Override
    public boolean isScriptingEnabled()
    {
        return getClient().getOptions().isJavaScriptEnabled();
    }

    @Override
    public void setScriptingEnabled(final boolean enabled)
    {
        getClient().getOptions().setJavaScriptEnabled(enabled);
    }

    @Override
    public List<WebCookie> getCookies()
    {
        if (cookies == null)
        {
            // Copies the manager's cookies into a list so they can be read by index, then wraps
            // each one; later calls return this same list until it is reset.
            final List<Cookie> httpCookies = new ArrayList<Cookie>(getClient().getCookieManager().getCookies());
            cookies = new ArrayList<WebCookie>(httpCookies.size());
            for (int i = 0; i < httpCookies.size(); i++)
            {
                final WebCookie cookie = new WebCookieImpl(httpCookies.get(i));
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void addCookie(final WebCookie cookie)
    {
        // The cookie must be a WebCookieImpl, whose HtmlUnit cookie is what the manager stores;
        // any other WebCookie type fails the cast.
        getClient().getCookieManager().addCookie(((WebCookieImpl) cookie).getCookie());
        cookies = null;
    }

    @Override
    public void clearCookies()
    {
        getClient().getCookieManager().clearCookies();
        cookies = null;
    }

    @Override
    public void beginAt(final String target)
    {
        try
        {
            // Cookie acceptance is read from the test context again at each start, so a change
            // there takes effect on the next beginAt.
            getClient().getCookieManager().setCookiesEnabled(getTestContext().isAcceptCookies());
            // A malformed target throws MalformedURLException, a subclass of IOException, so it is
            // wrapped below like a failed load.
            final URL url = new URL(target);
            getClient().getCurrentWindow().setEnclosedPage(getClient().getPage(url));
        }
        catch (final IOException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public WebWindow getCurrentWindow()
    {
        // reinitializeWindow does not store its result; only this getter caches the wrapper.
        if (currentWindow == null)
        {
            currentWindow = reinitializeWindow();
        }
        return currentWindow;
    }

    @Override
    public WebWindow reinitializeWindow()
    {
        // Each call wraps HtmlUnit's current window in a new object.
        return new WebWindowImpl(getClient().getCurrentWindow());
    }

    @Override
    public void setCurrentWindow(final WebWindow window)
    {
        // Nothing is passed to HtmlUnit when the new wrapper equals the cached one; a non-null
        // window must be a WebWindowImpl, since its HtmlUnit window is taken from it.
        if (!Objects.equals(currentWindow, window))
        {
            currentWindow = window;

            if (window == null)
            {
                getClient().setCurrentWindow(null);
            }
            else
            {
                getClient().setCurrentWindow(((WebWindowImpl) window).getWindow());
            }
        }
    }

    @Override
    public List<WebWindow> getAllWindows()
    {
        final List<com.gargoylesoftware.htmlunit.WebWindow> windows = getClient().getWebWindows();
        final List<WebWindow> pluginWindows = new ArrayList<WebWindow>(windows.size());
        for (int i = 0; i < windows.size(); i++)
        {
            final com.gargoylesoftware.htmlunit.WebWindow window = windows.get(i);
            pluginWindows.add(new WebWindowImpl(window));
        }
        return pluginWindows;
    }

    @Override
    public void closeWindow()
    {
        // Only drops the cached wrapper and cookie snapshot; the HtmlUnit window stays open, and
        // the next getCurrentWindow wraps the client's current window again.
        currentWindow = null;
        cookies = null;
    }

    @Override
    public void closeBrowser()
    {
        if (client != null)
        {
            // The null check keeps a browser that was never started from being created just to be
            // closed.
            client.closeAllWindows();
        }
        currentWindow = null;
        cookies = null;
        // Clearing the field makes the next getClient build and configure a new client.
        client = null;
    }

    @Override
    public void webWindowContentChanged(final WebWindowEvent event)
    {
        // A frame that loads into the page does not take the place of the window that holds it.
        if (event.getWebWindow() instanceof TopLevelWindow)
        {
            currentWindow = new WebWindowImpl(event.getWebWindow());
        }
        // Any content change, including one inside a frame, may have set cookies, so the snapshot
        // is dropped.
        cookies = null;
        // The changed window must be one HtmlUnit still lists; otherwise this listener callback
        // throws.
        if (!getClient().getWebWindows().contains(event.getWebWindow()))
        {
            throw new RuntimeException("The changed window is not known by the HTMLUnit client.");
        }
    }

    @Override
    public boolean isAutoRedirect()
    {
        // Reports only the redirect option, although the setter also changes the failing-status
        // option.
        return getClient().getOptions().isRedirectEnabled();
    }

    @Override
    public void setAutoRedirect(final boolean autoRedirect)
    {
        // One flag drives both options: with autoRedirect false, a response with a failing status
        // code is returned as a page instead of raising an exception.
        getClient().getOptions().setThrowExceptionOnFailingStatusCode(autoRedirect);
        getClient().getOptions().setRedirectEnabled(autoRedirect);
    }

    @Override
    public void webWindowClosed(final WebWindowEvent event)
    {
        // do nothing
    }

    @Override
    public void webWindowOpened(final WebWindowEvent event)
    {
        // do nothing
    }

    @Override
    public void backButtonBrowser()
    {
        try
        {
            // Acts on HtmlUnit's current window; loading the previous page can throw IOException,
            // which is rethrown unchecked.
            getClient().getCurrentWindow().getHistory().back();
        }
        catch (final IOException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public void forwardButtonBrowser()
    {
        try
        {
            getClient().getCurrentWindow().getHistory().forward();
        }
        catch (final IOException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public void waitForBackgroundJavaScript(final int timeoutMillis)
    {
        // HtmlUnit waits up to timeoutMillis for pending background JavaScript jobs.
        getClient().waitForBackgroundJavaScript(timeoutMillis);
    }
}
