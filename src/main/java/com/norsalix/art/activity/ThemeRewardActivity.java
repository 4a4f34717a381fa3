/*
 * Grants a finished theme's rewards once and lists them in a single centred text view. onCreate
 * adds the theme id to the stored id set and saves the set before it grants anything, so a later
 * open with the same id, or an open with no id, finishes at once. Each entry of the serialized
 * reward list adds one line and is granted by its type: 0 hints, 1 tickets, and any other type
 * adds props to the active card event's item count. A props line holds a one-character space at
 * its start, and the event's icon is drawn over that space once it loads asynchronously.
 */
package com.norsalix.art.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.PrefsUtils;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ThemeReward;

import java.util.HashSet;
import java.util.List;

/**
 * The reward of a finished theme (extra "extra_theme_id"): lists the rewards its page listed
 * (extra "extra_theme_rewards") and hands them out once, props to the running card event; the
 * theme id goes into "prefThemeRewardIdSet" so the theme page opens it once.
 */
public class ThemeRewardActivity extends BaseActivity {
    public TextView rewardText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String themeId = getIntent().getStringExtra("extra_theme_id");
        rewardText = new TextView(this);
        rewardText.setGravity(Gravity.CENTER);
        // setTextSize(float) takes sp, while getTextSize below returns pixels, which is the unit
        // Drawable bounds need.
        rewardText.setTextSize(20f);
        setContentView(rewardText);
        HashSet<String> claimed = PrefsUtils.getStringSet(this, "prefThemeRewardIdSet");
        // HashSet.add returns false when the id is already present, so one call both checks for a
        // duplicate and records the id. For example, the first open of theme "t1" goes on, and any
        // later open of "t1" finishes.
        if (themeId == null || !claimed.add(themeId)) {
            finish();
            return;
        }
        PrefsUtils.putStringSet(this, "prefThemeRewardIdSet", claimed);
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.theme_reward_title));
        for (ThemeReward reward : (List<ThemeReward>) getIntent().getSerializableExtra("extra_theme_rewards")) {
            int type = reward.getRewardType();
            // at is the index just past the newline that starts this reward's line. For example, a
            // 10-character title gives at = 11.
            int at = text.length() + 1;
            text.append('\n').append(getString(type == 0 ? R.string.theme_reward_hints
                    : type == 1 ? R.string.theme_reward_tickets : R.string.multiply_n, reward.getRewardCount()));
            if (type == 0) {
                getHintCount(reward.getRewardCount());
            } else if (type == 1) {
                addAdGameCount(reward.getRewardCount());
            } else {
                CardEventInfo event = CardEventInfo.Companion.getActivateEvent();
                event.getCardEventSaveInfo().setItemCount(event.getCardEventSaveInfo().getItemCount() + reward.getRewardCount());
                // The props line is the page's: the event's props icon before the count.
                text.insert(at, " ");
                Glide.with(this).load(event.getTopGatherPropsIcon()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable icon, Transition<? super Drawable> transition) {
                        // The icon's bounds form a square one text-height on each side, so it sits
                        // at the size of the line.
                        icon.setBounds(0, 0, (int) rewardText.getTextSize(), (int) rewardText.getTextSize());
                        text.setSpan(new ImageSpan(icon), at, at + 1, 0);
                        // The text is set again so that the view shows the newly added span. Each
                        // props line whose icon arrives sets the text once more.
                        rewardText.setText(text);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        }
        // This first display happens before any icon can arrive, so props lines show a blank space
        // until their icon loads.
        rewardText.setText(text);
    }
}
