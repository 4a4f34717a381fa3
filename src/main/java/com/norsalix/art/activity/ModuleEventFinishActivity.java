/*
 * Opens the finish screen of a module event from the id and serialized event that createIntent
 * packs into the intent. onCreate reads both back under the same keys, puts the event into the
 * view model as a success result, and wires the close button to finish. It then starts a
 * CallbackDispatcher job on the io scheduler.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.CallbackDispatcher;
import com.ixvonix.lib.CrashReporter;
import com.ixvonix.lib.ModuleEventFinishViewModel;
import com.ixvonix.lib.ResultWrapper;
import com.norsalix.art.model.ModuleEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shown when the player finishes a module event: its gift bounces until the screen is closed, and
 * the event's finished groups are stored.
 */
public class ModuleEventFinishActivity extends BaseActivity {
    public static final String EXTRA_EVENT_ID = "event_id";
    public static final String EXTRA_EVENT = "event";
    public AppCompatImageView ivAnimationGift;
    public android.widget.TextView tvTitle;
    public ModuleEventFinishViewModel model;

    /**
     * Both extras are read back in onCreate, so openers should build their intent here rather than
     * by hand.
     */
    public static Intent createIntent(Context context, String eventId, ModuleEvent event) {
        return new Intent(context, ModuleEventFinishActivity.class).putExtra(EXTRA_EVENT_ID, eventId).putExtra(EXTRA_EVENT, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_event_finish);
        ivAnimationGift = findViewById(R.id.iv_animation_gift);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        model = new ViewModelProvider(this).get(ModuleEventFinishViewModel.class);
        model.eventId = getIntent().getStringExtra(EXTRA_EVENT_ID);
        ModuleEvent event = (ModuleEvent) getIntent().getSerializableExtra(EXTRA_EVENT);
        // The view model's eventData holds an inner live data, and the event is set on that.
        MutableLiveData<ResultWrapper<ModuleEvent>> eventData = model.eventData.getValue();
        eventData.setValue(ResultWrapper.Companion.success(event));
        // subscribeOn(io) runs the dispatcher's work off the main thread, completion needs no
        // action, and any error goes to CrashReporter.
        Completable.create(new CallbackDispatcher(this, 12)).subscribeOn(Schedulers.io()).subscribe(() -> { }, CrashReporter::report);
    }
}
