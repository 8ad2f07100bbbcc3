/*
 * Callback for an HTTP request: either a response string or a cancellation.
 */
package com.welbezo.game.sdk;

public interface SdkHttpListener {
	public void onResponse(String response);
	public void onCancelled();
}
