/*
 * Game activity that, on create, makes the channel login object, has it register itself and start
 * login, and then forwards lifecycle and back-key events to it. The back key is always consumed
 * and handed to end(). SDKLoginCallback passes a login result straight to the game's native side.
 */
package com.welbezo.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.welbezo.game.sdk.SDKLogin;

public class sgcard extends Activity {
	private BaseSDKLogin m_sdkLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_sdkLogin = new SDKLogin();
		m_sdkLogin.init(this);
		m_sdkLogin.login();
	}

	/** 登录结果通知游戏 */
	public void SDKLoginCallback(boolean success, String openid, String nickname) {
		SDKLoginNativeFunTransferStation.SDKLoginFinishLogin(success, openid, nickname);
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_sdkLogin.OnResume();
	}

	@Override
	protected void onPause() {
		// The login object hears of the pause before the activity's own onPause runs, just as it
		// hears of a resume only after super.onResume.
		m_sdkLogin.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		m_sdkLogin.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			m_sdkLogin.end();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
