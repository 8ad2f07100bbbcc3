/*
 * Fetches an order on whichever thread runs it, parsing the whole body at the listener's URL as
 * JSON, and then calls exactly one listener callback on that same thread.
 */
package com.welbezo.game;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/** 向游戏服务器获取订单: 应答为 {"orderid":订单号,"price":价格(元)} */
public class GetOrderInfoThread implements Runnable {
	private GetOrderInfoListener m_listener;

	public GetOrderInfoThread(GetOrderInfoListener listener) {
		m_listener = listener;
	}

	public void run() {
		long orderid;
		double price;
		try (Scanner in = new Scanner(new URL(m_listener.getOrderLink()).openStream(), "UTF-8")) {
			// The \A delimiter makes next() return the whole body as one token, so an empty body
			// throws and ends in the error callback.
			JSONObject jo = new JSONObject(in.useDelimiter("\\A").next());
			orderid = jo.getLong("orderid");
			price = jo.getDouble("price");
		} catch (Exception e) {
			e.printStackTrace();
			m_listener.getOrderErrorCallback();
			return;
		}
		// This call sits outside the try, so an exception thrown by the success callback is not
		// reported as an order error.
		m_listener.getOrderSuccessCallback(orderid, price);
	}
}
