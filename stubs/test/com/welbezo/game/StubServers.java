// Stand-ins for the two servers the module talks to, on 127.0.0.1 (stubs/hosts points their names here):
// the 360 user API (HTTPS :443, /user/me.json?access_token=) answers id and name for a token that the
// Matrix stand-in gave out, an error for any other; the game's order server (HTTP :80,
// /game360/index?sid&gid&idx) answers a new order id and the goods' price in yuan, an error for goods
// it does not sell.
package com.welbezo.game;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class StubServers {
	/** goods id -> price in yuan */
	private static final Map<String, Double> PRICES = Map.of("1", 6.0, "2", 30.0, "3", 98.0, "4", 19.99);
	private static final AtomicLong orders = new AtomicLong(20260001);
	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpsServer users = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		users.setHttpsConfigurator(new HttpsConfigurator(ssl));
		users.createContext("/user/me.json", ex -> {
			String[] user = Matrix.tokens.get(query(ex).getOrDefault("access_token", ""));
			if (user == null) {
				reply(ex, 400, "{\"error_code\":\"4010201\",\"error\":\"invalid access_token\"}");
			} else {
				reply(ex, 200, "{\"id\":" + JSONObject.quote(user[0]) + ",\"name\":" + JSONObject.quote(user[1]) + "}");
			}
		});
		users.start();

		HttpServer shop = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		shop.createContext("/game360/index", ex -> {
			Double price = PRICES.get(query(ex).get("gid"));
			if (price == null) {
				reply(ex, 404, "{\"error\":\"no such goods\"}");
			} else {
				reply(ex, 200, "{\"orderid\":" + orders.incrementAndGet() + ",\"price\":" + price + "}");
			}
		});
		shop.start();
		started = true;
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> params = new HashMap<String, String>();
		String query = ex.getRequestURI().getQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		return params;
	}

	private static void reply(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
