/*
 * Walkthrough that prints what a user would see. It presses each MainActivity button, prints the
 * button label and status text, answers any open dialog and saves a screenshot. It then stores a
 * reminder for the current minute and prints the notifications that the polling service posts.
 */
package com.mivivan.c1wan44755;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.view.View;
import android.widget.*;

import com.evrovo.rtpollingdemo.PollingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.FileOutputStream;
import java.util.*;

/** The README's start; not part of mvn test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	private Activity activity;

	private void press(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("[" + ((TextView) activity.findViewById(id)).getText() + "] " + ((TextView) activity.findViewById(R.id.tv_userInfo)).getText());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog already closed by an earlier press is skipped.
		if (dialog == null || !dialog.isShowing()) return;
		TextView text = dialog.findViewById(R.id.super_warn_dialog_text);
		// A WarnDialog is recognised by its text view, and any other dialog is taken as an
		// AlertDialog whose message is printed. Its OK or positive button is then pressed, so the
		// next step starts with no open dialog.
		System.out.println("  dialog: " + (text != null ? text.getText() : shadowOf((AlertDialog) dialog).getMessage()));
		(text != null ? dialog.findViewById(R.id.super_warn_dialog_ok) : ((AlertDialog) dialog).getButton(-1)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		press(R.id.btn_login);
		press(R.id.btn_uploadUserInfo);
		press(R.id.btn_pay);
		((EditText) activity.findViewById(R.id.edit_pay)).setText("6");
		press(R.id.btn_pay);
		View screen = activity.getWindow().getDecorView();
		// NATIVE graphics mode makes drawing the decor view yield real pixels, which are written
		// as a PNG to target/screen.png.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
		press(R.id.btn_logout);
		press(R.id.btn_finish);
		System.out.println("finishing: " + activity.isFinishing());

		Calendar now = Calendar.getInstance();
		SystemClock.setCurrentTimeMillis(now.getTimeInMillis());
		String key = now.get(Calendar.HOUR_OF_DAY) + "_" + now.get(Calendar.MINUTE);
		// The entry splits into prefix at, title Reminder and text "Energy is full".
		activity.getSharedPreferences("NotifySharedPreferences", 0).edit().putString(key, "at_Reminder_Energy is full").putString("Enabled", "true").commit();
		String name = activity.getPackageManager().resolveService(new Intent(PollingService.ACTION), 0).serviceInfo.name;
		Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create().startCommand(0, 1);
		ShadowNotificationManager manager = shadowOf((NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE));
		// Instead of joining the polling threads, this waits up to 50 × 100 ms, five seconds, for
		// a first notification.
		for (int i = 0; i < 50 && manager.size() == 0; i++) Thread.sleep(100);
		for (Notification n : manager.getAllNotifications())
			System.out.println("[reminder " + key + "] " + n.extras.get(Notification.EXTRA_TITLE) + " / " + n.extras.get(Notification.EXTRA_TEXT));
	}
}
