/*
 * Feedback screen that lists complaint reasons picked per app flavor and can send a report by
 * email. A static initializer chooses the support address and the reason list once, when the class
 * is initialized, from RegionFlags tests, and both stay fixed afterward. onCreate loads that
 * shared list into a FeedbackAdapter inside a vertical RecyclerView and wires the close and submit
 * buttons to numbered click listener objects. sendEmail builds a mail intent narrowed to mail apps
 * and shows a toast when none can take it. The mail subject is built in English from the app name
 * by FeedbackTitleProvider, handed to LazyKt.lazy in the constructor.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ClickListenerWithCode;
import com.ixvonix.lib.ClickListenerWithId;
import com.ixvonix.lib.CollectionsHelper;
import com.ixvonix.lib.FeedbackAdapter;
import com.ixvonix.lib.FeedbackItem;
import com.ixvonix.lib.FeedbackSelectionListener;
import com.ixvonix.lib.Function0;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.LazyKt;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.RegionFlags;
import com.ixvonix.lib.StringsHelper;
import com.ixvonix.lib.Toaster;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackActivity extends BaseActivity {
    /**
     * Assigned exactly once in the static initializer below; it ends up empty when the
     * minimal-feedback test is the first to match or when no test matches at all, so those builds
     * hand an empty recipient to any caller.
     */
    @NotNull
    public static final String feedbackEmail;

    @NotNull
    public final LazyValue emailSubject;
    /**
     * These view and adapter fields are only assigned in onCreate, so they stay null until
     * onCreate has run.
     */
    public RecyclerView recyclerView;
    public FeedbackAdapter adapter;
    public AppCompatTextView tvSubmit;
    public RewardNotifyView rewardNotifyView;
    public AppCompatTextView tvRewardTotalCoinCount;

    static {
        List<FeedbackItem> list;
        // The support address depends on the app flavor
        if (RegionFlags.isJigsawApp()) {
            feedbackEmail = "help.alpha@mail.example";
        } else if (RegionFlags.isFlavorAcacia()) {
            feedbackEmail = "help.beta@mail.example";
        } else if (RegionFlags.isFlavorAlder()) {
            feedbackEmail = "help.gamma@mail.example";
        } else if (RegionFlags.isFlavorBaobab()) {
            feedbackEmail = "help.delta@mail.example";
        } else if (RegionFlags.isFlavorBirch() || RegionFlags.isFlavorCedar()) {
            feedbackEmail = "help.epsilon@mail.example";
        } else if (RegionFlags.isFlavorChestnut()) {
            feedbackEmail = "help.beta@mail.example";
        } else if (RegionFlags.isFlavorCypress()) {
            feedbackEmail = "help.gamma@mail.example";
        } else if (RegionFlags.isFlavorElm() || RegionFlags.isFlavorFir()) {
            feedbackEmail = "help.zeta@mail.example";
        } else if (RegionFlags.isFlavorHemlock() || RegionFlags.isFlavorHickory()) {
            feedbackEmail = "help.gamma@mail.example";
        } else if (RegionFlags.isFlavorIronwood()) {
            feedbackEmail = "help.zeta@mail.example";
        } else if (RegionFlags.isFlavorLarch()) {
            feedbackEmail = "help.gamma@mail.example";
        } else if (RegionFlags.isFlavorLocust() || RegionFlags.isFlavorMahogany() || RegionFlags.isFlavorMaple()) {
            feedbackEmail = "help.delta@mail.example";
        } else if (RegionFlags.isFlavorMulberry() || RegionFlags.isFlavorOak()) {
            feedbackEmail = "help.beta@mail.example";
        } else if (RegionFlags.isFlavorPalm()) {
            feedbackEmail = "help.delta@mail.example";
        } else if (RegionFlags.isFlavorPine() || RegionFlags.isFlavorPoplar()) {
            feedbackEmail = "help.beta@mail.example";
        } else if (RegionFlags.isFlavorRedwood() || RegionFlags.isFlavorSpruce()) {
            feedbackEmail = "help.gamma@mail.example";
        } else if (RegionFlags.isMinimalFeedbackApp()) {
            feedbackEmail = "";
        } else if (RegionFlags.isFlavorSycamore() || RegionFlags.isFlavorTamarack()) {
            feedbackEmail = "help.delta@mail.example";
        } else if (RegionFlags.isFlavorTeak() || RegionFlags.isFlavorWalnut()) {
            feedbackEmail = "help.gamma@mail.example";
        } else if (RegionFlags.isFlavorWattle() || RegionFlags.isFlavorYew()) {
            feedbackEmail = "help.epsilon@mail.example";
        } else {
            feedbackEmail = "";
        }

        // The reason list uses a different test order than the address: the minimal-feedback check
        // comes first here, ahead of the jigsaw check. Each FeedbackItem pairs a string resource
        // with a boolean flag that is passed on to the adapter.
        if (RegionFlags.isMinimalFeedbackApp()) {
            list = CollectionsHelper.listOf(new FeedbackItem[]{
                new FeedbackItem(R.string.feedback_pics_not_enough, false),
                new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                new FeedbackItem(R.string.feedback_too_many_ads, false),
                new FeedbackItem(R.string.feedback_crash_anr, true),
                new FeedbackItem(R.string.feedback_others, true)
            });
        } else if (RegionFlags.isJigsawApp()) {
            // With subscriptions disabled the two subscription-related reasons are left out,
            // giving seven entries instead of nine.
            if (RegionFlags.isSubscriptionDisabled()) {
                list = CollectionsHelper.listOf(new FeedbackItem[]{
                    new FeedbackItem(R.string.feedback_pics_not_enough, false),
                    new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                    new FeedbackItem(R.string.feedback_too_many_ads, false),
                    new FeedbackItem(R.string.feedback_ad_not_reward, true),
                    new FeedbackItem(R.string.feedback_crash_anr, true),
                    new FeedbackItem(R.string.feedback_jigsaw_pieces_missing, true),
                    new FeedbackItem(R.string.feedback_others, true)
                });
            } else {
                list = CollectionsHelper.listOf(new FeedbackItem[]{
                    new FeedbackItem(R.string.feedback_pics_not_enough, false),
                    new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                    new FeedbackItem(R.string.feedback_too_many_ads, false),
                    new FeedbackItem(R.string.feedback_subscription_price_too_high, false),
                    new FeedbackItem(R.string.feedback_ad_not_reward, true),
                    new FeedbackItem(R.string.feedback_have_ad_after_subscribe, true),
                    new FeedbackItem(R.string.feedback_crash_anr, true),
                    new FeedbackItem(R.string.feedback_jigsaw_pieces_missing, true),
                    new FeedbackItem(R.string.feedback_others, true)
                });
            }
        } else if (RegionFlags.isFlavorCedar() || RegionFlags.isFlavorChestnut() || RegionFlags.isFlavorHemlock() || RegionFlags.isFlavorHickory() || RegionFlags.isFlavorFir() || RegionFlags.isFlavorElm() || RegionFlags.isFlavorLocust() || RegionFlags.isFlavorLarch() || RegionFlags.isFlavorOak()) {
            // These flavors get an eight-entry list with no subscription reasons, using the
            // ad_not_reward_hint wording in place of ad_not_reward.
            list = CollectionsHelper.listOf(new FeedbackItem[]{
                new FeedbackItem(R.string.feedback_pics_not_enough, false),
                new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                new FeedbackItem(R.string.feedback_too_many_ads, false),
                new FeedbackItem(R.string.feedback_no_promotional_pics, true),
                new FeedbackItem(R.string.feedback_ad_not_reward_hint, true),
                new FeedbackItem(R.string.feedback_crash_anr, true),
                new FeedbackItem(R.string.feedback_progress_cannot_save, true),
                new FeedbackItem(R.string.feedback_others, true)
            });
        } else {
            // Built with mutableListOf, unlike the other branches, because one more entry may be
            // appended just below.
            list = CollectionsHelper.mutableListOf(new FeedbackItem[]{
                new FeedbackItem(R.string.feedback_pics_not_enough, false),
                new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                new FeedbackItem(R.string.feedback_too_many_ads, false),
                new FeedbackItem(R.string.feedback_subscription_price_too_high, false),
                new FeedbackItem(R.string.feedback_ad_not_reward, true),
                new FeedbackItem(R.string.feedback_have_ad_after_subscribe, true),
                new FeedbackItem(R.string.feedback_crash_anr, true),
                new FeedbackItem(R.string.feedback_progress_cannot_save, true),
                new FeedbackItem(R.string.feedback_others, true)
            });
            // Worked count: a build reaching this branch that is neither Ironwood nor Cypress ends
            // with ten reasons, the last being no_promotional_pics; Ironwood and Cypress builds
            // keep the nine listed above.
            if (!RegionFlags.isFlavorIronwood() && !RegionFlags.isFlavorCypress()) {
                FeedbackItem item = new FeedbackItem(R.string.feedback_no_promotional_pics, true);
                list.add(item);
            }
        }
        // Every branch assigns list, so the static final field is set exactly once, and all
        // instances of the activity share this one list object.
        feedbackItems = list;
    }

    public FeedbackActivity() {
        // Passes a FeedbackTitleProvider to LazyKt.lazy instead of building the subject here,
        // because the provider reads the activity's resources and configuration, which are not
        // available while the constructor runs.
        this.emailSubject = LazyKt.lazy(new FeedbackTitleProvider());
    }

    /**
     * Sends one message to the single recipient in to, with subject and body as plain extras. The
     * SEND intent carries the data, while the SENDTO mailto: selector limits which apps can
     * resolve it to mail clients. When nothing resolves, starting the activity throws, and the
     * catch turns that into a short toast instead of a crash.
     */
    public final void sendEmail(String to, String subject, String body) {
        Intent selectorIntent = new Intent();
        selectorIntent.setAction("android.intent.action.SENDTO");
        selectorIntent.setData(Uri.parse("mailto:"));
        Intent emailIntent = new Intent();
        emailIntent.setAction("android.intent.action.SEND");
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{to});
        emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
        emailIntent.putExtra("android.intent.extra.TEXT", body);
        // Without the selector, ACTION_SEND would also match sharing and messaging apps that
        // accept plain text.
        emailIntent.setSelector(selectorIntent);
        try {
            safedkStartActivity(this, emailIntent);
        } catch (Exception e) {
            Toaster.Companion.makeText(this, R.string.toast_message_no_email_app, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Inflates activity_feedback and binds the close button, the reason list, the submit button
     * and the reward views; the two reward views are only stored in fields here, with nothing
     * shown on them yet.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        View iv = this.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(iv, "findViewById(R.id.iv_close)");
        ((AppCompatImageView)iv).setOnClickListener(new ClickListenerWithId(this, 11));
        iv = this.findViewById(R.id.rv_item_list);
        Intrinsics.checkNotNullExpressionValue(iv, "findViewById(R.id.rv_item_list)");
        RecyclerView recyclerView = (RecyclerView)iv;
        this.recyclerView = recyclerView;
        // Orientation 1 is RecyclerView.VERTICAL, and false keeps the rows in normal top-to-bottom
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        FeedbackAdapter adapter = new FeedbackAdapter(this);
        adapter.listener = new FeedbackSelectionListener(this);
        RecyclerView rv2 = this.recyclerView;
        if (rv2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        } else {
            rv2.setAdapter((RecyclerView.Adapter)adapter);
            this.adapter = adapter;
            FeedbackAdapter feedbackAdapter = this.adapter;
            if (feedbackAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                // The adapter's selections are cleared before its items are replaced, so no
                // selection from an earlier list survives, and notifyDataSetChanged then redraws
                // every row. The adapter keeps a reference to the shared static list rather than a
                // copy.
                List<FeedbackItem> items = feedbackItems;
                Intrinsics.checkNotNullParameter(items, "list");
                feedbackAdapter.selectedItems.clear();
                feedbackAdapter.items = items;
                feedbackAdapter.notifyDataSetChanged();
                iv = this.findViewById(R.id.tv_submit);
                Intrinsics.checkNotNullExpressionValue(iv, "findViewById(R.id.tv_submit)");
                this.tvSubmit = (AppCompatTextView)iv;
                // Submit starts disabled; selecting a reason enables it (FeedbackSelectionListener).
                iv.setEnabled(false);
                iv = this.tvSubmit;
                if (iv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubmit");
                    throw null;
                }

                iv.setOnClickListener(new ClickListenerWithCode(this, 13));
                iv = this.findViewById(R.id.reward_notify);
                Intrinsics.checkNotNullExpressionValue(iv, "findViewById(R.id.reward_notify)");
                this.rewardNotifyView = (RewardNotifyView)iv;
                iv = this.findViewById(R.id.tv_reward_total_coin_count);
                Intrinsics.checkNotNullExpressionValue(iv, "findViewById(R.id.tv_reward_total_coin_count)");
                this.tvRewardTotalCoinCount = (AppCompatTextView)iv;
            }
        }
    }

    /**
     * Logs the call, returns without doing anything for a null intent, passes a non-null intent to
     * BrandSafetyUtils.detectAdClick with a fixed tag, then starts it from the given context.
     * Exceptions from startActivity propagate to the caller, which is what lets sendEmail show its
     * toast.
     */
    public static void safedkStartActivity(Context activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) return;
        String ad_ACTIVITY_TAG = "bolts";
        BrandSafetyUtils.detectAdClick(intent, ad_ACTIVITY_TAG);

        activity.startActivity(intent);
    }

    /**
     * Every touch is reported to DetectTouchUtils first; the return value is whatever the normal
     * dispatch returns.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        String TAG = "bolts";
        DetectTouchUtils.activityOnTouch(TAG, ev);
        return super.dispatchTouchEvent(ev);
    }

    // Builds the mail subject from the English app name
    final class FeedbackTitleProvider extends LambdaBase implements Function0 {
        public FeedbackTitleProvider() {
            super(0);
        }

        /**
         * Copies the activity's current configuration, replaces only its locales with English, and
         * reads app_name through a context built from that copy, so the subject does not follow
         * the device language. Example: if the English app_name is Color Book, the result is Color
         * Book Feedback.
         */
        @Override
        public final Object invoke() {
            LocaleList localeList = new LocaleList(Locale.ENGLISH);
            // A copy is made so the activity's own configuration is left untouched.
            Configuration configuration = new Configuration(FeedbackActivity.this.getResources().getConfiguration());
            configuration.setLocales(localeList);
            Context localizedContext = FeedbackActivity.this.createConfigurationContext(configuration);
            String appName = localizedContext.getString(com.pubmatic.sdk.omsdk.R.string.app_name);
            Object[] formatArgs = new Object[]{appName};
            return StringsHelper.format(formatArgs, 1, "%s Feedback", "format(...)");
        }
    }

    /**
     * Assigned in the static initializer above; depending on the branch taken it comes from
     * mutableListOf or from listOf.
     */
    @NotNull
    public static final List<FeedbackItem> feedbackItems;
}
