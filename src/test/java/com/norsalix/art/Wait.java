package com.norsalix.art;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.EventRepository;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.server.StandInServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Waits in tests for what arrives from the stand-in server on OkHttp's threads, and reaches a list's rows and the home screen's tabs. */
public final class Wait {
    /** The event tests' own catalogue for the stand-in server. */
    public static final String EVENTS = "src/test/resources/events/catalogue.json";

    /** Serves the event tests' own catalogue, with no event details kept from another one. */
    public static void serveEvents() throws IOException {
        EventRepository.cache.clear();
        StandInServer.start(EVENTS);
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** The row at a position, laid out on a phone-wide list. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home screen's tab, picked on its bottom bar. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(PaintingTaskListActivity home, int tabId) {
        home.bottomNavigation.setSelectedItemId(tabId);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) home.getSupportFragmentManager().findFragmentByTag("tab_" + tabId);
    }
}
