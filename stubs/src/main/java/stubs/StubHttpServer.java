// Stand-in server for the tests and the example: not part of the library.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the outside hosts that the tests name (a search site and a shop's back office),
 * which no machine here reaches. It serves the files of one folder on 127.0.0.1 for GET and POST
 * and answers 404 for a file that is not there. Two paths are not files: /echo answers a page that
 * shows the request's method, query and body, so that a test sees what a form sent; /redirect
 * answers 302 to the URL given as its query.
 */
public class StubHttpServer {
	private final HttpServer server;
	private final Path folder;

	public StubHttpServer(String folder, int port) throws IOException {
		this.folder = Paths.get(folder).toAbsolutePath().normalize();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** @return the base URL of this server, without a trailing slash */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		byte[] body = exchange.getRequestBody().readAllBytes();
		if ("/redirect".equals(path)) {
			exchange.getResponseHeaders().add("Location", query);
			send(exchange, 302, "text/html", new byte[0]);
			return;
		}
		if ("/echo".equals(path)) {
			String text = exchange.getRequestMethod() + " " + query + "\n"
					+ new String(body, StandardCharsets.ISO_8859_1);
			text = text.replace("&", "&amp;").replace("<", "&lt;");
			send(exchange, 200, "text/html", ("<html><head><title>Echo</title></head><body><pre>" + text
					+ "</pre></body></html>").getBytes(StandardCharsets.ISO_8859_1));
			return;
		}
		Path file = folder.resolve(path.substring(1)).normalize();
		if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
			send(exchange, 404, "text/html", ("<html><body>Not found: " + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(exchange, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
	}

	private static String contentType(String name) {
		if (name.endsWith(".txt")) {
			return "text/plain";
		}
		if (name.endsWith(".css")) {
			return "text/css";
		}
		return "text/html";
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] content) throws IOException {
		exchange.getResponseHeaders().add("Content-Type", type + (type.startsWith("text/") ? "; charset=UTF-8" : ""));
		exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(content);
		}
	}

	/**
	 * Starts the server by hand: {@code java -cp stubs/target/classes stubs.StubHttpServer stubs/site 8080}.
	 */
	public static void main(String[] args) throws IOException {
		StubHttpServer server = new StubHttpServer(args[0], Integer.parseInt(args[1]));
		System.out.println("Serving " + server.folder + " at " + server.getUrl());
	}
}
