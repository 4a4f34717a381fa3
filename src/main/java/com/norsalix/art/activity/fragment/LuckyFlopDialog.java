/*
 * Shows a painting task as a card that scales in, flips and reveals the painting, then offers
 * close, cover and collect actions. onCreate sets a no-title transparent style, onCreateView
 * builds the binding by hand, and onViewCreated reads the taskInfo and isRewardTask arguments,
 * fills the texts, starts the Glide load into the still-hidden front cover and schedules the
 * animations. The timeline is: scale-in from 0 to 500 ms, flip from 1000 to 2000 ms, back-to-front
 * swap at 1500 ms or 300 ms after the image load ends, whichever comes first, and tags and texts
 * at 2000 ms. The binding, imageLoaded and viewModel$delegate fields are shared with
 * CardFlipRunnable, CardFlipEndListener and the cover runnables, which throw if the binding is not
 * yet set.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.CollectClickListener;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.CoverClickListener;
import com.ixvonix.lib.DialogLuckyFlopLayoutBinding;
import com.ixvonix.lib.DimenUtils;
import com.ixvonix.lib.FragmentUtils;
import com.ixvonix.lib.IntSpan;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.LazyFactory;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.LuckyFlopViewModel;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.RandomSource;
import com.ixvonix.lib.RangeRandom;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.ViewModelLookup;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoMediumTextView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog that flips a card to reveal the painting task it was opened with.
 */
public final class LuckyFlopDialog extends BaseDialogFragment {
    public static final int DEFAULT_STYLE_FLAG = 0;
    /**
     * Set only in onCreateView; every reader here and in the helper classes throws when it is
     * still null.
     */
    public DialogLuckyFlopLayoutBinding binding;
    /**
     * Set true by a successful Glide load; CardFlipEndListener reads it to decide whether the
     * loading card stays visible after the flip.
     */
    public boolean imageLoaded;
    /**
     * Holds the parent fragment's LuckyFlopViewModel, computed through ParentViewModelLambda when
     * getValue is called; its value is null when the dialog has no parent fragment.
     */
    @NotNull
    public final LazyValue viewModel$delegate;

