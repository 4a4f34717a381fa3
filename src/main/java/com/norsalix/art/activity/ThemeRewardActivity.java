package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.PrefsUtils;
import com.ixvonix.lib.ThemeViewModel;
import com.ixvonix.lib.ThemeViewModelFactory;
import com.norsalix.art.model.ThemeReward;

import java.util.HashSet;

/**
 * The reward of a finished theme (extra "extra_theme_id"): lists the theme's rewards and hands
 * them out once; the theme id goes into "prefThemeRewardIdSet" so the theme page opens it once.
 */
public class ThemeRewardActivity extends BaseActivity {
    public TextView rewardText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String themeId = getIntent().getStringExtra("extra_theme_id");
        rewardText = new TextView(this);
        rewardText.setGravity(Gravity.CENTER);
        rewardText.setTextSize(20f);
        setContentView(rewardText);
        HashSet<String> claimed = PrefsUtils.getStringSet(this, "prefThemeRewardIdSet");
        if (themeId == null || !claimed.add(themeId)) {
            finish();
            return;
        }
        PrefsUtils.putStringSet(this, "prefThemeRewardIdSet", claimed);
        new ViewModelProvider(this, new ThemeViewModelFactory(getApplication(), themeId)).get(ThemeViewModel.class)
                .theme.observe(this, theme -> {
                    StringBuilder text = new StringBuilder(getString(R.string.theme_reward_title));
                    for (ThemeReward reward : theme.rewards) {
                        if (reward.getRewardType() == 0) {
                            getHintCount(reward.getRewardCount());
                        } else {
                            addAdGameCount(reward.getRewardCount());
                        }
                        text.append('\n').append(getString(reward.getRewardType() == 0 ? R.string.theme_reward_hints
                                : R.string.theme_reward_tickets, reward.getRewardCount()));
                    }
                    rewardText.setText(text);
                });
    }
}
