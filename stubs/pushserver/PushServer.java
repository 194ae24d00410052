/*
 * Stand-in for the push server that com.sytanor.gcm.util.SNApiUtil talks to (the real one can't be
 * had): listens on 127.0.0.1 and takes form-encoded POSTs.
 *   /devices     device_token, lang  registers the device with its language
 *   /unregister  device_token        drops a registered device (404 if not held)
 *   /messages    device_token, mid   records that a registered device opened message mid (404 if not held)
 * A call that lacks a field gets 400. Start: java pushserver.PushServer [port] (0 or none = any
 * free port), then point the app at it with -Dsn.push.server=http://127.0.0.1:PORT
 */
package pushserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PushServer {

	/** Registered device tokens with their language. */
	public final Map<String, String> devices = new ConcurrentHashMap<String, String>();
	/** Reported message ids with the device token that reported each. */
	public final Map<String, String> messages = new ConcurrentHashMap<String, String>();

	private final HttpServer server;

	public PushServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = parse(read(exchange.getRequestBody()));
		String path = exchange.getRequestURI().getPath();
		String token = form.get("device_token");
		int status = 200;
		String answer;
		if (!"POST".equals(exchange.getRequestMethod())) {
			status = 405;
			answer = "POST only";
		} else if (token == null) {
			status = 400;
			answer = "device_token missing";
		} else if (path.equals("/devices")) {
			String lang = form.get("lang");
			if (lang == null) {
				status = 400;
				answer = "lang missing";
			} else {
				devices.put(token, lang);
				answer = "registered " + token + " (" + lang + "), " + devices.size() + " device(s)";
			}
		} else if (path.equals("/unregister")) {
			if (devices.remove(token) == null) {
				status = 404;
				answer = "unknown device " + token;
			} else {
				answer = "unregistered " + token + ", " + devices.size() + " device(s)";
			}
		} else if (path.equals("/messages")) {
			String mid = form.get("mid");
			if (mid == null) {
				status = 400;
				answer = "mid missing";
			} else if (!devices.containsKey(token)) {
				status = 404;
				answer = "unknown device " + token;
			} else {
				messages.put(mid, token);
				answer = "message " + mid + " opened by " + token;
			}
		} else {
			status = 404;
			answer = "no such call " + path;
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> parse(String form) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	public static void main(String[] args) throws IOException {
		PushServer pushServer = new PushServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("push server: -Dsn.push.server=" + pushServer.url());
	}
}
