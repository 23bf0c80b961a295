package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's server (NetworkConstant.port_serve), which can't be had here: an HTTP
 * server on 127.0.0.1 that answers the app's endpoints by filtering the data of stubs/data.json on
 * the request's parameters, changes that data where a request does, and serves a placeholder
 * picture for every file of its upload folder. Payment is not rebuilt: its page says the order
 * stays unpaid.
 */
public class StubServer {
	/** endpoint, field of the items, request parameter matched to it, collections searched */
	private static final String[][] LISTS = {
			{"Chanel_List", "cid", "cid", "channels"},
			{"Adv_List", "cid", "cid", "ads"},
			{"News_List", "chid", "id", "news", "images"},
			{"Company_List", "chid", "id", "companies"},
			{"Pro_List", "chid", "id", "products"},
			{"Show_List", "chid", "id", "shows"},
			{"BlogRe_Local", "iid", "id", "comments"},
			{"Order_List", "uid", "uid", "orders"},
			{"OrderDetail_List", "ordernum", "ordernum", "orderdetails"},
			{"Needs_List", "uid", "uid", "needs"}};

	private static String sBaseUrl;
	private final JsonObject mData;

	private StubServer() throws IOException {
		mData = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/data.json")),
				StandardCharsets.UTF_8), JsonObject.class);
	}

	/** Starts the server once, on a free port of 127.0.0.1, and gives the address of its app folder. */
	public static synchronized String start() throws IOException {
		if (sBaseUrl == null) {
			final StubServer stub = new StubServer();
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/MobiSoft/", exchange -> stub.handle(exchange));
			server.start();
			sBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/MobiSoft/";
		}
		return sBaseUrl;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String endpoint = path.substring("/MobiSoft/".length());
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String type = "application/json; charset=UTF-8";
		byte[] body = null;
		if (endpoint.startsWith("upload/")) {
			type = "image/png";
			body = Files.readAllBytes(Paths.get("stubs/placeholder.png"));
		} else if (endpoint.equals("User_Login")) {
			JsonObject user = find("users", "name", query.get("name"));
			boolean right = user != null && user.get("pwd").getAsString().equals(query.get("pwd"));
			body = bytes(right ? user.get("id").getAsString() : "");
		} else if (endpoint.equals("Order_Status")) {
			JsonObject order = find("orders", "id", query.get("id"));
			if (order != null) {
				order.addProperty("sendstatus", "2");
			}
			body = bytes(order != null ? "1" : "0");
		} else if (endpoint.equals("Alipay_Send")) {
			type = "text/html; charset=UTF-8";
			body = bytes("<html><body>订单 " + query.get("str") + " 未付款：支付服务不可用。</body></html>");
		}
		for (String[] list : LISTS) {
			if (list[0].equals(endpoint)) {
				JsonArray items = new JsonArray();
				for (int i = 3; i < list.length; i++) {
					for (JsonElement item : mData.getAsJsonArray(list[i])) {
						if (item.getAsJsonObject().get(list[1]).getAsString().equals(query.get(list[2]))) {
							items.add(item);
						}
					}
				}
				while (query.containsKey("size") && items.size() > Integer.parseInt(query.get("size"))) {
					items.remove(items.size() - 1);
				}
				body = bytes(items.toString());
			}
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) {
				out.write(body);
			}
		}
	}

	private JsonObject find(String collection, String field, String value) {
		for (JsonElement item : mData.getAsJsonArray(collection)) {
			if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
				return item.getAsJsonObject();
			}
		}
		return null;
	}

	private static byte[] bytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
