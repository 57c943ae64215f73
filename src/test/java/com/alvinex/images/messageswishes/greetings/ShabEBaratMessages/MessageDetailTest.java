/*
 * Drives MessageDetail the way a user reaches it: open() starts the launcher screen, taps a row
 * and builds the detail from the intent that tap produced. assertShows checks both text views
 * against the shared Messages.messages list and the one-based "Message-n" label. The tests cover
 * paging with m1 and m2 stopping at the ends, finishing when the static list is gone, and sharing
 * through a chooser.
 */
package com.alvinex.images.messageswishes.greetings.ShabEBaratMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailTest {

	static MessageDetail open(int index) throws Exception {
		Intent intent = MessagesTest.tapRow(MessagesTest.start(), index);
		return Robolectric.buildActivity(MessageDetail.class, intent).setup().get();
	}

	static void assertShows(MessageDetail detail, int index) {
		assertEquals(Messages.messages.get(index), ((TextView) detail.findViewById(R.id.textView)).getText().toString());
		assertEquals("Message-" + (index + 1), ((TextView) detail.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void nextAndPreviousPageAndStopAtTheEnds() throws Exception {
		// Index 10 is second to last of the 12 messages, so m2 moves to 11 and a second m2 stays
		// there.
		MessageDetail detail = open(10);
		assertShows(detail, 10);
		detail.findViewById(R.id.m2).performClick();
		assertShows(detail, 11);
		detail.findViewById(R.id.m2).performClick();
		assertShows(detail, 11);

		detail = open(1);
		detail.findViewById(R.id.m1).performClick();
		assertShows(detail, 0);
		detail.findViewById(R.id.m1).performClick();
		assertShows(detail, 0);
	}

	@Test
	public void restoredWithoutTheListGoesBackToItInsteadOfCrashing() {
		// With the static list cleared, the activity has nothing to show and must finish rather
		// than read from null.
		Messages.messages = null;
		assertTrue(Robolectric.buildActivity(MessageDetail.class, new Intent().putExtra("index", 2)).setup().get().isFinishing());
	}

	@Test
	public void shareSendsShownMessageThroughChooser() throws Exception {
		MessageDetail detail = open(4);
		// Paging from 4 to 5 before tapping m4 checks that sharing sends the message on screen,
		// not the one the intent opened.
		detail.findViewById(R.id.m2).performClick();
		detail.findViewById(R.id.m4).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(detail.getString(R.string.shareusing), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(detail.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Messages.messages.get(5), send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
