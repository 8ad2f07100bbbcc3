/*
 * Connects the game activity to the 360 game SDK (Matrix) for login, account switching, payment,
 * score upload, forum and quit, and to UMGameAgent analytics. Login runs SDK screens through
 * Matrix with a callback. That callback checks for cancellation, takes the access token from the
 * result, resolves the user's id and nickname, and reports them through m_oAct.SDKLoginCallback.
 * Payment stores goods, server and player data in UtilComfig statics and fetches an order on a
 * background thread, with this object as the listener. It then builds the SDK pay intent from
 * those statics. UtilComfig therefore carries state between the login, order and pay steps, so the
 * values written by login and payWithInfo are what doSdkPay sends.
 */
package com.welbezo.game.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.umeng.analytics.game.UMGameAgent;
import com.welbezo.game.BaseSDKLogin;
import com.welbezo.game.GetOrderInfoListener;
import com.welbezo.game.GetOrderInfoThread;
import com.welbezo.game.SDKLoginNativeFunTransferStation;
import com.welbezo.game.sgcard;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKLogin360 extends BaseSDKLogin implements GetOrderInfoListener {
	/**
	 * Token from the latest login or account-switch result; it is null after init and whenever the
	 * result held none, and it is sent both to the user-info task and to the fallback request.
	 */
	protected String mAccessToken;
	protected QihooUserInfo mQihooUserInfo;

	/** 360SDK登录的回调 */
	private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {

			// isCancelLogin treats a result with no errno, or errno -1, as a cancel and shows the
			// raw result in a toast; a result that is not JSON is not a cancel and falls through
			// to parsing.
			if (isCancelLogin(data)) {
				return;
			}

			mQihooUserInfo = null; // 清除登录信息

			// 解析登录结果中的用户信息
			QihooUserInfo info = parseUserInfoFromLoginResult(data);
			// 登录结果中的AccessToken, 用于获取用户信息
			mAccessToken = parseAccessTokenFromLoginResult(data);
			System.out.println("SDKLogin360.enclosing_method()");

			// Only the token decides whether to go on; a null info from the parse does not stop
			// the flow.
			if (!TextUtils.isEmpty(mAccessToken)) {
				// 获取用户信息
				getUserInfo(info);
				System.out.println("SDKLogin360.enclosing_method()");
			} else {
				Toast.makeText(m_oAct, "get access_token failed!",
						Toast.LENGTH_LONG).show();
				System.out.println("SDKLogin360.mLoginCallback.new IDispatcherCallback() {...}.onFinished()");
			}
		}
	};

	private IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			System.out
					.println("SDKLogin360.mAccountSwitchCallback.new IDispatcherCallback() {...}.onFinished()");
			// Same flow as mLoginCallback, except that the stored QihooUserInfo is not cleared
			// first.
			if (isCancelLogin(data)) {
				return;
			}
			QihooUserInfo info = parseUserInfoFromLoginResult(data);
			mAccessToken = parseAccessTokenFromLoginResult(data);

			if (!TextUtils.isEmpty(mAccessToken)) {
				System.out
						.println("SDKLogin360.mAccountSwitchCallback.new IDispatcherCallback() {...}.onFinished()1");
				getUserInfo(info);
			} else {
				Toast.makeText(m_oAct, "get access_token failed!",
						Toast.LENGTH_LONG).show();
			}
		}
	};

	/** 360SDK支付后的回调， */
	protected IDispatcherCallback mPayCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			System.out.println("SDKLogin360.mPayCallback 支付的回调");
			boolean isCallbackParseOk = false;

			// 根据360SDK支付回调的错误码通知游戏支付结果
			if (!TextUtils.isEmpty(data)) {
				// An empty payload skips all of this, so the game gets no pay result for it.
				try {
					JSONObject joData = new JSONObject(data);
					// optInt returns 0 when error_code is absent or not numeric, so such a payload
					// is reported to the game as a success.
					int errCode = joData.optInt("error_code");
					isCallbackParseOk = true;

					// Only codes 0, 1 and -1 notify the game; -2, 4009911, 4010201 and any other
					// value are just logged or ignored.
					switch (errCode) {
					case 0:
						// 用户成功充值
						SDKLoginNativeFunTransferStation.SDKLoginFinishPay(0,"用户支付成功");
						break;
					case 1:
						SDKLoginNativeFunTransferStation.SDKLoginFinishPay(1,"用户支付失败");
						break;
					case -1:// user canceled
						SDKLoginNativeFunTransferStation.SDKLoginFinishPay(1,"用户支付取消");
						// 用户中途取消支付
						break;
					case 4009911:
						System.out
								.println("SDKLogin360.mPayCallback--acess_token失效");
						break;
					case -2:
						// 支付进行中
						System.out.println("SDKLogin360.mPayCallback--支付进行中");
						break;
					case 4010201:
						System.out
								.println("SDKLogin360.mPayCallback--acess_token失效");
						break;
					default:
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// isCallbackParseOk stays false only when the JSONObject constructor threw.
				if (!isCallbackParseOk) {// 用于测试数据格式是否异常
					System.out
							.println("SDKLogin360.enclosing_method()--用于测试数据格式是否异常");
				}
			}
		}
	};

	/**
	 * 退出360SDK的回调
	 */
	private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {

			System.out.println("SDKLogin360.mQuitCallback退出回调--" + data);
			try {
				// A missing or non-numeric which gives -1, and like every value except 0 it takes
				// the quit path; a payload that is not JSON is caught and does nothing.
				int which = new JSONObject(data).optInt("which", -1);

				switch (which) {
				case 0:// 如果which=0那么你应该继续你的游戏

					break;
				default:
					// The SDK is released first, then the activity is finished, then the native
					// side is told the game ended.
					Matrix.destroy(m_oAct);// 销毁浮窗
					m_oAct.finish();
					SDKLoginNativeFunTransferStation.SDKLoginFinishGame();
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Set only when the fallback user request is built; it holds the access token in its query.
	 */
	protected String userInfoUrl;

	@Override
	public boolean init(sgcard act) {
		super.init(act);
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(m_oAct);
		
		// SDK进行初始化
		Matrix.init(m_oAct);
		// Reports a not-logged-in state with an empty id and name before any login attempt.
		m_oAct.SDKLoginCallback(false, "", "");
		SDKLoginNativeFunTransferStation.SDKLoginSetSnsType(128);
		System.out.println("SDKLogin360.init()");
		mAccessToken = null;
		return true;
	}

	@Override
	public void login() {
		super.login();
		
		// The Handler is created inside runOnUiThread so it binds to the main looper, and after
		// the 500 ms delay doSdkLogin runs on the UI thread.
		m_oAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new Handler().postDelayed(new Runnable() {
					public void run() {
						// 500毫秒后调用360平台登录
						doSdkLogin(false); // TRUE 为横屏 FALSE为竖屏
						System.out.println("SDKLogin360.login().new Runnable() {...}.run()");
					}
				}, 500);
			}
		});
	}

	/**
	 * 使用360SDK登录的接口, 使用ContainerActivity所调用的登录方法 该接口使用顺序如下：
	 * 1.生成ContainerActivity Intent，为启动ContainerActivity做准备 a)指定横竖屏
	 * b)传入登录模式 2.指定回调接口(用于实现登录成功的回调) 3.调用通用接口
	 * 
	 * @param isLandScape
	 *            是否横屏
	 */
	protected void doSdkLogin(boolean isLandScape) {
		System.out.println("SDKLogin360.doSdkLogin()");
		Intent loginIntent = getLoginIntent(isLandScape);
		// Matrix.execute hands the result to mLoginCallback; account switch, pay, quit and forum
		// use invokeActivity instead.
		Matrix.execute(m_oAct, loginIntent, mLoginCallback);
	}
	
	private Intent getLoginIntent(boolean isLandScape) {
		Intent intent = new Intent(m_oAct, ContainerActivity.class);
		// 指定启动模式为登录
		intent.putExtra("function_code", 257);
		
		// 指定横竖屏
		intent.putExtra("screen_orientation", isLandScape);
		System.out.println("SDKLogin360.getLoginIntent()");
		return intent;
	}
	
	@Override
	public void send() {
		super.send();
		// In this class, send opens account switching, and mAccountSwitchCallback handles its
		// result.
		doSdkSwitchAccount(false);
	}

	/**
	 * 打开360SDK的切换账号界面
	 * 
	 * @param isLandScape
	 *            是否横屏显示
	 */
	protected void doSdkSwitchAccount(boolean isLandScape) {
		System.out.println("SDKLogin360.doSdkSwitchAccount()");
		Intent intent = getSwitchAccountIntent(isLandScape);
		Matrix.invokeActivity(m_oAct, intent, mAccountSwitchCallback);
	}

	/** 获取切换账号场景下使用的启动ContainerActivity的Intent */
	private Intent getSwitchAccountIntent(boolean isLandScape) {
		System.out.println("SDKLogin360.getSwitchAccountIntent()");
		Intent intent = new Intent(m_oAct, ContainerActivity.class);
		// 使用登陆横屏参数
		intent.putExtra("screen_orientation", isLandScape);
		intent.putExtra("function_code", 258);
		return intent;
	}

	/** 从登录回调的结果中解析用户信息的字符串 */
	private QihooUserInfo parseUserInfoFromLoginResult(String data) {
		QihooUserInfo qihooUserInfo = null;
		try {

			// A missing level anywhere in data.user_login_res.data.accessinfo.user_me throws, and
			// the catch returns null.
			JSONObject joData = new JSONObject(data)
					.getJSONObject("data")
					.getJSONObject("user_login_res")
					.getJSONObject("data")
					.getJSONObject("accessinfo")
					.getJSONObject("user_me");
			System.out.println("SDKLogin360.parseUserInfoFromLoginResult()");
			// 解析json，并返回用户信息QihooUserInfo
			qihooUserInfo = QihooUserInfo.parseUserInfo(joData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return qihooUserInfo;
	}

	/**
	 * Reads data.access_token; a missing key or non-JSON input yields null, which both callbacks
	 * treat as a failed login.
	 */
	private String parseAccessTokenFromLoginResult(String data) {
		String access_token = null;
		try {
			JSONObject joData = new JSONObject(data)
					.getJSONObject("data");
			System.out.println("SDKLogin360.parseAccessTokenFromLoginResult()");
			access_token = joData
					.getString("access_token");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return access_token;
	}

	/** 判断用户是否取消登录成功 true为用户在登录时取消了 */
	private boolean isCancelLogin(String data) {
		boolean isCancel = false;
		try {
			JSONObject joData = new JSONObject(data);
			int errCode = joData.optInt("errno", -1);
			if (-1 == errCode) {
				// 登录取消了
				isCancel = true;
				Toast.makeText(m_oAct, data, Toast.LENGTH_LONG).show();
				System.out.println("SDKLogin360.isCancelLogin()");
			}
		} catch (Exception e) {

		}
		return isCancel;
	}

	/**
	 * Looks the user up with the current token and the app key; each onGotUserInfo ends in one
	 * SDKLoginCallback, true with id and name or false with empty strings.
	 */
	private void getUserInfo(QihooUserInfo newInfo) {
		// 获取用户信息
		QihooUserInfoTask.newInstance().doRequest(m_oAct, mAccessToken,
				Matrix.getAppKey(m_oAct), new QihooUserInfoListener() {
					public void onGotUserInfo(QihooUserInfo info) {
						// 未得到有效用户信息时，通过接口获取id和昵称
						if (info == null || !info.isValid()) {

							// Fallback when the task gives no valid info: fetch the user endpoint
							// with the token, join every line of the body, and read id and name
							// from the JSON.
							userInfoUrl = "https://openapi.360.cn/user/me.json?access_token="
									+ mAccessToken;
							System.out.println("SDKLogin360获取用户信息");
							try {
								URL url = new URL(userInfoUrl);
								BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
								String line = null;

								StringBuffer sb = new StringBuffer();
								while ((line = br.readLine()) != null) {
									sb.append(line);
								}
								br.close();
								JSONObject jsonroot = new JSONObject(sb.toString());

								// getString throws if id or name is missing, which reports a
								// failed login; if only name is missing, openid has already been
								// overwritten.
								UtilComfig.openid = jsonroot.getString("id");

								UtilComfig.nickname = jsonroot.getString("name");

								System.out.println("SDKLogin360.getUserInfo2"	+ UtilComfig.openid + "..."	+ UtilComfig.nickname);
								


								m_oAct.SDKLoginCallback(true, UtilComfig.openid, UtilComfig.nickname);
							} catch (Exception e1) {
								e1.printStackTrace();
								m_oAct.SDKLoginCallback(false, "", "");
							}
						} else {
							// UtilComfig keeps the id and nickname for later steps, since
							// getQihooPay, getUploadScoreIntent and doSdkBBS all read openid.
							UtilComfig.openid = info.getId();
							UtilComfig.nickname = info.getName();
							m_oAct.SDKLoginCallback(true, UtilComfig.openid, UtilComfig.nickname);
						}
					}
				});

	}

	/**
	 * 记录商品、区服和玩家信息后获取订单
	 */
	public static void payForGoods(String payUrl, int goods_id, String goods_name,int server_id,String  server_name,int player_id,String player_name,int level,int gold)
	{
		System.out.println("SDKLogin360.payForGoods()");
		
		// The static entry point forwards to the current BaseSDKLogin instance and does nothing
		// when there is none.
		BaseSDKLogin sdkLogin = BaseSDKLogin.get();
		if (sdkLogin != null)
			sdkLogin.payWithInfo(payUrl,goods_id, goods_name,server_id,server_name,player_id,player_name,level,gold);

	}
	
	@Override
	public void payWithInfo(String payUrl, int goods_id, String goods_name,int server_id,String  server_name,int player_id,String player_name,int level,int gold)
	{
		System.out.println("SDKLogin360.payWithInfo()");
		// getOrderLink and getQihooPay read these statics later, so they are written before the
		// order thread starts.
		UtilComfig.m_goodsId = goods_id;
		UtilComfig.m_goods_name = goods_name;
		UtilComfig.m_server_id = server_id;
		UtilComfig.m_server_name = server_name;
		UtilComfig.m_player_id = player_id;
		UtilComfig.m_player_name = player_name;
		UtilComfig.m_level = level;
		
		// The order request runs off the calling thread, with this object as its
		// GetOrderInfoListener.
		GetOrderInfoThread t_getOrderThread = new GetOrderInfoThread(this);

		Thread t_threadGetOrder = new Thread(t_getOrderThread);
		t_threadGetOrder.start();
	}
	
	
	@Override
	public String getOrderLink()
	{
		
		// Example: server 3, goods 12 and player 45 give the query sid=3&gid=12&idx=45.
		String link = "http://api.example/game360/index"
				+"?" + "sid=" + UtilComfig.m_server_id
				+ "&" + "gid=" + UtilComfig.m_goodsId
				+ "&" + "idx=" + UtilComfig.m_player_id;
		
		System.out.println("SDKLogin360.getOrderLink()--" + link);
		
		
		
		return link;
	}

	
	@Override
	public void getOrderErrorCallback()
	{

	}
	
	@Override
	public void getOrderSuccessCallback( long orderid, double fPrice)
	{
		// The price is multiplied by 100 and rounded: 6.5 becomes 650, and 1.999 becomes 200.
		UtilComfig.m_orderId = ""+ orderid;
		UtilComfig.m_price = (int)Math.round(100*fPrice);
		
		// doSdkPay is posted to the UI thread rather than run on whatever thread delivers this
		// callback.
		m_oAct.runOnUiThread(new Runnable() {
			public void run() {
				doSdkPay(null, false);
			}
		});
	}


		
	/**
	 * 使用360SDK支付的调用
	 * 
	 * @param usrInfo
	 *            当前用户的信息
	 * @param isLandScape
	 *            是否横屏
	 */
	protected void doSdkPay(QihooUserInfo usrInfo, boolean isLandScape) {
		System.out.println("SDKLogin360.doSdkPay()--" + "开始支付界面");
		
		//定额支付
		QihooPayInfo payInfo = getQihooPayInfo(true);

		Intent intent = getPayIntent(isLandScape, payInfo);
		intent.putExtra("function_code", 1025);
		// The outcome arrives in mPayCallback, which maps error_code to SDKLoginFinishPay.
		Matrix.invokeActivity(m_oAct, intent, mPayCallback);
	}

	/**
	 * 生成QihooPayInfo
	 * 
	 * @param isFixed
	 *            定额支付为true，自选金额支付为false
	 * @return
	 */
	protected QihooPayInfo getQihooPayInfo(boolean isFixed) {

		System.out.println("SDKLogin360.getQihooPayInfo()--" + "判断是否定额支付");
		return getQihooPay("100");
	}

	/**
	 * 
	 * @param moneyAmount
	 *            金额（当前未使用）
	 * @return
	 */
	private QihooPayInfo getQihooPay(String moneyAmount) {

		System.out.println("SDKLogin360.getQihooPay()-- 为下面的支付参数做准备");

		QihooPayInfo qihooPay = new QihooPayInfo();
		// 360用户id
		qihooPay.setQihooUserId(String.valueOf(UtilComfig.openid));

		System.out.println("SDKLogin360.getQihooPay()--"+UtilComfig.m_price);
		// server_id为0时金额固定为1
		if(UtilComfig.m_server_id == 0)
		{
			qihooPay.setMoneyAmount("1");
		}
		else
		{
			// Other servers send m_price, the rounded 100-times price, so 6.5 is sent as "650".
			qihooPay.setMoneyAmount(String.valueOf(UtilComfig.m_price));//充值
		}
		// 人民币和充值得到的货币比例，必填
		qihooPay.setExchangeRate("10");

		// 充值的货币名称,必填
		qihooPay.setProductName(UtilComfig.m_goods_name);

		// 商品 id
		qihooPay.setProductId(String.valueOf(UtilComfig.m_goodsId));

		// 支付成功通知uri
		qihooPay.setNotifyUri("http://api.example/game360/notify");

		// app的名称
		qihooPay.setAppName("\u5929\u5929\u4e71\u4e09\u56fd");

		// 设置玩家角色名
		qihooPay.setAppUserName(UtilComfig.m_player_name);

		// 设置玩家角色id
		qihooPay.setAppUserId(UtilComfig.m_player_id + "");

		// 设置透传信息：区服id|360用户id|角色名
		qihooPay.setAppExt1(String.valueOf(UtilComfig.m_server_id) + "|" + UtilComfig.openid + "|"
				+ UtilComfig.m_player_name);
		// ext2 carries the same server|openid|player string as ext1; server 3, openid 123 and
		// player Hero give 3|123|Hero.
		qihooPay.setAppExt2(String.valueOf(UtilComfig.m_server_id) + "|" + UtilComfig.openid + "|"
				+ UtilComfig.m_player_name);

		// 第三方订单号
		qihooPay.setAppOrderId(UtilComfig.m_orderId);
		return qihooPay;
	}

	/**
	 * 生成跳转到360SDK支付界面的Intent
	 * 
	 * @param isLandScape
	 *            是否横屏
	 * @param qihooPayInfo
	 *            支付参数
	 * @return
	 */
	protected Intent getPayIntent(boolean isLandScape, QihooPayInfo qihooPayInfo) {
		// Each QihooPayInfo field is copied into the bundle under a fixed key; only the
		// orientation flag comes from the caller rather than from the pay info.
		Bundle bundle = new Bundle();
		System.out
				.println("SDKLogin360.getPayIntent()--" + "支付相关参数，进入支付界面");

		bundle.putBoolean("screen_orientation",
				isLandScape);
		bundle.putString("qihoo_user_id",
				qihooPayInfo.getQihooUserId());

		System.out.println("SDKLogin360.getPayIntent()--" + UtilComfig.m_price);
		bundle.putString("amount",
				qihooPayInfo.getMoneyAmount());// 金额
		System.out.println("SDKLogin360.getPayIntent()--" + qihooPayInfo.getMoneyAmount());

		bundle.putString("rate",
				qihooPayInfo.getExchangeRate());
		bundle.putString("product_name",
				qihooPayInfo.getProductName());
		bundle.putString("product_id",
				qihooPayInfo.getProductId());
		bundle.putString("notify_uri",
				qihooPayInfo.getNotifyUri());

		bundle.putString("app_name",
				qihooPayInfo.getAppName());
		bundle.putString("app_user_name",
				qihooPayInfo.getAppUserName());
		bundle.putString("app_user_id",
					qihooPayInfo.getAppUserId());// 游戏的userid
		bundle.putString("app_ext_1",
				qihooPayInfo.getAppExt1());
		bundle.putString("app_ext_2",
				qihooPayInfo.getAppExt2());

		// 游戏自己的订单号
		bundle.putString("app_order_id",
				qihooPayInfo.getAppOrderId());

		bundle.putInt("function_code",
				1025);
		Intent intent = new Intent(m_oAct, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public void setlev(String lev) {

		super.setlev(lev);
		// level is stored before the upload because getUploadScoreIntent reads it as the score.
		level = lev;
		doSdkUploadScore(null);
	}

	private String level;
	private Intent getUploadScoreIntent() {
		// Sends level as the score and openid as topnid, so an upload before login carries
		// whatever openid holds at that moment.
		Intent intent = new Intent();
		intent.putExtra("function_code",
				516);
		intent.putExtra("score", level);
		intent.putExtra("topnid", UtilComfig.openid);
		return intent;
	}

	/**
	 * 积分上传
	 * 
	 * @param usrInfo
	 *            用户当前的信息
	 */
	protected void doSdkUploadScore(QihooUserInfo usrInfo) {
		Intent intent = getUploadScoreIntent();
		Matrix.execute(m_oAct, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				// Any non-null reply is shown raw in a short toast.
				if (null != data) {
					Toast.makeText(m_oAct, data, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 获取360SDK的退出界面
	 * 
	 * @param isLandScape
	 *            是否横屏
	 */
	protected void doSdkQuit(boolean isLandScape) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putString("ui_background_pictrue", "");

		bundle.putInt("function_code",
				2050);
		Intent intent = new Intent(m_oAct, ContainerActivity.class);
		intent.putExtras(bundle);
		// The player's choice on the quit screen arrives in mQuitCallback.
		Matrix.invokeActivity(m_oAct, intent, mQuitCallback);
	}
	
	@Override
	public void end() {
		
		// The quit screen is always opened from the UI thread, whichever thread calls end.
		m_oAct.runOnUiThread(new Runnable() {
			 public void run() {
		            doSdkQuit(false);
		        }
			});
		
	}
	
	/**
	 * 游戏论坛入口,打开对应的360SDK的游戏论坛
	 * 
	 * @param usrInfo
	 *            玩家当前信息
	 * @param isLandScape
	 *            是否横屏
	 */
	protected void doSdkBBS(QihooUserInfo usrInfo, boolean isLandScape) {
		// The forum opens only after login has set openid and while the network is available; with
		// no network a toast is shown, and with no openid nothing happens.
		if (UtilComfig.openid != null) {
			if (!Utils.isNetAvailable(m_oAct)) {
				Toast.makeText(m_oAct, "网络不可用", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = getBBSIntent(isLandScape);
				// No callback is passed, so nothing reacts when the forum closes.
				Matrix.invokeActivity(m_oAct, intent, null);
			}
		}
	}
	
	private Intent getBBSIntent(boolean isLandScape) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);

		bundle.putInt("function_code",
				2049);

		Intent intent = new Intent(m_oAct, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matrix is released after the base class cleanup; the quit path in mQuitCallback also
		// calls Matrix.destroy.
		Matrix.destroy(m_oAct);
	}

	@Override
	public void OnResume() {
		System.out.println("SDKLogin360.OnResume()");
		// UMGameAgent.onResume here and UMGameAgent.onPause in onPause follow the activity's
		// lifecycle calls.
		UMGameAgent.onResume(m_oAct);
		super.OnResume();
	}

	@Override
	public void onPause() {
		System.out.println("SDKLogin360.onPause()");
		UMGameAgent.onPause(m_oAct);
		super.onPause();
	}

}
