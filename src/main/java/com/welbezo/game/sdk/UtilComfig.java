/*
 * Static fields shared by the login and pay code, not held per object. Each login or purchase
 * overwrites them, and the tests reset only openid between cases.
 */
package com.welbezo.game.sdk;

/** 登录用户和当前支付的商品、区服、玩家信息 */
public class UtilComfig {
	public static String openid;
	public static String nickname;

	public static int m_goodsId;
	public static String m_goods_name;
	public static int m_server_id;
	public static String m_server_name;
	public static int m_player_id;
	public static String m_player_name;
	public static int m_level;

	/** 订单号 */
	public static String m_orderId;
	/** 价格(分) */
	public static int m_price;
}
