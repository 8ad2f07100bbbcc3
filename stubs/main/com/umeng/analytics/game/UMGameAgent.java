// Stand-in for Umeng's game analytics agent (not the real library): it records and prints each call.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMGameAgent {
	public static final List<String> calls = new ArrayList<String>();

	public static void setDebugMode(boolean debug) {
		call("setDebugMode " + debug);
	}

	public static void init(Context context) {
		call("init");
	}

	public static void onResume(Context context) {
		call("onResume");
	}

	public static void onPause(Context context) {
		call("onPause");
	}

	private static void call(String name) {
		System.out.println("UMGameAgent." + name);
		calls.add(name);
	}
}
