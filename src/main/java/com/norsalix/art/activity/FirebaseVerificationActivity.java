/*
 * Screen that lists every key and value held in the remote config manager's map and shows whether
 * a config has been received and when. onCreate copies the manager's configMap into the adapter's
 * value map and key list, refreshes the list once, and fills two text views from the manager's
 * receivedTime. All data is read once, during creation.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.FirebaseAdapter;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.BaseFirebaseActivity;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Date;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class FirebaseVerificationActivity extends BaseFirebaseActivity {
    public RecyclerView recyclerView;
    public FirebaseAdapter firebaseAdapter;
    public AppCompatTextView tvReceivedValue;
    public AppCompatTextView tvReceivedTime;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_verification);
        View findViewById = this.findViewById(R.id.rv_firebase_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rv_firebase_list)");
        this.recyclerView = (RecyclerView)findViewById;
        FirebaseAdapter adapter = this.firebaseAdapter = new FirebaseAdapter(this);
        RecyclerView rvList = this.recyclerView;
        if (rvList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        rvList.setAdapter(adapter);
        rvList = this.recyclerView;
        if (rvList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        // A one-column GridLayoutManager set to orientation 1, RecyclerView.VERTICAL, lays the
        // rows out like a plain vertical list.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(1);
        rvList.setLayoutManager(layoutManager);
        FirebaseAdapter firebaseAdapter = this.firebaseAdapter;
        if (firebaseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAdapter");
            throw null;
        }
        // The map is copied into the adapter: values go into valueMap and keys into keyList, each
        // cleared first so entries never accumulate. Row order follows the HashMap's key iteration
        // order, which is not sorted.
        HashMap map = FirebaseRemoteConfigManager.Companion.getInstance(this).configMap;
        Intrinsics.checkNotNullParameter(map, "map");
        firebaseAdapter.valueMap.clear();
        firebaseAdapter.valueMap.putAll(map);
        firebaseAdapter.keyList.clear();
        firebaseAdapter.keyList.addAll(CollectionUtils.toList(map.keySet()));
        RecyclerView.Adapter notifyAdapter = this.firebaseAdapter;
        if (notifyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAdapter");
            throw null;
        }
        notifyAdapter.notifyDataSetChanged();
        findViewById = this.findViewById(R.id.tv_received_value);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_received_value)");
        this.tvReceivedValue = (AppCompatTextView)findViewById;
        findViewById = this.findViewById(R.id.tv_received_time_value);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_received_time_value)");
        this.tvReceivedTime = (AppCompatTextView)findViewById;
        long lastReceivedTime = FirebaseRemoteConfigManager.Companion.getInstance(this).receivedTime;
        TextView receivedView = this.tvReceivedValue;
        if (receivedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvReceived");
            throw null;
        }
        // A zero timestamp means no remote config has been received yet
        boolean ifReceivedValue = lastReceivedTime != 0L;
        // Shows the literal text true or false.
        receivedView.setText(String.valueOf(ifReceivedValue));
        TextView receivedTimeView = this.tvReceivedTime;
        if (receivedTimeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvReceivedTime");
            throw null;
        }
        // With a zero timestamp this formats the epoch itself, so the time reads 1970-01-01
        // 00:00:00 in a UTC time zone, or the matching local time elsewhere.
        receivedTimeView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(lastReceivedTime)));
    }

    /**
     * Reports each touch to DetectTouchUtils with the same fixed tag as the other activities, then
     * returns the normal dispatch result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        String ad_ACTIVITY_TAG = "bolts";
        DetectTouchUtils.activityOnTouch(ad_ACTIVITY_TAG, me);
        return super.dispatchTouchEvent(me);
    }
}
