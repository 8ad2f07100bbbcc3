/*
 * Static native entry points into the game's own code, through which the Java side reports login,
 * pay and quit results.
 */
package com.welbezo.game;

/** 通知游戏(C++)的本地方法 */
public class SDKLoginNativeFunTransferStation {
	public static native void SDKLoginFinishLogin(boolean success, String openid, String nickname);
	public static native void SDKLoginFinishPay(int code, String message);
	public static native void SDKLoginFinishGame();
	public static native void SDKLoginSetSnsType(int type);
}
