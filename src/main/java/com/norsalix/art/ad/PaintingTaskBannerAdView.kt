/*
 * Supplies the painting-task banner with its ordered list of ad slots, read from the remote config
 * key mediation_banner_order_and_type. getAdList first tries the "ads" array and consults
 * "concurrent" only when "ads" is missing or empty. Entries of type admob_native_ad get a parsed
 * mediation config. An empty or non-JSON string, or an unknown type under "ads", falls back to the
 * superclass list. Touches go to a tracking utility before normal dispatch.
 */
package com.norsalix.art.ad

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import com.ixvonix.lib.AdLocation
import com.ixvonix.lib.AdTypeUtils
import com.ixvonix.lib.ExceptionLogger
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import org.json.JSONException
import org.json.JSONObject

class PaintingTaskBannerAdView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BannerAdView(context, attrs, 0) {

    override fun getAdList(): List<AdLocation> {
        val manager = FirebaseRemoteConfigManager.getInstance()
        // The stored default under the same key is the fallback for getString, and it must be a
        // String, because this cast runs outside the try block.
        val config = manager.getString(
            "mediation_banner_order_and_type",
            manager.defaultValues["mediation_banner_order_and_type"] as String
        )

        if (!TextUtils.isEmpty(config)) {
            try {
                // Fall back to the default config when the remote one can't be parsed
                val mediationConfig = try {
                    parseConfig(config)
                } catch (e: Exception) {
                    parseConfig(FirebaseRemoteConfigManager.DEFAULT_BANNER_ORDER_AND_TYPE)
                }

                // The raw string is parsed again here, so a value parseConfig rejected still
                // builds the list when it is valid JSON.
                val jsonObject = JSONObject(config)
                if (jsonObject.has("ads")) {
                    val array = jsonObject.getJSONArray("ads")
                    if (array.length() > 0) {
                        val result = ArrayList<AdLocation>()
                        for (i in 0 until array.length()) {
                            val item = array.getJSONObject(i)
                            val adType = item.getString("type")
                            val adId = item.getString("id")
                            // Under "ads", one unknown type throws, which drops every entry and
                            // skips "concurrent" as well, since the catch below returns the
                            // superclass list.
                            if (AdTypeUtils.isValidAdType(adType)) {
                                val loc = AdLocation(adId, AdTypeUtils.getAdTypeCode(adType))
                                if ("admob_native_ad" == adType) {
                                    loc.nativeAdConfig = mediationConfig
                                }
                                result.add(loc)
                            } else {
                                throw IllegalArgumentException("Wrong adType $adType")
                            }
                        }
                        // A non-empty "ads" array always reaches this point fully built, so its
                        // list is returned and "concurrent" is never read.
                        if (result.size > 0) {
                            return result
                        }
                    }
                }

                // This is reached only when "ads" is absent or empty. For example,
                // {"ads":[],"concurrent":[{"type":"admob_native_ad","id":"b"}]} returns one native
                // location with the mediation config attached.
                if (jsonObject.has("concurrent")) {
                    val array = jsonObject.getJSONArray("concurrent")
                    if (array.length() > 0) {
                        val result = ArrayList<AdLocation>()
                        for (i in 0 until array.length()) {
                            val item = array.getJSONObject(i)
                            val adType = item.getString("type")
                            val adId = item.getString("id")
                            // Unlike "ads", a rejected type here is only logged and skipped, so
                            // the other entries still count.
                            if (AdTypeUtils.isValidAdType(adType)) {
                                val loc = AdLocation(adId, AdTypeUtils.getAdTypeCode(adType))
                                if ("admob_native_ad" == adType) {
                                    loc.nativeAdConfig = mediationConfig
                                }
                                result.add(loc)
                            } else {
                                ExceptionLogger.log(Exception("Wrong adType $adType"))
                            }
                        }
                        // If every entry was rejected, the list stays empty and the superclass
                        // list is returned.
                        if (result.size > 0) {
                            return result
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                ExceptionLogger.log(e)
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }
        }
        return super.getAdList()
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Each touch is reported first, and the normal dispatch result is then returned unchanged.
        DetectTouchUtils.viewOnTouch("bolts", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
