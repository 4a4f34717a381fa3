// Stand-in for Cloud Firestore's document reference (com.google.firebase:firebase-firestore): set()
// keeps the data in the FirebaseFirestore stand-in and reports completion.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    /** Hears how a write ended; a failed write passes its exception. */
    public interface OnCompleteListener {
        void onComplete(Exception exception);
    }

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public void set(Map<String, Object> data, OnCompleteListener listener) {
        synchronized (store) {
            store.documents.put(path, new LinkedHashMap<>(data));
        }
        listener.onComplete(null);
    }
}
