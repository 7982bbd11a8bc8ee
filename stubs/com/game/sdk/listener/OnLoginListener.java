// Stand-in for this Huosdk SDK listener.
package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

public interface OnLoginListener {
	void loginSuccess(LogincallBack logincBack);

	void loginError(LoginErrorMsg loginErrorMsg);
}
