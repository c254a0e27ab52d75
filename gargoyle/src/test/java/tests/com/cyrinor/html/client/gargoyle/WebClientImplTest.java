/*
 * Exercises WebClientImpl beyond single pages: cookies from the test context, from a page and
 * added directly, and the switches for scripting, redirects, refresh and CSS. It also covers
 * several windows and how closing them behaves, window listeners, back and forward history, and
 * page scripts that log to the console or run late. StandInTest gives each test a fresh client, so
 * settings changed in one test don't carry into the next.
 */
package tests.com.cyrinor.html.client.gargoyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrinor.html.client.element.WebCookie;
import com.cyrinor.html.client.element.WebHTMLPage;
import com.cyrinor.html.client.element.WebWindow;
import com.cyrinor.html.client.element.WebWindowEvent;
import com.cyrinor.html.client.element.WebWindowListener;
import com.cyrinor.html.client.gargoyle.element.WebCookieImpl;
import com.cyrinor.html.runner.WebClientRunner;
import com.gargoylesoftware.htmlunit.util.Cookie;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;

/**
 * WebClientImpl's cookies, settings, windows, listeners, history and page scripts.
 */
public class WebClientImplTest extends StandInTest
{
	/**
	 * Renders each cookie as name=value, so a check catches a wrong value as well as a missing
	 * name.
	 */
	private List<String> cookieNames()
	{
		List<String> names = new ArrayList<String>();
		for (WebCookie cookie : client.getCookies())
		{
			names.add(cookie.getName() + "=" + cookie.getValue());
		}
		return names;
	}

	@Test
	public void testCookies()
	{
		// The context cookie is added before cookies are accepted; after the page loads it must
		// still be there beside js=2, which the page sets.
		client.getTestContext().addCookie(new WebCookieImpl(new Cookie("127.0.0.1", "ctx", "1")));
		client.getTestContext().setAcceptCookies(true);
		open("script.html");
		assertTrue(cookieNames().toString(), cookieNames().contains("ctx=1"));
		assertTrue(cookieNames().contains("js=2"));
		client.addCookie(new WebCookieImpl(new Cookie("127.0.0.1", "added", "3")));
		assertTrue(cookieNames().contains("added=3"));
		client.clearCookies();
		assertEquals(0, cookieNames().size());
	}

	@Test
	public void testCookiesNotAccepted()
	{
		// Without setAcceptCookies(true) the client holds no cookies, even after a page that sets
		// one.
		open("script.html");
		assertEquals(0, cookieNames().size());
	}

	@Test
	public void testSettings()
	{
		client.setScriptingEnabled(false);
		// With scripting off the page keeps its text before; once reinitialize runs, the text
		// after appears, so reinitialize must turn scripting back on.
		assertTrue(open("script.html").containsPageText("before"));
		assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("127.0.0.1", null));
		client.reinitialize();
		assertTrue(open("script.html").containsPageText("after"));
		client.setAutoRedirect(false);
		// The query of redirect names the target; with auto redirect off, the 302 answer itself
		// stays the current page.
		client.beginAt(url("redirect?/form.html"));
		assertEquals(302, client.getCurrentWindow().getPage().getStatusCode());
		client.setAutoRedirect(true);
		assertEquals("Form", open("redirect?/form.html").getTitle());
		// Under both refresh handlers, open returns with refresh.html still titled Refresh.
		client.setClientRefreshHandleToWaitingRefresh();
		assertEquals("Refresh", open("refresh.html").getTitle());
		client.setClientRefreshHandleToImmediateRefresh();
		assertEquals("Refresh", open("refresh.html").getTitle());
		client.setCSSEnabled(false);
		assertFalse(client.isCSSEnabled());
		client.getParser().enableWarnings();
		assertTrue(client.getParser().isWarningsEnabled());
	}

	@Test
	public void testWindows() throws InterruptedException
	{
		WebClientRunner runner = new WebClientRunner(client, URI.create(url("iframe.html")));
		assertTrue(runner.containsText("Main text"));
		runner.clickLink("Go");
		WebWindow first = client.getCurrentWindow();
		// Following this link opens a second window and makes it the current one.
		page().getLinkByText("New window").click();
		assertEquals(2, client.getAllWindows().size());
		assertEquals("Form", page().getTitle());
		client.setCurrentWindow(first);
		assertEquals("Links", page().getTitle());
		// reinitializeWindow must hand back a window that still shows Links.
		assertEquals("Links", client.reinitializeWindow().getHTMLPage().getTitle());
		client.closeWindow();
		assertEquals("Links", page().getTitle());
		client.closeBrowser();
		// closeBrowser leaves one window rather than none, and the next open shows that the client
		// stays usable.
		assertEquals(1, client.getAllWindows().size());
		WebHTMLPage script = open("script.html");
		client.closeBrowser();
		// The pause checks that a page taken before closeBrowser still answers getTitle a second
		// later.
		Thread.sleep(1000);
		assertEquals("Script", script.getTitle());
	}

	@Test
	public void testWindowListener()
	{
		final List<String> heard = new ArrayList<String>();
		WebWindowListener listener = new WebWindowListener()
		{
			@Override
			public void webWindowContentChanged(WebWindowEvent event)
			{
				heard.add(event.getRequest().getMethod() + " " + event.getRequest().getQueryString());
			}
		};
		client.addWindowListener(listener);
		open("form.html?q=1&r=2");
		page().getAllForms().get(0).submit();
		// Each content change fires one event: the GET load keeps its query string, and the form's
		// POST has none, printed as null.
		assertEquals("[GET q=1&r=2, POST null]", heard.toString());
		client.removeWindowListener(listener);
		open("links.html");
		// After removal the listener hears nothing more, so the count stays at 2.
		assertEquals(2, heard.size());
	}

	@Test
	public void testHistory()
	{
		open("form.html");
		open("links.html");
		client.backButtonBrowser();
		assertEquals("Form", page().getTitle());
		client.forwardButtonBrowser();
		assertEquals("Links", page().getTitle());
	}

	@Test
	public void testPageScripts()
	{
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.err is swapped for a buffer only around the page load and restored in finally, so
		// a failing open can't leave it redirected for later tests.
		System.setErr(new PrintStream(log, true));
		try
		{
			open("script.html");
		}
		finally
		{
			System.setErr(err);
		}
		assertTrue(log.toString(), log.toString().contains("JavaScript console: hello from the page"));
		// Gives the page's delayed script up to 3000 ms to change the title to Later.
		client.waitForBackgroundJavaScript(3000);
		assertEquals("Later", page().getTitle());
	}
}
