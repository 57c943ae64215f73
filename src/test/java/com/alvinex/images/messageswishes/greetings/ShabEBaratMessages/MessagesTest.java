/*
 * Tests the launcher screen, Messages, under Robolectric. start() builds whatever activity the
 * manifest's launch intent names, and tapRow clicks a list row and returns the intent it started,
 * or null; MessageDetailTest reuses both. The tests check that all 12 messages are listed and that
 * a tap passes the row in the "index" extra. They also check that a tap while offline raises an
 * alert instead, and that the loading dialog closes after the ad fallback or when the screen is
 * left.
 */
package com.alvinex.images.messageswishes.greetings.ShabEBaratMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/** Starts the app as Android does: the launch intent from the manifest's launcher filter. */
	static Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by name rather than named directly, so the first test proves that
		// the manifest's launcher is Messages.
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		return (Activity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
	}

	static Intent tapRow(Activity messages, int position) {
		ListView listView = messages.findViewById(R.id.listView);
		listView.performItemClick(null, position, 0);
		// getNextStartedActivity removes the intent it returns, so each call sees only what its
		// own tap started.
		return shadowOf(messages).getNextStartedActivity();
	}

	@Test
	public void launcherOpensMessagesListingEveryMessage() throws Exception {
		Activity activity = start();
		assertTrue(activity instanceof Messages);
		ListView listView = activity.findViewById(R.id.listView);
		assertEquals(12, listView.getAdapter().getCount());
		TextView row = listView.getAdapter().getView(5, null, listView).findViewById(R.id.textView2);
		assertEquals(Messages.messages.get(5), row.getText().toString());
	}

	@Test
	public void tapOpensDetailAtThatIndex() throws Exception {
		Intent intent = tapRow(start(), 3);
		assertEquals(MessageDetail.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("index", -1));
	}

	@Test
	public void tapWithoutNetworkShowsAlertAndTapOnceOnlineOpensDetail() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// Clearing the active network makes the app see no connection. The saved info is put back
		// later so the same screen can be tapped again.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity messages = start();
		assertNull(tapRow(messages, 3));
		ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(context.getString(R.string.app_name), alert.getTitle().toString());
		assertEquals("Please Check Your Internet Connectivity", alert.getMessage().toString());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		assertEquals(3, tapRow(messages, 3).getIntExtra("index", -1));
	}

	@Test
	public void adErrorFallsBackAndDismissesLoadingDialog() throws Exception {
		Activity activity = start();
		assertTrue(((LinearLayout) activity.findViewById(R.id.adlayout)).getChildAt(0) instanceof AdView);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Advancing the main looper two seconds runs any tasks posted within that time, after
		// which the dialog must be closed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(loading.isShowing());
	}

	@Test
	public void leavingAScreenBeforeItsAdFallbackDismissesLoadingDialog() throws Exception {
		for (ActivityController<?> screen : new ActivityController<?>[] { Robolectric.buildActivity(Messages.class),
				Robolectric.buildActivity(MessageDetail.class, new Intent().putExtra("index", 0)) }) {
			screen.setup();
			Dialog loading = ShadowDialog.getLatestDialog();
			// The screen is torn down before any looper time passes, so destroying it alone must
			// close the dialog. The five-second idle then runs leftover tasks before the next
			// screen is built.
			screen.pause().stop().destroy();
			assertFalse(loading.isShowing());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		}
	}
}
