package com.google.firebase.firestore;

import java.util.Map;

/** Test-only view of what the cloud-store stand-in holds. */
public final class CloudShelf {
    private CloudShelf() {
    }

    public static Map<String, Object> read(String path) {
        synchronized (FirebaseFirestore.getInstance()) {
            return FirebaseFirestore.getInstance().documents.get(path);
        }
    }
}
