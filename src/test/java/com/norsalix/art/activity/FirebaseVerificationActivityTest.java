/*
 * Checks that the remote config debug screen shows one row for each entry of
 * FirebaseRemoteConfigManager's configMap, with the key beside String.valueOf of its value. It
 * also shows whether a config arrived and when, formatted as yyyy-MM-dd HH:mm:ss. The very tall
 * h3000dp qualifier lets the RecyclerView lay out every row, since only laid-out children are
 * read.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class FirebaseVerificationActivityTest {
    @Test
    public void listsEveryKeyWithItsValueAndWhenTheConfigArrived() {
        FirebaseVerificationActivity activity = Robolectric.buildActivity(FirebaseVerificationActivity.class).setup().get();
        FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.Companion.getInstance(activity);

        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View row = activity.recyclerView.getChildAt(i);
            shown.put(((TextView) row.findViewById(R.id.tv_key)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        }
        Map<String, String> expected = new HashMap<>();
        // Values are compared as String.valueOf output, so a Boolean true must appear as "true".
        manager.configMap.forEach((key, value) -> expected.put(key, String.valueOf(value)));
        // Keeps the map comparison from passing trivially when both maps are empty.
        assertTrue(!expected.isEmpty());
        assertEquals(expected, shown);

        // the app asked for the config at start, so one has arrived
        assertEquals("true", activity.tvReceivedValue.getText().toString());
        assertEquals(android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", manager.receivedTime).toString(),
                activity.tvReceivedTime.getText().toString());
    }
}
