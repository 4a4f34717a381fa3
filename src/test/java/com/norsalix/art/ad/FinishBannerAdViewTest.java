/*
 * Checks how FinishBannerAdView turns the remote config value under KEY into its list of
 * AdLocation entries. Each test puts a value, builds a new view and reads getAdList. The after
 * hook puts DEFAULT_BANNER_ORDER_AND_TYPE back, so a value from one test does not carry over to
 * the next.
 */
package com.norsalix.art.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvonix.lib.AdLocation;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FinishBannerAdViewTest {
    private static final String KEY = "mediation_finish_banner_order_and_type";

    @After
    public void restore() {
        FirebaseRemoteConfigManager.getInstance().configMap.put(KEY, FirebaseRemoteConfigManager.DEFAULT_BANNER_ORDER_AND_TYPE);
    }

    private static List<AdLocation> adListFor(String config) {
        FirebaseRemoteConfigManager.getInstance().configMap.put(KEY, config);
        // The value is put before the view is built, and the list is read from that new view.
        return new FinishBannerAdView(RuntimeEnvironment.getApplication(), null).getAdList();
    }

    @Test
    public void remoteOrderGivesTheUnitsAndNativeSettings() {
        // An admob_native_ad entry becomes TYPE_NATIVE and carries the native_config object as a
        // string; a max_banner entry becomes TYPE_BANNER with a null native config.
        List<AdLocation> ads = adListFor("{\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"n1\"},"
                + "{\"type\":\"max_banner\",\"id\":\"b1\"}],\"native_config\":{\"style\":\"large\"}}");
        assertEquals(2, ads.size());
        assertEquals("n1", ads.get(0).id);
        assertEquals(AdLocation.TYPE_NATIVE, ads.get(0).type);
        assertEquals("{\"style\":\"large\"}", ads.get(0).nativeAdConfig);
        assertEquals(AdLocation.TYPE_BANNER, ads.get(1).type);
        assertNull(ads.get(1).nativeAdConfig);
    }

    @Test
    public void anUnknownTypeOrBadJsonFallsBackToTheDefaultBanner() {
        // An unknown type anywhere in the list, text that is not JSON, or an empty ads array each
        // yield a list whose first entry has id banner.
        assertEquals("banner", adListFor("{\"ads\":[{\"type\":\"max_banner\",\"id\":\"b1\"},{\"type\":\"x\",\"id\":\"b2\"}]}").get(0).id);
        assertEquals("banner", adListFor("not json").get(0).id);
        assertEquals("banner", adListFor("{\"ads\":[]}").get(0).id);
    }
}
