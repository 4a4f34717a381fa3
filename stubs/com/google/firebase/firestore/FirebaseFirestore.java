// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), the cloud store that the
// app's saves sync to: documents are kept in memory by path; no network connection is opened.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }
}
