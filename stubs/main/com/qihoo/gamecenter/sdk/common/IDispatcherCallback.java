// Stand-in for the 360 game SDK's result callback (not the real SDK); see Matrix.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	public void onFinished(String data);
}
