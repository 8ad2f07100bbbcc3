/*
 * Keeps one channel login object that the game reaches through get(): init stores the activity and
 * makes this object the instance. Until some subclass's init has run, get() gives null, and a
 * later init replaces the earlier object.
 */
package com.welbezo.game;

/** 各渠道SDK登录的基类, 游戏通过get()调用当前的渠道 */
public abstract class BaseSDKLogin {
	private static BaseSDKLogin s_instance;
	protected sgcard m_oAct;

	public static BaseSDKLogin get() {
		return s_instance;
	}

	public boolean init(sgcard act) {
		m_oAct = act;
		s_instance = this;
		return true;
	}

	public void login() {
	}

	public void send() {
	}

	public abstract void end();

	public void setlev(String lev) {
	}

	public abstract void payWithInfo(String payUrl, int goods_id, String goods_name,int server_id,String  server_name,int player_id,String player_name,int level,int gold);

	public void onDestroy() {
	}

	public void OnResume() {
	}

	public void onPause() {
	}
}
