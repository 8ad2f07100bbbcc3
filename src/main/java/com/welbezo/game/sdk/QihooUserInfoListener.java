/*
 * Callback that receives the QihooUserInfo produced by a user-info request.
 */
package com.welbezo.game.sdk;

public interface QihooUserInfoListener {
	
	public void onGotUserInfo(QihooUserInfo userInfo);
}
