/*
 * Tests the feedback screen's list of ten reasons, the way tapping toggles a reason and enables
 * submit, and submitting as an ACTION_SEND mail intent whose body joins the chosen reasons. It
 * also covers the toast shown when no app can take that intent, and the close button. tapReason
 * idles the main looper after each tap so the adapter update and the submit button's state have
 * settled before any assert.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FeedbackActivityTest {
    private static FeedbackActivity open() {
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    private static void tapReason(FeedbackActivity activity, int position) {
        activity.recyclerView.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheFlavoursReasonsAndMailsTheChosenOnes() {
        FeedbackActivity activity = open();
        // RecyclerView lays out only the rows that fit, so the tall qualifier is what lets
        // getChildAt(9) reach the tenth row.
        assertEquals(10, activity.adapter.getItemCount());
        TextView last = activity.recyclerView.getChildAt(9).findViewById(R.id.tv_feedback);
        assertEquals(activity.getString(R.string.feedback_no_promotional_pics), last.getText().toString());
        assertFalse(activity.tvSubmit.isEnabled());

        // Tap trace: 2 on, 0 on, 2 off, 2 on, which leaves rows 0 and 2 selected; the body lists
        // the pics-not-enough reason and then the too-many-ads reason, each followed by a newline.
        tapReason(activity, 2);
        tapReason(activity, 0);
        assertTrue(activity.tvSubmit.isEnabled());
        assertTrue(activity.recyclerView.getChildAt(0).isSelected());
        tapReason(activity, 2);
        tapReason(activity, 2);

        // a mail app is installed
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail.app", "mail.app.Send"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail.app", "mail.app.Send"), filter);
        activity.tvSubmit.performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The selector limits which apps resolve the intent through its mailto: data, while the
        // outer intent carries the recipient, subject and body.
        assertEquals("mailto:", sent.getSelector().getData().toString());
        assertArrayEquals(new String[]{FeedbackActivity.feedbackEmail}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Paint by Number Feedback", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.feedback_pics_not_enough) + "\n"
                + activity.getString(R.string.feedback_too_many_ads) + "\n", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withNoMailAppAToastShows() {
        FeedbackActivity activity = open();
        // checkActivities(true) makes starting an intent that no activity resolves fail, so with
        // no mail app registered the screen shows the toast and records no start.
        shadowOf(activity.getApplication()).checkActivities(true);
        tapReason(activity, 0);
        activity.tvSubmit.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.toast_message_no_email_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeFinishes() {
        FeedbackActivity activity = open();
        // The close icon finishes the screen.
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
