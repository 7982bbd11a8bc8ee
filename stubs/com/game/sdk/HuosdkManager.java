// Stand-in for the Huosdk channel SDK (a sign-in and billing service, not rebuilt): it signs a guest in,
// accepts role reports, answers every payment unpaid and logs out, so that YiyouDo can run.
package com.game.sdk;

import android.app.Activity;

import com.game.sdk.domain.*;
import com.game.sdk.listener.*;

import java.util.*;

public class HuosdkManager {
	private static HuosdkManager instance;
	private final List<OnLoginListener> loginListeners = new ArrayList<>();
	private final List<OnLogoutListener> logoutListeners = new ArrayList<>();

	protected HuosdkManager() {}

	public static HuosdkManager getInstance() {
		if (instance == null) instance = new HuosdkManager();
		return instance;
	}

	public void initSdk(Activity activity, OnInitSdkListener listener) {
		listener.initSuccess("0", "init");
	}

	public void addLoginListener(OnLoginListener listener) {
		loginListeners.add(listener);
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListeners.add(listener);
	}

	public void showLogin(boolean isLoginOut) {
		LogincallBack back = new LogincallBack();
		back.mem_id = "guest" + (System.currentTimeMillis() % 1000000);
		back.user_token = UUID.randomUUID().toString();
		for (OnLoginListener l : loginListeners) l.loginSuccess(back);
	}

	public void showFloatView() {}

	public void setRoleInfo(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
		callBack.submitSuccess();
	}

	public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
		listener.paymentError(new PaymentErrorMsg());
	}

	public void logout() {
		for (OnLogoutListener l : logoutListeners) l.logoutSuccess(1, "0", "logout");
	}

	public void recycle() {
		loginListeners.clear();
		logoutListeners.clear();
	}
}
