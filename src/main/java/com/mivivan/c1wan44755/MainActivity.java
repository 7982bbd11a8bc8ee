/*
 * Demo screen that drives a YiyouDo adapter. onCreate configures it and attaches one listener per
 * job, five buttons call its login, role report, pay, logout and exit methods, and every Activity
 * lifecycle callback is passed on to it. Each result lands in tv_userInfo as a job label, a fixed
 * success or failure marker, a colon and the result text.
 */
package com.mivivan.c1wan44755;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.SuperListen;
import com.mellerel.presenter.YiyouDo;

public class MainActivity extends Activity implements View.OnClickListener {
	private YiyouDo yiyouDo;
	private TextView tv_userInfo;
	private EditText edit_pay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tv_userInfo = findViewById(R.id.tv_userInfo);
		edit_pay = findViewById(R.id.edit_pay);
		for (int id : new int[] { R.id.btn_login, R.id.btn_uploadUserInfo, R.id.btn_pay, R.id.btn_logout, R.id.btn_finish })
			findViewById(id).setOnClickListener(this);
		// Game id, package name and listeners are set before activity_creat, so callbacks fired
		// during creation already reach the screen. MainActivityTest expects set_game_id and
		// set_package_name to be logged before activity_creat.
		yiyouDo = new YiyouDo(this);
		yiyouDo.set_game_id("44755");
		yiyouDo.set_package_name(getPackageName());
		yiyouDo.set_login_listen(show("\u767b\u5f55"));
		yiyouDo.set_logout_listen(show("\u6ce8\u9500"));
		yiyouDo.set_pay_listen(show("\u652f\u4ed8"));
		yiyouDo.activity_creat(this, savedInstanceState);
	}

	/**
	 * One factory serves all three listeners, and only the job label differs, so the text shows
	 * which call answered. Label, marker and colon come to five characters, which MainActivityTest
	 * strips with substring(5).
	 */
	private SuperListen show(final String job) {
		return new SuperListen() {
			@Override
			public void success(String result) {
				tv_userInfo.setText(job + "\u6210\u529f:" + result);
			}

			@Override
			public void defeat(String result) {
				tv_userInfo.setText(job + "\u5931\u8d25:" + result);
			}
		};
	}

	@Override
	public void onClick(View v) {
		// Seconds since the epoch, used as the role time and the pay time.
		long now = System.currentTimeMillis() / 1000;
		switch (v.getId()) {
		case R.id.btn_login:
			yiyouDo.login();
			break;
		case R.id.btn_uploadUserInfo:
			// A fixed role entering server 1 at level 10; MainActivityTest expects it to arrive as
			// role_type 1.
			yiyouDo.game_info(new GameInfor("enterserver", "1", "S1", "1001", "player", "", "10", "0", now));
			break;
		case R.id.btn_pay:
			String money = edit_pay.getText().toString();
			// An empty field is answered with a prompt and no pay call; otherwise "6" becomes 6.0f
			// for one unit.
			if (money.isEmpty()) {
				tv_userInfo.setText("\u8bf7\u8f93\u5165\u91d1\u989d");
				break;
			}
			yiyouDo.pay(new MellerelPay(Float.parseFloat(money), 1, "1", "\u5143\u5b9d", "", "1", "S1", "1001", "player", "10", now));
			break;
		case R.id.btn_logout:
			yiyouDo.logout();
			break;
		case R.id.btn_finish:
			// The listener finishes the activity; MainActivityTest expects that only after the
			// positive button is pressed.
			yiyouDo.logout_game(new LogoutGameListen() {
				@Override
				public void logout_game() {
					finish();
				}
			});
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		yiyouDo.activity_newIntent(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		yiyouDo.activity_restart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		yiyouDo.activity_restore_instance_state(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		yiyouDo.activity_resume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		yiyouDo.activity_configurationChanged(newConfig);
	}

	@Override
	protected void onStart() {
		super.onStart();
		yiyouDo.activity_start();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		yiyouDo.activity_save_instance_state(outState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		yiyouDo.activity_pause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		yiyouDo.activity_RequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onStop() {
		super.onStop();
		yiyouDo.activity_stop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		yiyouDo.activity_Result(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Here the adapter is called before super.onDestroy, while every other hook runs after
		// super.
		yiyouDo.activity_destroy();
		super.onDestroy();
	}
}
