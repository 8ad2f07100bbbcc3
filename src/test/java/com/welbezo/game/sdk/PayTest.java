/*
 * Purchase tests: payForGoods fetches an order from the local order server and opens the 360 pay
 * screen (1025), whose extras carry the amount in fen and the player data. The pay answer then
 * reaches the game as a code and a message.
 */
package com.welbezo.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.welbezo.game.GetOrderInfoThread;
import com.welbezo.game.ShadowNativeSide;

import org.junit.Test;

public class PayTest extends GameTestBase {
	@Test
	public void purchaseReachesThePayScreenAndTheGameHearsUnpaid() throws Exception {
		launch(ALICE);
		// The order server prices goods 2 at 30 yuan, so the amount is 30 × 100 = 3000 fen.
		SDKLogin360.payForGoods("", 2, "元宝", 5, "S5", 77, "Hero", 10, 300);
		Intent pay = screen(1025);
		assertEquals("3000", pay.getStringExtra("amount"));
		assertEquals("元宝", pay.getStringExtra("product_name"));
		assertEquals("2", pay.getStringExtra("product_id"));
		// The order id comes from the order server, so only its form, all digits, is checked.
		assertTrue(pay.getStringExtra("app_order_id").matches("\\d+"));
		assertEquals("10001", pay.getStringExtra("qihoo_user_id"));
		assertEquals("77", pay.getStringExtra("app_user_id"));
		// Both extension fields join the server id, the 360 user id and the player name with |.
		assertEquals("5|10001|Hero", pay.getStringExtra("app_ext_1"));
		assertEquals("5|10001|Hero", pay.getStringExtra("app_ext_2"));
		// The default pay answer, error_code 1, reaches the game as 1 with the failure message.
		waitForGame("SDKLoginFinishPay[1, 用户支付失败]");
	}

	@Test
	public void paidAndCancelledAnswersReachTheGame() throws Exception {
		launch(null);
		// error_code 0 reaches the game as 0, while -1 reaches it as 1 with the cancel message, so
		// only success gives 0.
		Matrix.payResult = 0;
		SDKLogin360.payForGoods("", 1, "月卡", 5, "S5", 77, "Hero", 10, 0);
		waitForGame("SDKLoginFinishPay[0, 用户支付成功]");
		Matrix.payResult = -1;
		SDKLogin360.payForGoods("", 1, "月卡", 5, "S5", 77, "Hero", 10, 0);
		waitForGame("SDKLoginFinishPay[1, 用户支付取消]");
	}

	@Test
	public void serverZeroPaysOneFen() throws Exception {
		launch(null);
		// Server id 0 charges 1 fen instead of the 9800 that goods 3 at 98 yuan would cost.
		SDKLogin360.payForGoods("", 3, "礼包", 0, "S0", 77, "Hero", 1, 0);
		assertEquals("1", screen(1025).getStringExtra("amount"));
	}

	@Test
	public void priceWithFenIsChargedInFull() throws Exception {
		launch(null);
		// 19.99 × 100 is 1998.999… in double, so the fen amount must be rounded, not cut off, to
		// give 1999.
		SDKLogin360.payForGoods("", 4, "礼包", 5, "S5", 77, "Hero", 1, 0);
		assertEquals("1999", screen(1025).getStringExtra("amount"));
	}

	@Test
	public void goodsTheServerDoesNotSellOpenNoPayScreen() throws Exception {
		SDKLogin360 sdk = launch(null);
		UtilComfig.m_goodsId = 99;
		// The order thread runs here on the test thread; goods 99 is not sold, so its request
		// fails and takes the error callback.
		new GetOrderInfoThread(sdk).run();
		// Idling runs anything posted to the main thread, so a pay screen or pay result would have
		// shown up by now.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Matrix.calls.contains("invokeActivity 1025"));
		assertFalse(ShadowNativeSide.calls.toString().contains("SDKLoginFinishPay"));
	}
}
