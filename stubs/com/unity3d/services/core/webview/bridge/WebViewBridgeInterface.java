// Stand-in for the Unity Ads SDK web view bridge (not served by a registry): it keeps the messages posted to it.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

import java.util.ArrayList;
import java.util.List;

public class WebViewBridgeInterface {
    public final List<String> invocations = new ArrayList<>();

    public void onHandleInvocation(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        invocations.add(message.getData());
    }
}
