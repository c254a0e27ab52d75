package tests.com.cyrinor.html.client.gargoyle;

import com.cyrinor.html.client.element.WebClient;
import com.cyrinor.html.client.gargoyle.element.WebClientImpl;

import tests.com.cyrinor.html.client.element.AbstractWebClientTest;

public class GetWebPageTest extends AbstractWebClientTest
{
	/**
	 * Each call builds a new client for the inherited tests.
	 */
	@Override
	protected WebClient getWebClient()
	{
		return new WebClientImpl();
	}
}
