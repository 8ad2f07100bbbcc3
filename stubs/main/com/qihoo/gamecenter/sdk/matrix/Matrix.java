// Stand-in for the 360 game SDK (not the real SDK). A call shows the SDK's screen (starts ContainerActivity
// with the intent) and answers through the callback by function_code: sign-in (257, 258) for `account`
// with a fresh access token that the user API stand-in finds in `tokens`, or a cancel when no account is
// set; billing (1025) unpaid unless a test set `payResult`; quit (2050) with `quitWhich`; score (516) with
// what it received.
package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class Matrix {
	/** id and name of the 360 account that signs in; null: the user cancels */
	public static String[] account;
	/** access token -> {id, name} of the accounts signed in */
	public static final Map<String, String[]> tokens = new ConcurrentHashMap<String, String[]>();
	/** error_code of the next pay answer: 1 (unpaid) unless a test sets 0 or -1 */
	public static int payResult = 1;
	/** which of the quit answer: 0 goes on */
	public static int quitWhich;
	public static final List<String> calls = new ArrayList<String>();

	public static void init(Context context) {
		call("init");
	}

	public static void destroy(Context context) {
		call("destroy");
	}

	public static String getAppKey(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("QIHOO_APP_KEY");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		invokeActivity(context, intent, callback);
	}

	/**
	 * This stub calls the callback at once, on the calling thread, right after starting the
	 * screen; the 360 SDK answers only when the user has finished with its screen.
	 */
	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		int code = intent.getIntExtra("function_code", 0);
		call("invokeActivity " + code);
		context.startActivity(intent);
		if (callback != null) {
			callback.onFinished(answer(code, intent));
		}
	}

	private static String answer(int code, Intent intent) {
		switch (code) {
		case 257:
		case 258:
			if (account == null) {
				return "{\"errno\":-1,\"errmsg\":\"cancelled\"}";
			}
			String token = UUID.randomUUID().toString();
			tokens.put(token, account);
			return "{\"errno\":0,\"data\":{\"access_token\":\"" + token
					+ "\",\"user_login_res\":{\"data\":{\"accessinfo\":{\"user_me\":{\"id\":"
					+ JSONObject.quote(account[0]) + ",\"name\":" + JSONObject.quote(account[1]) + "}}}}}}";
		case 1025:
			int result = payResult;
			payResult = 1;
			return "{\"error_code\":" + result + "}";
		case 2050:
			return "{\"which\":" + quitWhich + "}";
		case 516:
			return "{\"errno\":0,\"score\":" + JSONObject.quote(intent.getStringExtra("score"))
					+ ",\"topnid\":" + JSONObject.quote(intent.getStringExtra("topnid")) + "}";
		default:
			return "{\"errno\":0}";
		}
	}

	private static void call(String name) {
		System.out.println("Matrix." + name);
		calls.add(name);
	}
}
