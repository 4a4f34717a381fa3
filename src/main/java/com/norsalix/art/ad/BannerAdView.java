package com.norsalix.art.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.ixvonix.lib.AdLocation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/** The place of a banner ad; screens add it to their lifecycle so it follows their resume and pause. */
public class BannerAdView extends FrameLayout implements DefaultLifecycleObserver {
    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The ad units the banner asks for, in order; subclasses read theirs from remote config. */
    public List<AdLocation> getAdList() {
        return Collections.singletonList(new AdLocation("banner", AdLocation.TYPE_BANNER));
    }

    /** The native-ad settings of a mediation config ("native_config"); throws when it is not JSON. */
    protected String parseConfig(String config) throws JSONException {
        JSONObject nativeConfig = new JSONObject(config).optJSONObject("native_config");
        return nativeConfig == null ? null : nativeConfig.toString();
    }
}
