/*
 * Login tests: a launch with an account reaches the game and UtilComfig, a cancel reports a
 * failure, a switch through send() reports the new account, and a token the user API refuses makes
 * the login fail.
 */
package com.welbezo.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.welbezo.game.ShadowNativeSide;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends GameTestBase {
	@Test
	public void loginFromTheStartReachesTheGame() throws Exception {
		launch(ALICE);
		// A successful login leaves the account's id and name in UtilComfig.
		assertEquals("10001", UtilComfig.openid);
		assertEquals("Alice", UtilComfig.nickname);
	}

	@Test
	public void cancelledLoginToastsAndTellsTheGameNothing() throws Exception {
		launch(null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("\"errno\":-1"));
		// A cancel still tells the game of a failed login with an empty id and name, followed by
		// SDKLoginSetSnsType with 128.
		assertEquals(List.of("SDKLoginFinishLogin[false, , ]", "SDKLoginSetSnsType[128]"), ShadowNativeSide.calls);
	}

	@Test
	public void switchingAccountReachesTheGameWithTheNewAccount() throws Exception {
		SDKLogin360 sdk = launch(ALICE);
		Matrix.account = new String[] {"10002", "Bob"};
		sdk.send();
		// send() opens the switch-account screen (258), not the first login screen (257).
		assertEquals(258, screen(258).getIntExtra("function_code", 0));
		waitForGame("SDKLoginFinishLogin[true, 10002, Bob]");
		assertEquals("10002", UtilComfig.openid);
	}

	@Test
	public void userInfoWithoutIdFallsBackToTheUserApi() throws Exception {
		// The check lies inside launch, which waits until the game hears a successful login with
		// an empty id and the name Carol.
		launch(new String[] {"", "Carol"});
	}

	@Test
	public void tokenTheUserApiRefusesTellsTheGameTheLoginFailed() throws Exception {
		SDKLogin360 sdk = launch(null);
		// From here on, each AsyncTask runs on a new thread only after the token map is cleared,
		// so the user API answers with an error.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Matrix.tokens.clear(); // the token has expired before the user API is asked
			new Thread(task).start();
		});
		Matrix.account = ALICE;
		sdk.send();
		// The test waits for a third call into the game, which is the second failed login.
		waitUntil(() -> ShadowNativeSide.calls.size() > 2);
		assertEquals(List.of("SDKLoginFinishLogin[false, , ]", "SDKLoginSetSnsType[128]", "SDKLoginFinishLogin[false, , ]"),
				ShadowNativeSide.calls);
	}
}
