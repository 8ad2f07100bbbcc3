/*
 * Runs the game start once: the account system property "id:name", split at the first colon only,
 * signs in, and an empty property makes the user cancel. It then prints the latest toast.
 */
package com.welbezo.game;

import com.welbezo.game.sdk.GameTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (see README): sgcard under Robolectric with the stand-ins up. The 360 account given as
 * -Daccount=id:name signs in (none given: the user cancels); what the game side receives is printed.
 */
public class Start extends GameTestBase {
	@Test
	public void start() throws Exception {
		String account = System.getProperty("account", "");
		// Splitting with limit 2 keeps any further colons in the name.
		launch(account.isEmpty() ? null : account.split(":", 2));
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
