package com.ixvonix.lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import com.coloring.games.paint.by.number.magic.color.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** How the notifications of one channel alert: a configurer fills it, then the channel is made. */
public final class AlertingConfig {
    public String channelId = "";
    public int importance;
    public int visibility;
    public List<Long> vibrationPattern;
    public Uri sound;

    /** Creates (or updates) the notification channel that the configurer describes. */
    public static void alerting(Context context, Function1<? super AlertingConfig, ?> configure) {
        AlertingConfig config = new AlertingConfig();
        configure.invoke(config);
        NotificationChannel channel = new NotificationChannel(config.channelId, context.getString(R.string.notification_channel_local), config.importance);
        channel.setLockscreenVisibility(config.visibility);
        channel.setVibrationPattern(kotlin.collections.CollectionsKt.toLongArray(config.vibrationPattern));
        channel.setSound(config.sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
