/*
 * Reads id and name from a user JSON object. optString gives an empty string for a missing key, so
 * an absent id makes isValid false rather than throwing.
 */
package com.welbezo.game.sdk;

import android.text.TextUtils;

import org.json.JSONObject;

/** 360用户信息: id和昵称 */
public class QihooUserInfo {
	private String id;
	private String name;

	public static QihooUserInfo parseUserInfo(JSONObject jo) {
		QihooUserInfo info = new QihooUserInfo();
		info.id = jo.optString("id");
		info.name = jo.optString("name");
		return info;
	}

	public boolean isValid() {
		return !TextUtils.isEmpty(id);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
