/*
 * Runs Example.run twice against a StubHttpServer serving ../stubs/site. The first run walks the
 * whole back office and must return 0 and print the expected steps. The second aims at a path the
 * server lacks and must return 1 with the error line.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import stubs.StubHttpServer;

/**
 * The README's example against the stand-in back office.
 */
public class ExampleTest {
	@Test
	public void testExample() throws Exception {
		// Port 0 lets the server take a free port, so every URL must be built from getUrl.
		StubHttpServer server = new StubHttpServer("../stubs/site", 0);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			assertEquals(0, Example.run(server.getUrl() + "/shop/web/BOS/SMC", new PrintStream(out, true)));
			assertTrue(out.toString(), out.toString().contains("shows Logoff: true"));
			assertTrue(out.toString().contains("clicked Configuration Values: Configuration Values <"));
			assertTrue(out.toString().contains("clicked Logoff: Back Office Login <"));
			out.reset();
			String missing = server.getUrl() + "/missing";
			assertEquals(1, Example.run(missing, new PrintStream(out, true)));
			// The 404 status has to lead the exception message, right after the URL.
			assertTrue(out.toString(), out.toString().startsWith("Error at " + missing + ": 404"));
		} finally {
			server.stop();
		}
	}
}
