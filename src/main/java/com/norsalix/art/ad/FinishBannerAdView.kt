/*
 * Supplies the finish-screen banner with its ordered list of ad slots, read from the remote config
 * key mediation_finish_banner_order_and_type. getAdList turns the string's "ads" array into
 * AdLocation entries and attaches a parsed mediation config to entries of type admob_native_ad. It
 * returns the superclass list when the string is empty, is not JSON, has no entries or names an
 * unknown type. Touches go to a tracking utility before normal dispatch.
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

class FinishBannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : BannerAdView(context, attrs, 0) {

    override fun getAdList(): List<AdLocation> {
        val manager = FirebaseRemoteConfigManager.getInstance()
        // The stored default under the same key is the fallback for getString, and it must be a
        // String, because this cast runs outside the try block.
        val configValue = manager.getString(
            "mediation_finish_banner_order_and_type",
            manager.defaultValues["mediation_finish_banner_order_and_type"] as String
        )

        if (!TextUtils.isEmpty(configValue)) {
            try {
                // Fall back to the default config when the remote one can't be parsed
                val config = try {
                    parseConfig(configValue)
                } catch (e: Exception) {
                    parseConfig(FirebaseRemoteConfigManager.DEFAULT_BANNER_ORDER_AND_TYPE)
                }

                // The raw string is parsed again here, so a value parseConfig rejected still
                // builds the list when it is valid JSON.
                val jsonObject = JSONObject(configValue)
                if (jsonObject.has("ads")) {
                    val array = jsonObject.getJSONArray("ads")
                    if (array.length() > 0) {
                        val result = ArrayList<AdLocation>()
                        for (i in 0 until array.length()) {
                            val item = array.getJSONObject(i)
                            val adType = item.getString("type")
                            val adId = item.getString("id")
                            // One unknown type discards the whole list: the exception is caught
                            // below, so other valid entries in the same array are dropped too.
                            if (AdTypeUtils.isValidAdType(adType)) {
                                val loc = AdLocation(adId, AdTypeUtils.getAdTypeCode(adType))
                                // For example, {"ads":[{"type":"admob_native_ad","id":"a"}]} gives
                                // one AdLocation with nativeAdConfig set, while other types leave
                                // it unset.
                                if ("admob_native_ad" == adType) {
                                    loc.nativeAdConfig = config
                                }
                                result.add(loc)
                            } else {
                                throw IllegalArgumentException("Wrong adType $adType")
                            }
                        }
                        // Each rejected entry throws, so a non-empty array always reaches this
                        // point with one location per entry.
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
