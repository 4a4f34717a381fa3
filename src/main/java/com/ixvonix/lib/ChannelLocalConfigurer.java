/*
 * A one-argument function that fills in the AlertingConfig it receives and returns Unit. It sets
 * importance, the fixed "channel_local" channel id, visibility, and the vibration pattern and
 * ringtone from NotificationDefaults. Each call overwrites whatever those fields held before.
 */
package com.ixvonix.lib;

import android.net.Uri;

import java.util.List;
import kotlin.Unit;

public final class ChannelLocalConfigurer extends LambdaBase implements ClickHandler {
    public final String channelId;

    public ChannelLocalConfigurer() {
        super(1);
        // Set once here; invoke copies this same id into every config it configures.
        channelId = "channel_local";
    }

    @Override
    public Object invoke(Object invoked) {
        AlertingConfig invoked2 = (AlertingConfig) invoked;
        // The parameter name tells the null check that the argument is the lambda's receiver.
        Intrinsics.checkNotNullParameter(invoked2, "$this$alerting");
        invoked2.importance = 2;
        String channelId = this.channelId;
        Intrinsics.checkParameterIsNotNull(channelId, "<set-?>");
        invoked2.channelId = channelId;
        invoked2.visibility = 1;
        List<Long> pattern = NotificationDefaults.VIBRATION_PATTERN;
        Intrinsics.checkParameterIsNotNull(pattern, "<set-?>");
        invoked2.vibrationPattern = pattern;
        Uri ringtone = NotificationDefaults.RINGTONE;
        Intrinsics.checkNotNullExpressionValue(ringtone, "ringtone");
        invoked2.sound = ringtone;
        return Unit.INSTANCE;
    }
}
