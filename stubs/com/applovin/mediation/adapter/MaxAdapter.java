// Stand-in for the AppLovin MAX mediation adapter interface (not served by a registry): its initialization status and completion listener.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    enum InitializationStatus { INITIALIZED_SUCCESS, INITIALIZED_FAILURE, INITIALIZING, NOT_INITIALIZED }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }
}
