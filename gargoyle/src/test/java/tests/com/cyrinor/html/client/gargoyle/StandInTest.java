package tests.com.cyrinor.html.client.gargoyle;

import com.cyrinor.html.client.element.WebHTMLPage;
import com.cyrinor.html.client.gargoyle.element.WebClientImpl;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;

import stubs.StubHttpServer;

/**
 * Base of the tests: serves the fixture pages over HTTP on this machine and gives each test a
 * new WebClientImpl.
 */
public abstract class StandInTest
{
	private static StubHttpServer server;

	protected final WebClientImpl client = new WebClientImpl();

	@BeforeClass
	public static void startServer() throws Exception
	{
		server = new StubHttpServer("src/test/resources/pages", 0);
	}

	@AfterClass
	public static void stopServer()
	{
		server.stop();
	}

	@After
	public void closeClient()
	{
		client.closeBrowser();
	}

	protected static String url(String path)
	{
		return server.getUrl() + "/" + path;
	}

	/**
	 * Opens the fixture page and returns the current window's page.
	 */
	protected WebHTMLPage open(String path)
	{
		client.beginAt(url(path));
		return page();
	}

	protected WebHTMLPage page()
	{
		return client.getCurrentWindow().getHTMLPage();
	}

	/**
	 * Asserts that the step fails with a message that contains the text.
	 */
	protected static void assertFails(String message, Runnable step)
	{
		try
		{
			step.run();
		}
		catch (RuntimeException exception)
		{
			Assert.assertTrue(exception.getMessage(), exception.getMessage().contains(message));
			return;
		}
		Assert.fail("No failure: " + message);
	}
}
