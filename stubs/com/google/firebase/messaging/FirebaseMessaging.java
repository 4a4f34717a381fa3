// Stand-in for Firebase Cloud Messaging (shrunk member names kept): the proxied notification data (none pending), its executor, and the auto-init setting (an explicit choice, else the app data-collection default).
package com.google.firebase.messaging;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class FirebaseMessaging {
    public final Rpc d = new Rpc();
    public final Executor g = Runnable::run;
    public final a f = new a(this);
    public final App a_4 = new App();

    public static final class Rpc {
        public final Client c = new Client();
    }

    public static final class Client {
        public Task<CloudMessage> getProxiedNotificationData() {
            return Tasks.forResult(null);
        }
    }

    public static final class App {
        public boolean dataCollectionDefaultEnabled = true;

        public boolean j() {
            return dataCollectionDefaultEnabled;
        }
    }

    /** The auto-init setting. */
    public static final class a {
        public final FirebaseMessaging this$0;
        public Boolean c;

        a(FirebaseMessaging owner) {
            this$0 = owner;
        }

        public void a() {
        }
    }
}
