/*
 * Robolectric tests of YiyouDo against a recording HuosdkManager subclass. install swaps the
 * singleton, and setUp builds a YiyouDo on a bare Activity with all three listeners writing into
 * results. The tests then fire the recorded callbacks by hand and check results, the DoHandle
 * fields and the warning dialog text.
 */
package com.mellerel.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.*;
import com.game.sdk.listener.*;
import com.mellerel.common.bean.*;
import com.mellerel.common.listen.SuperListen;
import com.mivivan.c1wan44755.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class YiyouDoTest {
	/** Records what reaches the Huosdk stand-in; only a test sets it to paid. */
	public static class Sdk extends HuosdkManager {
		public OnLoginListener login;
		public OnLogoutListener logout;
		public RoleInfo role;
		boolean paid;

		public void addLoginListener(OnLoginListener l) { super.addLoginListener(login = l); }
		public void addLogoutListener(OnLogoutListener l) { super.addLogoutListener(logout = l); }
		public void setRoleInfo(RoleInfo r, SubmitRoleInfoCallBack c) { super.setRoleInfo(role = r, c); }
		public void showPay(CustomPayParam p, OnPaymentListener l) {
			// With paid set, success is answered at once with an empty PaymentCallbackInfo, and
			// the superclass is never called.
			if (paid) l.paymentSuccess(new PaymentCallbackInfo());
			else super.showPay(p, l);
		}
	}

	public static Sdk install() throws Exception {
		// Replaces the private static instance, so every later getInstance() returns this
		// recording Sdk; each test installs a fresh one, which drops listeners left by earlier
		// tests.
		java.lang.reflect.Field f = HuosdkManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, new Sdk());
		return (Sdk) HuosdkManager.getInstance();
	}

	public static String dialogText() {
		// Idles the main looper first so a posted dialog has been shown; gives null when no dialog
		// exists.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog() == null ? null
				: ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.super_warn_dialog_text)).getText() + "";
	}

	private Sdk sdk;
	private YiyouDo yiyou;
	private final List<String> results = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		sdk = install();
		yiyou = new YiyouDo(Robolectric.buildActivity(Activity.class).setup().get());
		SuperListen listen = new SuperListen() {
			public void success(String result) { results.add("success " + result); }
			public void defeat(String result) { results.add("defeat " + result); }
		};
		yiyou.set_login_listen(listen);
		yiyou.set_logout_listen(listen);
		yiyou.set_pay_listen(listen);
	}

	private GameInfor role(String type, String level) {
		return new GameInfor(type, "7", "S7", "r1", "hero", "p", level, "2", 100L);
	}

	@Test
	public void roleTypeMappingAndNonNumericLevel() {
		String[] types = { "createrole", "levelup", "enterserver" };
		// The test expects createrole, levelup and enterserver to map to role types 2, 3 and 1,
		// and game_info to keep the GameInfor it was given.
		for (int i = 0; i < 3; i++) {
			yiyou.game_info(role(types[i], "12"));
			assertEquals(types[i], yiyou.gameInfor.getRole_type());
			assertEquals(new int[] { 2, 3, 1 }[i], sdk.role.role_type);
		}
		assertEquals(12, sdk.role.role_level);
		assertEquals(2, sdk.role.role_vip);
		// role is cleared so that the null check below proves setRoleInfo is not reached when the
		// level is not a number.
		sdk.role = null;
		assertThrows(NumberFormatException.class, () -> yiyou.game_info(role("levelup", "ten")));
		assertNull(sdk.role);
	}

	@Test
	public void loginErrorLogoutTypesAndLogoutError() {
		sdk.login.loginError(new LoginErrorMsg());
		assertEquals(List.of("defeat \u767b\u5f55\u5931\u8d25"), results);
		sdk.logout.logoutSuccess(2, "0", "");
		// Before any login joData is null, so logout type 2 reports the text "null".
		assertEquals("success null", results.get(1));
		assertEquals("\u6ce8\u9500\u6210\u529fnull", dialogText());
		sdk.logout.logoutSuccess(3, "0", "");
		// The test expects logout type 3 to leave joData holding a user id and a token.
		String data = yiyou.joData + "";
		assertEquals("success " + data, results.get(2));

		// A logout error reports that same data and leaves joData unchanged.
		sdk.logout.logoutError(1, "1", "");
		assertEquals("defeat " + data, results.get(3));
		assertEquals(data, yiyou.joData + "");
		assertTrue(data.contains(yiyou.super_user_id) && data.contains(yiyou.super_token));
		assertEquals("\u6ce8\u9500\u5931\u8d25" + data, dialogText());
	}

	@Test
	public void paidPayAndClosedDialogs() {
		MellerelPay pay = new MellerelPay(6f, 1, "g1", "gold", "r", "7", "S7", "r1", "hero", "12", 100L);
		sdk.paid = true;
		yiyou.pay(pay);
		String first = yiyou.order_id;
		assertTrue(yiyou.joPay.toString().startsWith("{\"order_id\":\"" + first + "\""));
		assertEquals("success " + yiyou.joPay, results.get(0));
		assertEquals("\u652f\u4ed8\u6210\u529f\n" + yiyou.joPay, dialogText());

		// With isOpen false the second pay still reaches the listener, making two results, but
		// shows no dialog. ShadowDialog.reset drops the first dialog so that dialogText can return
		// null.
		yiyou.isOpen = false;
		ShadowDialog.reset();
		yiyou.pay(pay);
		// Every pay draws a new order id.
		assertNotEquals(first, yiyou.order_id);
		assertEquals(2, results.size());
		assertNull(dialogText());
	}
}
