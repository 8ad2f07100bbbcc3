/*
 * GetOrderInfoThread reads the order URL here and then calls exactly one of the two callbacks.
 */
package com.welbezo.game;

public interface GetOrderInfoListener {
	public String getOrderLink();
	public void getOrderSuccessCallback(long orderid, double fPrice);
	public void getOrderErrorCallback();
}
