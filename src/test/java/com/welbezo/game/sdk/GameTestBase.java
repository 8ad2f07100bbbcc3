/*
 * Base of the Robolectric tests. Before each test it starts the local servers once and clears
 * every recorded call and shared setting. It also gives helpers to launch the activity, wait for
 * calls into the game and find started 360 screens. The waits poll up to 500 times, 20 ms apart,
 * idling the main looper each time so that work posted from background threads runs.
 */
package com.welbezo.game.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.umeng.analytics.game.UMGameAgent;
import com.welbezo.game.BaseSDKLogin;
import com.welbezo.game.ShadowNativeSide;
import com.welbezo.game.StubServers;
import com.welbezo.game.sgcard;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected static final String[] ALICE = {"10001", "Alice"};
	protected sgcard act;

	@Before
	public void resetStandIns() throws Exception {
		StubServers.start();
		ShadowNativeSide.calls.clear();
		Matrix.calls.clear();
		UMGameAgent.calls.clear();
		Matrix.account = null;
		// The pay answer defaults to 1, so a test that wants another must set it.
		Matrix.payResult = 1;
		Matrix.quitWhich = 0;
		// Only openid of UtilComfig is reset; its other fields keep whatever an earlier test left.
		UtilComfig.openid = null;
	}

	/** Starts sgcard as the launcher does; the login screen answers for Matrix.account after 500 ms. */
	protected SDKLogin360 launch(String[] account) throws InterruptedException {
		Matrix.account = account;
		act = Robolectric.buildActivity(sgcard.class).setup().get();
		// The login screen is asked for 500 ms after start, so the clock is moved exactly that
		// far.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		if (account != null) {
			// The sign-in only reaches the game after background work, so it is polled for rather
			// than just idled.
			waitForGame("SDKLoginFinishLogin[true, " + account[0] + ", " + account[1] + "]");
		}
		// get() returns whatever init last registered, and the cast needs the object that sgcard
		// made to be an SDKLogin360.
		return (SDKLogin360) BaseSDKLogin.get();
	}

	protected void waitUntil(BooleanSupplier done) throws InterruptedException {
		// This gives up silently after about 10 s (500 × 20 ms), so callers must assert
		// afterwards.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected void waitForGame(String call) throws InterruptedException {
		waitUntil(() -> ShadowNativeSide.calls.contains(call));
		// The failure message lists every recorded call, showing what the game did hear.
		assertTrue(ShadowNativeSide.calls.toString(), ShadowNativeSide.calls.contains(call));
	}

	/** The next SDK screen started with this function_code, waited for. */
	protected Intent screen(int code) throws InterruptedException {
		Intent[] found = new Intent[1];
		waitUntil(() -> {
			// Started intents are taken off in order, and those with another function_code are
			// dropped, so a later screen() call can no longer find them.
			for (Intent i; found[0] == null && (i = shadowOf(act).getNextStartedActivity()) != null;) {
				found[0] = i.getIntExtra("function_code", 0) == code ? i : null;
			}
			return found[0] != null;
		});
		return found[0];
	}
}
