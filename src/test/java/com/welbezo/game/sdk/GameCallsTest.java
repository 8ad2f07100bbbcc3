/*
 * Checks calls the game makes through the SDK login object into 360 screens, namely score upload
 * and the forum, plus the progress dialog helper. Each test launches the activity and then
 * inspects the intents handed to the 360 SDK, the toasts and the recorded SDK calls.
 */
package com.welbezo.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameCallsTest extends GameTestBase {
	@Test
	public void scoreUploadCarriesTheLevel() throws Exception {
		SDKLogin360 sdk = launch(ALICE);
		// The level given to setlev becomes the score of a score screen (516), and the signed-in
		// user's id becomes its topnid.
		sdk.setlev("12");
		Intent upload = screen(516);
		assertEquals("12", upload.getStringExtra("score"));
		assertEquals("10001", upload.getStringExtra("topnid"));
		// The toast shows the score screen's raw JSON answer.
		assertEquals("{\"errno\":0,\"score\":\"12\",\"topnid\":\"10001\"}", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forumOpensForASignedInUserOnlineAndToastsOffline() throws Exception {
		SDKLogin360 sdk = launch(null);
		// After a cancelled launch nobody is signed in, so the forum screen (2049) must not open.
		sdk.doSdkBBS(null, false);
		assertFalse(Matrix.calls.contains("invokeActivity 2049"));

		Matrix.account = ALICE;
		// send() signs in again, now as the ALICE account, after which the forum opens.
		sdk.send();
		waitForGame("SDKLoginFinishLogin[true, 10001, Alice]");
		sdk.doSdkBBS(null, false);
		assertEquals(2049, screen(2049).getIntExtra("function_code", 0));

		// With no active network info, doSdkBBS takes its offline path before any SDK call, which
		// is why the call list must stay empty.
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Matrix.calls.clear();
		sdk.doSdkBBS(null, false);
		assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
		assertTrue(Matrix.calls.isEmpty());
	}

	@Test
	public void progressDialogShowsChangesTextAndDismisses() throws Exception {
		launch(null);
		boolean[] cancelled = new boolean[1];
		ProgressDialog pd = ProgressUtil.show(act, android.R.string.dialog_alert_title, android.R.string.ok,
				new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						cancelled[0] = true;
					}
				});
		assertTrue(pd.isShowing());
		ProgressUtil.setText(pd, "360", "working");
		assertEquals("360", shadowOf(pd).getTitle());
		assertEquals("working", shadowOf(pd).getMessage());
		pd.cancel();
		// Dialog.cancel posts the cancel to the main looper, so the looper must be idled before
		// the listener has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cancelled[0]);

		// This overload takes text, where the one above took string resource ids.
		pd = ProgressUtil.show(act, "360", "loading");
		assertEquals(pd, ShadowDialog.getLatestDialog());
		ProgressUtil.dismiss(pd);
		assertFalse(pd.isShowing());
	}
}
