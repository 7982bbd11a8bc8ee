/*
 * Robolectric test of the reminder polling service. Each poll writes one entry under the current
 * hour_minute key, plus an Enabled flag, into NotifySharedPreferences. It then starts the service
 * found by its action, waits for its polling threads and returns every notification posted so far.
 * Notifications build up over the polls of one test, so the sizes are running totals.
 */
package com.evrovo.rtpollingdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.SystemClock;

import com.mivivan.c1wan44755.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PollingServiceTest {
	private Context context = RuntimeEnvironment.getApplication();
	private SharedPreferences prefs = context.getSharedPreferences("NotifySharedPreferences", 0);
	private String key;
	private Throwable crash;

	@Before
	public void setUp() throws Exception {
		// Near the end of a minute this waits 2.5 s, so the minute cannot turn over between the
		// key and the poll; at 9:05 the key is "9_5", with no zero padding.
		if (Calendar.getInstance().get(Calendar.SECOND) >= 58) Thread.sleep(2500);
		Calendar now = Calendar.getInstance();
		SystemClock.setCurrentTimeMillis(now.getTimeInMillis());
		// A crash on a polling thread is kept here and fails assertNull(crash) after the join.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash = e);
		key = now.get(Calendar.HOUR_OF_DAY) + "_" + now.get(Calendar.MINUTE);
	}

	/** Starts the service as the host does, by its action, and waits for its poll. */
	private List<Notification> poll(String entry, String enabled) throws Exception {
		prefs.edit().putString(key, entry).putString("Enabled", enabled).commit();
		String name = context.getPackageManager().resolveService(new Intent(PollingService.ACTION), 0).serviceInfo.name;
		Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create().startCommand(0, 1);
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof PollingService.PollingThread) t.join();
		assertNull(crash);
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void matchedReminderIsPosted() throws Exception {
		Notification n = poll("after_Tea_Time for tea", "true").get(0);
		assertEquals("Tea", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Time for tea", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("c1wan44755", n.tickerText);
		assertEquals(R.drawable.app_icon, n.getSmallIcon().getResId());
		assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertFalse(prefs.contains(key));
	}

	@Test
	public void atStaysDisabledAfterIsRemovedEmptyPartPostsNothing() throws Exception {
		// The test expects an entry without the after_ prefix to post and stay, an empty title or
		// a missing text part to post nothing, and Enabled written as "TRUE" to post nothing while
		// the entry is still removed.
		assertEquals(1, poll("Tea_Now", "true").size());
		assertTrue(prefs.contains(key));
		assertEquals("Now", poll("Tea_Now", "true").get(1).extras.getString(Notification.EXTRA_TEXT));
		assertEquals(2, poll("at__Now", "true").size());
		assertEquals(2, poll("Tea", "true").size());
		assertEquals(2, poll("after_Tea_Now", "TRUE").size());
		assertFalse(prefs.contains(key));
	}
}
