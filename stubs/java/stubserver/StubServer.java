/* Stand-in for the app's server, which can't be had: an HTTP server on this machine that answers
 * every service of com.iot.glb.net.SerCodeAndNo from its own in-memory store (Store), and serves
 * the small images its data points at. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.iot.glb.net.SerCodeAndNo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stub of the app's server. Requests are POSTed form fields (serviceNo, data, pageSize,
 * pageNumber, token, ...) to url(); the reply is the JSON of BaseResult / BaseResultList /
 * MoneyResult. GET /img/NAME.png is a solid-colour PNG whose colour comes from NAME. Each request's
 * service and result code, and each SMS code it "sends", are logged on System.out.
 */
public class StubServer extends LocalServer {

	private final Store store = new Store();

	private StubServer(int port) {
		super(port);
		server.createContext("/glb", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				service(exchange);
			}
		});
		server.createContext("/img/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				image(exchange);
			}
		});
	}

	/** Starts a server on port (0 picks a free one). */
	public static StubServer start(int port) {
		StubServer stub = new StubServer(port);
		stub.server.start();
		return stub;
	}

	/** The address to give AppConfig.setServerUrl, e.g. http://localhost:8080/glb. */
	public String url() {
		return address() + "/glb";
	}

	/** The last SMS code "sent" to phone (as logged), or null. */
	public String lastCode(String phone) {
		return store.lastCode(phone);
	}

	/**
	 * What the server kept of each call of a statistics, feedback or card-jump service, oldest
	 * first: its id, service, phone, time and the data sent.
	 */
	public List<JsonObject> records(SerCodeAndNo service) {
		return store.records(service);
	}

	/** Runs a server on the port in args[0] (default 8080) until killed. */
	public static void main(String[] args) {
		StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(stub.url());
	}

	private void service(HttpExchange exchange) throws IOException {
		Map<String, String> form = readForm(exchange);
		String no = form.get("serviceNo");
		SerCodeAndNo service = null;
		for (SerCodeAndNo s : SerCodeAndNo.values()) {
			if (s.getNo().equals(no)) {
				service = s;
			}
		}
		JsonObject reply;
		if (service == null) {
			reply = Store.reply("9999", "未知的服务: " + no, null);
		} else {
			JsonObject data = new JsonObject();
			try {
				JsonElement parsed = JsonParser.parseString(form.containsKey("data") ? form.get("data") : "{}");
				if (parsed.isJsonObject()) {
					data = parsed.getAsJsonObject();
				}
			} catch (RuntimeException e) {
				// not JSON: answered as if no data came
			}
			reply = store.handle(service, data, form.get("token"), number(form.get("pageSize"), 0),
					number(form.get("pageNumber"), 1));
		}
		String host = exchange.getRequestHeaders().getFirst("Host");
		absolute(reply, host != null ? "http://" + host : url().substring(0, url().length() - 4));
		System.out.println("serviceNo " + no + " (" + (service == null ? "?" : service.name()) + ") -> "
				+ Store.string(reply, "responseCode"));
		send(exchange, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Turns every "/img/..." string in the reply into an absolute URL on base. */
	private static void absolute(JsonElement e, String base) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
				JsonElement v = entry.getValue();
				if (v.isJsonPrimitive() && v.getAsString().startsWith("/img/")) {
					entry.setValue(new JsonPrimitive(base + v.getAsString()));
				} else {
					absolute(v, base);
				}
			}
		} else if (e.isJsonArray()) {
			for (JsonElement item : e.getAsJsonArray()) {
				absolute(item, base);
			}
		}
	}

	private static void image(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (!path.endsWith(".png")) {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String name = path.substring("/img/".length(), path.length() - 4);
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 48; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(exchange, 200, "image/png", png.toByteArray());
	}

	private static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}
}
