package example;

import com.cyrinor.html.client.element.WebClient;
import com.cyrinor.html.client.element.WebPage;
import com.cyrinor.html.client.gargoyle.element.WebClientImpl;
import com.cyrinor.html.runner.WebClientRunner;

import java.io.PrintStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Logs in to the back office at the URL given on the command line, follows its links by their
 * texts and logs off, printing each page it reaches and the result of each step.
 */
public class Example {
	public static void main(String[] args) {
		System.exit(run(args.length > 0 ? args[0] : "http://127.0.0.1:8080/shop/web/BOS/SMC", System.out));
	}

	/**
	 * @return the exit code: 0 when every step worked, 1 when one failed
	 */
	public static int run(String url, PrintStream out) {
		WebClient client = new WebClientImpl();
		try {
			WebClientRunner runner = new WebClientRunner(client, URI.create(url));
			print(client, out, "opened");
			Map<String, String> login = new HashMap<String, String>();
			login.put("SMCLoginForm_Login", "admin");
			login.put("SMCLoginForm_Password", "secret");
			runner.fillFormByID("SMCLoginForm", login);
			runner.submitForm("SMCLoginForm");
			print(client, out, "logged in");
			out.println("  shows Logoff: " + runner.containsText("Logoff"));
			for (String link : new String[] {"Monitoring", "Application Server", "Configuration Values", "Logoff"}) {
				runner.clickLink(link);
				print(client, out, "clicked " + link);
			}
			return 0;
		} catch (RuntimeException exception) {
			out.println("Error at " + url + ": " + exception.getMessage());
			return 1;
		} finally {
			client.closeBrowser();
		}
	}

	private static void print(WebClient client, PrintStream out, String step) {
		WebPage page = client.getCurrentWindow().getPage();
		out.println(step + ": " + client.getCurrentWindow().getHTMLPage().getTitle() + " <" + page.getURL() + ">");
	}
}
