/*
 * Checks what starting the activity does. On create, the analytics and 360 SDKs are initialised
 * and the game hears a failed login at once. The login screen follows after exactly 500 ms.
 * Lifecycle calls reach both SDKs, and the back key opens a quit screen that either goes on or
 * ends the game.
 */
package com.welbezo.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.umeng.analytics.game.UMGameAgent;
import com.welbezo.game.ShadowNativeSide;
import com.welbezo.game.sgcard;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends GameTestBase {
	@Test
	public void startInitialisesTheSdkAndAsksForLoginAfterHalfASecond() {
		// Only create runs, so the clock has not moved and no login screen exists yet.
		act = Robolectric.buildActivity(sgcard.class).create().get();
		assertEquals(List.of("setDebugMode true", "init"), UMGameAgent.calls);
		assertEquals(List.of("init"), Matrix.calls);
		// The game hears of a failed login straight away, before any sign-in is attempted.
		assertEquals(List.of("SDKLoginFinishLogin[false, , ]", "SDKLoginSetSnsType[128]"), ShadowNativeSide.calls);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertNull(shadowOf(act).getNextStartedActivity());
		// 499 ms showed nothing; one more millisecond reaches the 500 ms delay, and the login
		// screen (257) starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(ContainerActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertEquals(List.of("init", "invokeActivity 257"), Matrix.calls);
	}

	@Test
	public void lifecycleReachesTheSdk() {
		ActivityController<sgcard> controller = Robolectric.buildActivity(sgcard.class).setup();
		controller.pause();
		// Entries 0 and 1 are setDebugMode and init from create, so the resume from setup and then
		// the pause follow them.
		assertEquals(List.of("onResume", "onPause"), UMGameAgent.calls.subList(2, 4));
		controller.stop().destroy();
		assertTrue(Matrix.calls.contains("destroy"));
	}

	@Test
	public void backKeyGoesOnOrQuitsByTheChoice() throws Exception {
		launch(null);
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back opens the quit screen (2050), and with which 0 the activity stays open and the SDK
		// is not destroyed.
		assertEquals(2050, screen(2050).getIntExtra("function_code", 0));
		assertFalse(act.isFinishing());
		assertFalse(Matrix.calls.contains("destroy"));

		Matrix.quitWhich = 1;
		// With which 1, back destroys the SDK, finishes the activity and tells the game it has
		// ended.
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(act.isFinishing());
		assertTrue(Matrix.calls.contains("destroy"));
		assertTrue(ShadowNativeSide.calls.contains("SDKLoginFinishGame[]"));
	}
}
