/*
 * Shows a short toast with the number of KB freed by a cache clear, read from the IntHolder that
 * ClearCacheScanTask filled. ClearCacheScanTask launches it on the main dispatcher after all
 * deletions, so the count is final when read and the toast is made on the UI thread.
 */
package com.norsalix.art.activity;

import android.content.res.Resources;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.CoroutineDebugInfo;
import com.ixvonix.lib.CoroutineMarker;
import com.ixvonix.lib.IntHolder;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.ResultChecks;
import com.ixvonix.lib.SuspendBlock;
import com.ixvonix.lib.SuspendContinuation;
import com.ixvonix.lib.SuspendScope;
import com.ixvonix.lib.Toaster;
import com.ixvonix.lib.TwoArgFunction;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CoroutineDebugInfo(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1$3", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowCacheSizeToast extends SuspendBlock implements TwoArgFunction {
    public final SettingsActivity $activity;
    // The same holder the scan task added to; it is read once, in invokeSuspend.
    public final IntHolder $counter;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the continuation through create and runs its body right
        // away with Unit.
        return ((ShowCacheSizeToast) (Object) create((SuspendScope) scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ShowCacheSizeToast(SettingsActivity settingsActivity, IntHolder counter, SuspendContinuation<? super ShowCacheSizeToast> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$activity = settingsActivity;
        this.$counter = counter;
    }

    @Override
    @NotNull
    public final SuspendContinuation<Unit> create(@Nullable Object value, @NotNull SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ShowCacheSizeToast(this.$activity, this.$counter, (SuspendContinuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultChecks.throwOnFailure(result);
        AppCompatActivity activity = this.$activity;
        Resources resources = activity.getResources();
        // The KB total fills the placeholder of settings_clear_cache_message, so a total of 2048
        // puts 2048 into the shown text.
        String message = resources.getString(R.string.settings_clear_cache_message, new Object[]{this.$counter.value});
        NullChecks.checkNotNullExpression(message, "resources.getString(R.st\u2026cache_message, clearSize)");
        Toaster.Companion.makeText(activity, message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
