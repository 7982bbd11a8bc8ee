/*
 * Robolectric tests that click MainActivity's buttons with the recording Sdk installed, then read
 * tv_userInfo, the warning dialog and the log to follow each flow from click to screen.
 */
package com.mivivan.c1wan44755;

import static com.mellerel.presenter.YiyouDoTest.dialogText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.*;

import com.mellerel.presenter.YiyouDoTest;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private YiyouDoTest.Sdk sdk;
	private ActivityController<MainActivity> controller;

	@Before
	public void setUp() throws Exception {
		sdk = YiyouDoTest.install();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * Clicks, idles the main looper so posted work runs, and returns the status text.
	 */
	private String click(int id) {
		controller.get().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) controller.get().findViewById(R.id.tv_userInfo)).getText() + "";
	}

	private List<String> logs() {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mellerel")) msgs.add(item.msg);
		return msgs;
	}

	@Test
	public void loginShowsTheUser() {
		// The user id is "guest" followed by digits, and the token keeps its dashes at 36
		// characters, unlike order_id.
		assertTrue(click(R.id.btn_login).matches("\u767b\u5f55\u6210\u529f:\\{\"user_id\":\"guest\\d+\",\"token\":\"[-0-9a-f]{36}\",\"ext\":\"\"\\}"));
	}

	@Test
	public void roleReportReachesTheSdk() {
		click(R.id.btn_uploadUserInfo);
		assertEquals(1, sdk.role.role_type);
	}

	@Test
	public void payIsAnsweredUnpaid() {
		assertEquals("\u8bf7\u8f93\u5165\u91d1\u989d", click(R.id.btn_pay));
		assertNull(dialogText());
		((EditText) controller.get().findViewById(R.id.edit_pay)).setText("6");
		String shown = click(R.id.btn_pay);
		assertTrue(shown.startsWith("\u652f\u4ed8\u5931\u8d25:\u652f\u4ed8\u5931\u8d25\n{\"order_id\":") && shown.contains("\"money\":6"));
		// substring(5) drops the five-character label and colon, leaving the result that the
		// dialog also shows.
		assertEquals(shown.substring(5), dialogText());
	}

	@Test
	public void logoutAfterLoginOnly() {
		// Before a login, logout changes nothing on screen and shows no dialog.
		assertEquals("", click(R.id.btn_logout));
		assertNull(dialogText());
		String data = click(R.id.btn_login).substring(5);
		assertEquals("\u6ce8\u9500\u6210\u529f:" + data, click(R.id.btn_logout));
		assertEquals("\u6ce8\u9500\u6210\u529f" + data, dialogText());
	}

	@Test
	public void exitAsksAndFinishesOnConfirm() {
		click(R.id.btn_finish);
		// -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE; only the positive one
		// finishes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(-2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(controller.get().isFinishing());
		click(R.id.btn_finish);
		ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void startCreatesTheSdkLayerAndLifecycleIsHandedOn() {
		assertNotNull(sdk.login);
		controller.pause().stop().destroy();
		// setup() runs create, start and resume, so restart, restore and the other hooks never
		// appear in this list.
		assertEquals(List.of("set_game_id:44755", "set_package_name:com.mivivan.c1wan44755", "activity_creat", "activity_start", "activity_resume", "activity_pause", "activity_stop", "activity_destroy"),
				logs());
		// After destroy a new sign-in no longer reaches the screen, so the text stays empty.
		sdk.showLogin(false);
		assertEquals("", ((TextView) controller.get().findViewById(R.id.tv_userInfo)).getText() + "");
	}
}
