/*
 * Checks what PaintingApplication sets up when Robolectric creates it, before any test body runs:
 * the local notification channel, the ad networks' state and service registry, and the home screen
 * widget. The widget test registers a widget and inserts three execute states on a background
 * thread. It then launches the home activity and waits until the widget's text counts the two
 * states marked Done.
 */
package com.norsalix.art;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.media.RingtoneManager;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdState;
import com.ixvonix.lib.ClassReflection;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.widget.PaintingWidgetProvider;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.services.core.di.ServiceKey;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.properties.ClientProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startCreatesTheLocalNotificationChannel() {
        // Robolectric creates the application declared in the manifest before each test, so the
        // channel already exists when looked up by its id.
        PaintingApplication app = (PaintingApplication) RuntimeEnvironment.getApplication();
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("channel_local");
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        // Lockscreen visibility 1 is Notification.VISIBILITY_PUBLIC.
        assertEquals(1, channel.getLockscreenVisibility());
        // A vibration pattern alternates off and on durations in milliseconds, starting with the
        // delay, zero here.
        assertArrayEquals(new long[]{0L, 300L, 200L, 300L}, channel.getVibrationPattern());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), channel.getSound());
    }

    @Test
    public void startSetsUpTheAdNetworks() {
        PaintingApplication app = (PaintingApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ClientProperties.getApplicationContext());
        assertTrue(AdState.initialized);
        // The session repository must already be registered, found by the Kotlin class that
        // ClassReflection.kotlinClass builds for it.
        assertNotNull(ServiceProvider.INSTANCE.getRegistry().resolveService(
                new ServiceKey("", ClassReflection.kotlinClass(SessionRepository.class))));
    }

    @Test
    public void homeScreenUpdatesTheWidgetWithTheFinishedPictures() throws Exception {
        PaintingApplication app = (PaintingApplication) RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(PaintingWidgetProvider.class, R.layout.widget_painting);
        // The inserts run on a separate executor, and get() blocks until they finish, so the rows
        // exist before the activity starts.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.companion.getInstance().executeStateDao()
                .insert(new ExecuteState("w1", "Done", 1L), new ExecuteState("w2", "Done", 2L), new ExecuteState("w3", "Processing", 3L))).get();

        // Launching the home activity is what starts the widget update checked next.
        Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        // w1 and w2 are Done and w3 is Processing, so the expected count is 2; the text is polled
        // because the update arrives after setup returns.
        Wait.until(() -> "2 pictures finished".contentEquals(
                ((TextView) widgets.getViewFor(id).findViewById(R.id.tv_widget_finished)).getText()));
        TextView shown = widgets.getViewFor(id).findViewById(R.id.tv_widget_finished);
        assertEquals("2 pictures finished", shown.getText().toString());
    }
}