    public LuckyFlopDialog() {
        // Resolves the view model of the parent fragment, if there is one.
        final class ParentViewModelLambda extends LambdaBase implements NoArgFunction {
            public ParentViewModelLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // This is null when the dialog was not added from inside another fragment, and
                // then no view model is looked up.
                Fragment parentFragment = LuckyFlopDialog.this.getParentFragment();
                return parentFragment != null
                        ? ViewModelLookup.get(LuckyFlopViewModel.class, parentFragment)
                        : null;
            }
        }
        this.viewModel$delegate = LazyFactory.create(new ParentViewModelLambda());
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It must be set in onCreate, before the dialog
        // is created, to take effect.
        setStyle(1, R.style.TransparentTheme);
        initDialog();
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_lucky_flop_layout, container, false);
        // i always holds the id being looked up, so if any view is missing, the exception names
        // that first missing view, for example iv_cover when the lookup at that step returns null.
        int i = R.id.fl_cover;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.fl_cover);
        if (constraintLayout != null) {
            i = R.id.gp_text;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.gp_text);
            if (group != null) {
                i = R.id.iv_bonus;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_bonus);
                if (lottieAnimationView != null) {
                    i = R.id.iv_close;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                    if (imageView != null) {
                        i = R.id.iv_cover;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
                        if (imageView2 != null) {
                            i = R.id.iv_cover_load_finish;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover_load_finish);
                            if (imageView3 != null) {
                                i = R.id.iv_rare_tag;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_rare_tag);
                                if (imageView4 != null) {
                                    i = R.id.iv_shadow_border;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_shadow_border);
                                    if (imageView5 != null) {
                                        i = R.id.ll_title;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_title);
                                        if (linearLayout != null) {
                                            i = R.id.loading;
                                            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loading);
                                            if (loadingView != null) {
                                                i = R.id.loading_view;
                                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.loading_view);
                                                if (cardView != null) {
                                                    i = R.id.tv_cheer;
                                                    RobotoMediumTextView robotoMediumTextView = (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tv_cheer);
                                                    if (robotoMediumTextView != null) {
                                                        i = R.id.tv_collect;
                                                        RobotoMediumTextView robotoMediumTextView2 = (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tv_collect);
                                                        if (robotoMediumTextView2 != null) {
                                                            i = R.id.tv_rare_tip;
                                                            RobotoMediumTextView robotoMediumTextView3 = (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tv_rare_tip);
                                                            if (robotoMediumTextView3 != null) {
                                                                i = R.id.tv_tip;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip);
                                                                if (textView != null) {
                                                                    // The layout root must be a ConstraintLayout; it is
                                                                    // both the binding root and the returned view.
                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                    this.binding = new DialogLuckyFlopLayoutBinding(constraintLayout2, constraintLayout, group, lottieAnimationView, imageView, imageView2, imageView3, imageView4, imageView5, loadingView, cardView, robotoMediumTextView, robotoMediumTextView2, robotoMediumTextView3, textView);
                                                                    return constraintLayout2;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the id in i into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // taskInfo stays null if there are no arguments or if the stored value is not a
        // PaintingTaskBrief.
        Serializable serializable = arguments != null ? arguments.getSerializable("taskInfo") : null;
        PaintingTaskBrief taskInfo = null;
        if (serializable instanceof PaintingTaskBrief) {
            taskInfo = (PaintingTaskBrief) serializable;
        }
        Bundle args = getArguments();
        boolean isRewardTask = false;
        if (args != null) {
            // Without arguments, the card is treated as not a reward card.
            isRewardTask = args.getBoolean("isRewardTask");
        }
        DialogLuckyFlopLayoutBinding cheerBinding = this.binding;
        if (cheerBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        TextView cheerView = cheerBinding.tvCheer;
        String str = null;
        // A reward card wins over rarity: reward cards get the limited-time text, rare cards the
        // rare text, and others the cheer text. Without a context, str stays null and the cheer
        // view shows no text.
        if (isRewardTask) {
            Analytics.Companion.logEvent(Analytics.companion, "Discover_Flop_RewardCard_onCreate");
            Context context = getContext();
            Resources resources = context != null ? context.getResources() : null;
            if (resources != null) {
                str = resources.getString(R.string.lucky_flop_dialog_limited_time);
            }
        } else {
            boolean isRare = taskInfo != null && taskInfo.isRare();
            if (!isRare) {
                Context context2 = getContext();
                Resources resources2 = context2 != null ? context2.getResources() : null;
                if (resources2 != null) {
                    str = resources2.getString(R.string.lucky_flop_dialog_cheer_text);
                }
            } else {
                Context context3 = getContext();
                Resources resources3 = context3 != null ? context3.getResources() : null;
                if (resources3 != null) {
                    str = resources3.getString(R.string.lucky_flop_dialog_rare_text);
                }
            }
        }
        cheerView.setText(str);
        // If this check fails, no image is loaded and neither Glide callback schedules a reveal,
        // so the swap at the flip's halfway point is the only one.
        if (FragmentUtils.isAlive(this)) {
            // With a null taskInfo the model is null. The 4 dp corner radius is converted to
            // pixels and truncated to an int. The placeholder drawable also serves as the error
            // image.
            RequestBuilder requestBuilder = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(taskInfo != null ? taskInfo.getPreview(false, false) : null).transform(new RoundedCorners((int) DimenUtils.dpToPx(4.0F)))).placeholder(R.drawable.img_lucky_flop_placeholder)).error(R.drawable.img_lucky_flop_placeholder)).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object obj, @Nullable Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide apply the error drawable itself, which is revealed 300 ms later.
                    new CoverRevealFallbackScheduler(LuckyFlopDialog.this).invoke();
                    return false;
                }

                @Override
                public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object obj, @Nullable Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
                    // If this runs after the flip has ended, hiding the loading card below
                    // replaces the visibility CardFlipEndListener chose from the earlier false
                    // value.
                    LuckyFlopDialog.this.imageLoaded = true;
                    DialogLuckyFlopLayoutBinding currentBinding = LuckyFlopDialog.this.binding;
                    if (currentBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View loadingView = currentBinding.loadingView;
                    loadingView.setVisibility(View.GONE);
                    // The loaded cover is revealed 300 ms later.
                    new CoverRevealScheduler(LuckyFlopDialog.this).invoke();
                    // Returning false lets Glide put the drawable into the target view itself.
                    return false;
                }
            });
            DialogLuckyFlopLayoutBinding coverBinding = this.binding;
            if (coverBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // Loads into the front cover, which stays hidden until CoverHideRunnable shows it
            // 300 ms after the load ends or halfway through the flip, whichever comes first.
            requestBuilder.into(coverBinding.ivCoverLoadFinish);
        }
        DialogLuckyFlopLayoutBinding tipBinding = this.binding;
        if (tipBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // Reward cards get a plain hint. Other cards get the rare-tip string split at "%d", with a
        // colored random percentage put in its place. For example, if the text were "Only %d of
        // cards", a draw of 17 gives 1.7F, formatted as "1.7" plus "%", and the result is "Only
        // 1.7% of cards" with only "1.7%" colored.
        TextView rareTipView = tipBinding.tvRareTip;
        CharSequence tipText;
        if (isRewardTask) {
            Context context4 = getContext();
            tipText = context4 != null ? context4.getString(R.string.dialog_lucky_flop_get_hint_tip) : null;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            Context context5 = getContext();
            String string = context5 != null ? context5.getString(R.string.dialog_lucky_flop_rare_tip_text) : null;
            // Without a context the builder stays empty and the tip view gets empty text.
            if (string != null) {
                List parts = StringUtils.split(string, new String[]{"%d"});
                String str4 = (String) CollectionUtils.getOrNull(0, parts);
                spannableStringBuilder.append(str4 == null ? "" : str4);
                Context context6 = getContext();
                // If the context is gone at this point, the percentage is skipped but the text
                // after "%d" is still added.
                if (context6 != null) {
                    int color = context6.getColor(R.color.dialog_lucky_flop_rare_number_color);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    int length = spannableStringBuilder.length();
                    Object[] objArr = new Object[1];
                    IntSpan range = new IntSpan(1, 30);
                    // A random percentage between 0.1 and 3.0
                    objArr[0] = RangeRandom.nextIn(RandomSource.DEFAULT, range) / 10.0F;
                    // String.format uses the default locale, so the decimal separator can be a
                    // comma.
                    String percent = String.format("%.1f", Arrays.copyOf(objArr, 1));
                    spannableStringBuilder.append(percent + "%");
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The span runs from the length
                    // before the number was appended to the current end, so it colors only the
                    // percentage and its sign.
                    spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), 17);
                }
                String str6 = (String) CollectionUtils.getOrNull(1, parts);
                // A string with no "%d" leaves part 1 missing, and an empty string is appended
                // instead.
                spannableStringBuilder.append(str6 != null ? str6 : "");
            }
            tipText = new SpannedString(spannableStringBuilder);
        }
        rareTipView.setText(tipText);
        DialogLuckyFlopLayoutBinding closeBinding = this.binding;
        if (closeBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        closeBinding.ivClose.setOnClickListener(new CloseClickListener(13, taskInfo, this));
        DialogLuckyFlopLayoutBinding flipBinding = this.binding;
        if (flipBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = flipBinding.flCover;
        // Scales from half size to full size on both axes. Pivot type 1 is
        // Animation.RELATIVE_TO_SELF, so 0.5 and 0.5 scale the card about its own center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(500);
        // fillAfter keeps the card at full scale after the 500 ms animation instead of snapping
        // back.
        scaleAnimation.setFillAfter(true);
        constraintLayout.startAnimation(scaleAnimation);
        // The flip starts 1000 ms after the scale-in begins, which leaves a 500 ms pause at full
        // size before the card turns.
        constraintLayout.postDelayed(new CardFlipRunnable(constraintLayout, this, isRewardTask, taskInfo), 1000);
        DialogLuckyFlopLayoutBinding finishedCoverBinding = this.binding;
        if (finishedCoverBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The listener is set on the front cover, which is only shown once CoverHideRunnable has
        // run.
        finishedCoverBinding.ivCoverLoadFinish.setOnClickListener(new CoverClickListener(7, taskInfo, this));
        DialogLuckyFlopLayoutBinding collectBinding = this.binding;
        if (collectBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        collectBinding.tvCollect.setOnClickListener(new CollectClickListener(12, taskInfo, this));
    }
}
