// Stand-in for the push SDK's message manager (not rebuilt here): registered push messages are
// kept in memory; a local send delivers the registered ones (no notification server is asked).
package com.smartcross.app.pushmsg;

import android.os.Bundle;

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
            delivered.addAll(registered);
            registered.clear();
        }
    }
}
