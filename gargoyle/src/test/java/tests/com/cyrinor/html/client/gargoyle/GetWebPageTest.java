/*
 * Runs the inherited web client tests against a local StubHttpServer that serves files from
 * ../stubs/site, publishing its page URLs as system properties. Each getWebClient call supplies a
 * new WebClientImpl.
 */
package tests.com.cyrinor.html.client.gargoyle;

import com.cyrinor.html.client.element.WebClient;
import com.cyrinor.html.client.gargoyle.element.WebClientImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.StubHttpServer;
import tests.com.cyrinor.html.client.element.AbstractWebClientTest;

public class GetWebPageTest extends AbstractWebClientTest
{
	private static StubHttpServer server;

	/**
	 * The inherited tests run against the stand-in for the two outside hosts.
	 */
	@BeforeClass
	public static void startStandIn() throws Exception
	{
		server = new StubHttpServer("../stubs/site", 0);
		// These properties are set once, before any test in the class runs, so every test sees
		// this server's URL.
		System.setProperty("webclient.test.google", server.getUrl() + "/google.html");
		System.setProperty("webclient.test.operations", server.getUrl() + "/shop/web/BOS/SMC");
	}

	@AfterClass
	public static void stopStandIn()
	{
		server.stop();
	}

	@Override
	protected WebClient getWebClient()
	{
		return new WebClientImpl();
	}
}
