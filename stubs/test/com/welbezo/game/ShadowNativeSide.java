// Stand-in for the game's native (C++) side: a Robolectric shadow of SDKLoginNativeFunTransferStation,
// listed in robolectric.properties, that records and prints each call into the game.
package com.welbezo.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SDKLoginNativeFunTransferStation.class)
public class ShadowNativeSide {
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void SDKLoginFinishLogin(boolean success, String openid, String nickname) {
		call("SDKLoginFinishLogin", success, openid, nickname);
	}

	@Implementation
	protected static void SDKLoginFinishPay(int code, String message) {
		call("SDKLoginFinishPay", code, message);
	}

	@Implementation
	protected static void SDKLoginFinishGame() {
		call("SDKLoginFinishGame");
	}

	@Implementation
	protected static void SDKLoginSetSnsType(int type) {
		call("SDKLoginSetSnsType", type);
	}

	private static void call(String name, Object... args) {
		String call = name + Arrays.asList(args);
		System.out.println("game <- " + call);
		calls.add(call);
	}
}
