package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Opens the daily check-in list from the home screen's check-in entry. */
public abstract class CheckInTestBase {
    static final String DAYS = "{\"signInfoList\":[{\"dayIndex\":1,\"hintCount\":2},"
            + "{\"dayIndex\":2,\"hintCount\":1,\"adCount\":1},{\"dayIndex\":3,\"rewardType\":3}]}";

    PaintingTaskListActivity home;

    @After
    public void dropTheCheckIn() {
        FirebaseRemoteConfigManager.getInstance().configMap.remove("checkin_reward");
    }

    TaskSignDialog open(String checkinReward) {
        FirebaseRemoteConfigManager.getInstance().configMap.put("checkin_reward", checkinReward);
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        home.findViewById(R.id.iv_check_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TaskSignDialog) home.getSupportFragmentManager().findFragmentByTag("taskSign");
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
