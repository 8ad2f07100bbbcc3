/*
 * Fetches the 360 user's id and name for an access token in an AsyncTask, while a cancellable
 * progress dialog is shown. The background step reads the whole response of the user API. Both
 * onPostExecute and onCancelled go through one SdkHttpListener, which dismisses the dialog before
 * calling the listener, so the listener hears a QihooUserInfo or null exactly once.
 */
package com.welbezo.game.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/** 用AccessToken从360用户接口获取用户信息, 请求期间显示进度框 */
public class QihooUserInfoTask {
	private AsyncTask<String, Void, String> mTask;
	private ProgressDialog mProgress;

	public static QihooUserInfoTask newInstance() {
		return new QihooUserInfoTask();
	}

	public void doRequest(Context context, String accessToken, String appKey,
			final QihooUserInfoListener listener) {
		final SdkHttpListener httpListener = new SdkHttpListener() {
			public void onResponse(String response) {
				ProgressUtil.dismiss(mProgress);
				QihooUserInfo info = null;
				try {
					// Any exception from parsing leaves info null, so the listener gets the same
					// null as for a cancel. A body with no id gives an info whose isValid is
					// false.
					info = QihooUserInfo.parseUserInfo(new JSONObject(response));
				} catch (Exception e) {
					e.printStackTrace();
				}
				listener.onGotUserInfo(info);
			}

			public void onCancelled() {
				ProgressUtil.dismiss(mProgress);
				listener.onGotUserInfo(null);
			}
		};
		mTask = new AsyncTask<String, Void, String>() {
			protected String doInBackground(String... urls) {
				try (Scanner in = new Scanner(new URL(urls[0]).openStream(), "UTF-8")) {
					// Returning null on a failed download still reaches onPostExecute, so the
					// failure is handled by the parse step above.
					return in.useDelimiter("\\A").next();
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			protected void onPostExecute(String response) {
				httpListener.onResponse(response);
			}

			protected void onCancelled() {
				httpListener.onCancelled();
			}
		};
		// The dialog is shown only after mTask has been assigned, because its cancel listener
		// cancels mTask. execute runs last, once that listener is in place.
		mProgress = ProgressUtil.show(context, "360", "正在获取用户信息...");
		ProgressUtil.setText(mProgress, null, null, new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				// Once the task is cancelled, AsyncTask calls onCancelled instead of
				// onPostExecute, so the listener is told null and no result follows.
				mTask.cancel(true);
			}
		});
		mTask.execute("https://openapi.360.cn/user/me.json?access_token=" + accessToken);
	}
}
