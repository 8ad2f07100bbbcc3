package com.welbezo.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (see README): sgcard under Robolectric with the stand-ins up. The 360 account given as
 * -Daccount=id:name signs in (none given: the user cancels); what the game side receives is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		StubServers.start();
		String account = System.getProperty("account", "");
		Matrix.account = account.isEmpty() ? null : account.split(":", 2);
		Robolectric.buildActivity(sgcard.class).setup();
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null
				&& !ShadowNativeSide.calls.toString().contains("true"); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
