/*
 * Base for a sign-in and billing adapter: subclasses implement login, role reporting, payment,
 * logout and the Activity lifecycle hooks, while this class keeps the shared session state and
 * three result listeners. A finished sign-in arrives through login(token, user_id, ext), which
 * stores the credentials, builds joData and reports success. pay builds joPay with a fresh order
 * id before handing off to child_pay. Results reach the app only through the send_* methods, each
 * of which does nothing while its listener is unset.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.SuperListen;
import com.mellerel.superutil.Constant;
import com.mellerel.superutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public abstract class DoHandle {
	protected Activity activity;
	/**
	 * Warning dialogs are shown only while this is true; YiyouDoTest expects a pay with it false
	 * to still reach the listener but to show no dialog.
	 */
	protected boolean isOpen = true;
	/**
	 * Both stay null until the first login or pay; a null joData turned into text reads "null".
	 */
	protected JSONObject joData, joPay;
	protected String super_user_id, super_token, order_id;
	protected GameInfor gameInfor;
	private SuperListen login_listen, logout_listen, pay_listen;

	public DoHandle(Activity activity) {
		this.activity = activity;
	}

	public abstract void set_game_id(String super_gameid);

	public abstract void set_package_name(String super_packname);

	public abstract void login();

	public abstract void game_info(GameInfor infor);

	protected abstract void child_pay(MellerelPay super_pay);

	public abstract void logout();

	public abstract void logout_game(LogoutGameListen logoutGameListen);

	public abstract void activity_creat(Activity activity, Bundle savedInstanceState);

	public abstract void activity_newIntent(Intent intent);

	public abstract void activity_restart();

	public abstract void activity_restore_instance_state(Bundle savedInstanceState);

	public abstract void activity_resume();

	public abstract void activity_configurationChanged(Configuration newConfig);

	public abstract void activity_start();

	public abstract void activity_save_instance_state(Bundle outState);

	public abstract void activity_pause();

	public abstract void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	public abstract void activity_stop();

	public abstract void activity_Result(int requestCode, int resultCode, Intent data);

	public abstract void activity_destroy();

	public void set_login_listen(SuperListen listen) {
		login_listen = listen;
	}

	public void set_logout_listen(SuperListen listen) {
		logout_listen = listen;
	}

	public void set_pay_listen(SuperListen listen) {
		pay_listen = listen;
	}

	/**
	 * A null ext leaves the ext key out, because JSONObject.put with a null value removes the
	 * name.
	 */
	public void login(String token, String user_id, String ext) {
		super_token = token;
		super_user_id = user_id;
		try {
			joData = new JSONObject().put("user_id", user_id).put("token", token).put("ext", ext);
		} catch (JSONException e) {
			LogUtil.w(Constant.tagWarn, "login:" + e);
		}
		// Success is reported even if building failed, and then the previous joData, or "null", is
		// what is sent.
		send_login_listen_success(joData + "");
	}

	public void pay(MellerelPay super_pay) {
		// A random UUID with its dashes removed gives 32 hex characters, and a new one is drawn on
		// every call.
		order_id = UUID.randomUUID().toString().replace("-", "");
		try {
			// order_id is put first, and YiyouDoTest expects the JSON text to start with it. NaN
			// or infinite money throws here, which leaves joPay at its previous value while
			// order_id is already new.
			joPay = new JSONObject().put("order_id", order_id).put("good_id", super_pay.getGood_id())
					.put("good_name", super_pay.getGood_name()).put("money", super_pay.getMoney())
					.put("count", super_pay.getCount()).put("remark", super_pay.getRemark());
		} catch (JSONException e) {
			LogUtil.w(Constant.tagWarn, "pay:" + e);
		}
		// Runs only after joPay and order_id are set, so child_pay can read both.
		child_pay(super_pay);
	}

	public void setData(GameInfor infor) {
		gameInfor = infor;
	}

	/**
	 * Only the positive button calls listen; the negative button has no listener and just closes
	 * the dialog.
	 */
	public void showExitGameDialog(final LogoutGameListen listen) {
		new AlertDialog.Builder(activity).setMessage("\u786e\u5b9a\u9000\u51fa\u6e38\u620f\u5417\uff1f")
				.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listen.logout_game();
					}
				}).setNegativeButton("\u53d6\u6d88", null).show();
	}

	protected void send_login_listen_success(String result) {
		if (login_listen != null) login_listen.success(result);
	}

	protected void send_login_listen_defeat(String result) {
		if (login_listen != null) login_listen.defeat(result);
	}

	protected void send_logout_listen_success(String result) {
		if (logout_listen != null) logout_listen.success(result);
	}

	protected void send_logout_listen_defeat(String result) {
		if (logout_listen != null) logout_listen.defeat(result);
	}

	protected void send_pay_listen_success(String result) {
		if (pay_listen != null) pay_listen.success(result);
	}

	protected void send_pay_listen_defeat(String result) {
		if (pay_listen != null) pay_listen.defeat(result);
	}
}
