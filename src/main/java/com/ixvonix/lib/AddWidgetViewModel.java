package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The add-widget screen's two reward options (a rewarded ad, or hints), selected or not. */
public final class AddWidgetViewModel extends ViewModel {
    public MutableLiveData<Boolean> adReward;
    public MutableLiveData<Boolean> hintReward;

    /** Selects one option and clears the other, in the settings and on screen. */
    public void select(Context context, boolean ad) {
        PrefUtils.putBoolean(context, "prefAddWidgetAdReward", ad);
        PrefUtils.putBoolean(context, "prefAddWidgetHintReward", !ad);
        adReward.setValue(ad);
        hintReward.setValue(!ad);
    }
}
