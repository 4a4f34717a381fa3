// Stand-in for the push SDK's message manager (not rebuilt here): registered push messages are
// kept in memory; a local send delivers the registered ones as notifications on the app's
// "channel_local" channel (no notification server is asked).
package com.smartcross.app.pushmsg;

import android.app.ActivityThread;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PushMsgManager {
    public static final String ACTION_REG_MSG = "action_reg_msg";
    public static final String ACTION_SEND_LOCAL = "action_send_local";
    /** Registered messages (their JSON), not yet delivered. */
    public static final List<String> registered = new ArrayList<>();
    /** Messages delivered by a local send. */
    public static final List<String> delivered = new ArrayList<>();

    private PushMsgManager() {
    }

    public static synchronized void onAction(String action, Bundle extras) {
        if (ACTION_REG_MSG.equals(action) && extras != null && extras.getString("msg") != null) {
            registered.add(extras.getString("msg"));
        } else if (ACTION_SEND_LOCAL.equals(action)) {
            for (String msg : registered) {
                notify(msg);
            }
            delivered.addAll(registered);
            registered.clear();
        }
    }

    /** Shows a message's notification (its title and subtitle); a tap opens the app. */
    private static void notify(String msg) {
        Application app = ActivityThread.currentApplication();
        try {
            JSONObject notification = new JSONObject(msg).getJSONObject("data").getJSONObject("content").getJSONObject("notification");
            Notification shown = new Notification.Builder(app, "channel_local")
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(notification.optString("title"))
                    .setContentText(notification.optString("subTitle"))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(app, 0,
                            app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), PendingIntent.FLAG_IMMUTABLE))
                    .build();
            app.getSystemService(NotificationManager.class).notify(msg.hashCode(), shown);
        } catch (JSONException e) {
            // a message without a notification shows nothing
        }
    }
}
