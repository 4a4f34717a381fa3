/*
 * Fills the achievement grid from the badge view model. Each list it emits is filtered by the
 * optional type extra, handed to the adapter and counted for the achieved-of-shown header; the
 * back arrow closes the screen.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AchievementBadgeAdapter;
import com.ixvonix.lib.BadgeViewModelFactory;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.viewmodel.BadgeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievement screen: every badge, or only the one named by the "key_achievement_type" extra,
 * with the player's progress towards it.
 */
public final class AchievementActivity extends BaseActivity {
    public static final String KEY_ACHIEVEMENT_TYPE = "key_achievement_type";

    public final AchievementBadgeAdapter adapter = new AchievementBadgeAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_achievement);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        // An absent extra leaves type null, which turns filtering off.
        String type = getIntent().getStringExtra(KEY_ACHIEVEMENT_TYPE);
        // The provider keeps this model in the activity's store, so it outlives configuration
        // changes; the factory receives the Application.
        BadgeViewModel model = new ViewModelProvider(this, new BadgeViewModelFactory(getApplication())).get(BadgeViewModel.class);
        // Runs again for each emitted list; the filtered list and the count start fresh every
        // time.
        model.badges.getValue().observe(this, achievements -> {
            List<Achievement> shown = new ArrayList<>();
            int achieved = 0;
            for (Achievement achievement : achievements) {
                // Example: with type "paint", only badges typed "paint" stay; five kept with two
                // achieved fills the header text from 2 and 5.
                if (type == null || type.equals(achievement.type)) {
                    shown.add(achievement);
                    if (achievement.isAchieved()) {
                        achieved++;
                    }
                }
            }
            adapter.setItems(shown);
            ((TextView) findViewById(R.id.tv_achievement_count))
                    .setText(getString(R.string.achievement_count, achieved, shown.size()));
        });
    }
}
