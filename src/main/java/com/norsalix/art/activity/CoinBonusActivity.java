package com.norsalix.art.activity;

import android.widget.TextView;

/** The coin bonus screen: its "+N" notice tells the coins of the last bonus. */
public class CoinBonusActivity extends BaseActivity {
    public static int rewardCoins;
    public TextView tvTotalCoinRewardNotifyView;
}
