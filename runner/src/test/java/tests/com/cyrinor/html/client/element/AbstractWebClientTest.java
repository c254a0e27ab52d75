package tests.com.cyrinor.html.client.element;

import com.cyrinor.html.client.element.WebClient;
import com.cyrinor.html.runner.WebClientRunner;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Junit test class for the web clients.
 * The start pages come from the system properties webclient.test.google and webclient.test.operations,
 * which a subclass may point at a server on this machine.
 */
public abstract class AbstractWebClientTest
{
    private WebClient client;

    /**
     * Each subclass supplies the client under test; it is fetched anew before every test.
     */
    protected abstract WebClient getWebClient();

    @Before
    public void resolveClient()
    {
        client = getWebClient();
    }

    @After
    public void closeClient()
    {
        // Runs after every test, pass or fail, so each test's browser is closed before the next
        // test gets a fresh client.
        client.closeBrowser();
    }

    @Test
    public void testGoogle()
    {
        WebClientRunner runner = new WebClientRunner(client, 
                        URI.create(System.getProperty("webclient.test.google", "http://www.google.com"))); //$NON-NLS-1$ //$NON-NLS-2$
        Assert.assertTrue(runner.containsText("Google")); //$NON-NLS-1$
    }

    @Test
    public void testOperationsLogin()
    {
        // Scripting is switched on before the runner is created for this page.
        client.setScriptingEnabled(true);
        WebClientRunner runner = new WebClientRunner(client, 
                        URI.create(System.getProperty("webclient.test.operations", "https://appserver.example:446/shop/web/BOS/SMC"))); //$NON-NLS-1$ //$NON-NLS-2$
        Map<String, String> formData = new HashMap<String, String>();
        formData.put("SMCLoginForm_Login", "admin"); //$NON-NLS-1$ //$NON-NLS-2$
        formData.put("SMCLoginForm_Password", "PASSWORD_PLACEHOLDER"); //$NON-NLS-1$ //$NON-NLS-2$
        runner.fillFormByID("SMCLoginForm", formData); //$NON-NLS-1$
        runner.submitForm("SMCLoginForm"); //$NON-NLS-1$

        // The Logoff text is taken as the sign that the login succeeded.
        Assert.assertTrue(runner.containsText("Logoff")); //$NON-NLS-1$
        
        runner.clickLink("Monitoring"); //$NON-NLS-1$
        runner.clickLink("Application Server"); //$NON-NLS-1$
        runner.clickLink("Configuration Values"); //$NON-NLS-1$
        runner.clickLink("Logoff"); //$NON-NLS-1$
    }

}
