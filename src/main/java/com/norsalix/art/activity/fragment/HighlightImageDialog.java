/*
 * Shows a transparent, non-cancelable dialog over a long-pressed painting card. It places a
 * collect bubble, and in hint mode a long-press hint bubble, next to the card using the pressed
 * point and the card bitmap size. It also loads a two-column recommendation list for the pressed
 * task and forwards that list's press, collect and click events to a caller-supplied listener.
 * DialogHelper.show keeps one shared instance: the first call builds and shows the dialog, while
 * later calls only refresh anchor, task, bitmap size and callback and move the existing bubbles.
 * Task, bitmap size and callback must be set before the view is created, because onViewCreated and
 * initData read them.
 */
package com.norsalix.art.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdapterObserver;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.ClaimClickListener;
import com.ixvonix.lib.CollectConfig;
import com.ixvonix.lib.CollectTouchListener;
import com.ixvonix.lib.DialogClickListener;
import com.ixvonix.lib.DialogFlagRunnable;
import com.ixvonix.lib.DialogRunnable;
import com.ixvonix.lib.GridItemDecoration;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskListAdapter.TaskActionListener;
import com.ixvonix.lib.RecommendViewModel;
import com.ixvonix.lib.RecommendViewModelFactory;
import com.ixvonix.lib.SimpleClickListener;
import com.ixvonix.lib.TaskListAdapterFactory;
import kotlin.Unit;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemClickCollectView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HighlightImageDialog extends BaseDialogFragment {

    /**
     * Shared dialog that DialogHelper.show checks to choose between creating a new dialog and
     * updating the current one; the item-click handler clears it before dismissing.
     */
    @Nullable
    public static HighlightImageDialog instance;

    /**
     * Pressed point with x at index 0 and y at index 1; show assigns the caller's array itself, so
     * later writes to that array are seen here.
     */
    @NotNull
    public int[] anchorLocation = new int[2];

    /**
     * Pixel size of the pressed card bitmap; both positioning methods add half of it to the anchor
     * to reach the card's centre.
     */
    public int bitmapWidth, bitmapHeight;
    /**
     * Display size in pixels, filled in onViewCreated and zero before then; positionCollectBubble
     * compares against these to pick a quadrant and to clamp.
     */
    public int screenWidth, screenHeight;
    /**
     * Smallest y the collect bubble may take when it sits in the upper half; onViewCreated sets it
     * back to 200.
     */
    public int minY = 200;

    @Nullable
    public PaintingTaskBrief task;
    public int position;
    /**
     * Stays null until setTask runs; onViewCreated sets up the collect controls only when it is
     * non-null.
     */
    @Nullable
    public Boolean isCollect;

    public ConstraintLayout clContainer;
    public ItemClickCollectView collectView;
    public View tvGet;
    public ProgressBar loading;
    public ConstraintLayout outside;
    public View block;
    public View blockBottom;
    public ConstraintLayout clLongPressHint;

    public ImageView ivCollect;
    public ImageView ivLine;
    public View tvTitle;

    /**
     * Run by onDismiss; when it is null, a DismissFallback is created, stored and invoked instead.
     */
    @Nullable
    public LambdaBase dismissAction;

    /**
     * Stores only the dimensions, so the bitmap itself is not kept by the dialog.
     */
    public void setBitmapSize(@NotNull Bitmap bitmap) {
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
    }

    public void setTask(@NotNull PaintingTaskBrief task, int position, boolean isCollect) {
        this.task = task;
        this.position = position;
        this.isCollect = isCollect;
    }

    /**
     * Two-column grid that initData fills with recommendations for the current task.
     */
    public RecyclerView rvFinishWithRecommendTaskList;

    /**
     * Receives the press, move, collect and click events forwarded by listener, plus the
     * empty-task notice sent by DismissFallback.
     */
    @Nullable
    public TaskActionListener callback;

    /**
     * Places the collect bubble beside the card, picks one of four backgrounds by the screen
     * quarter it lands in, and shows either the top or the bottom block to match. It returns
     * silently when the fragment has no activity.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void positionCollectBubble(float localX, float localY, ConstraintLayout layout) {
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        // 获取状态栏高度
        Rect rect = new Rect();
        Window window = parentActivity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        // The visible frame starts below the status bar, so subtracting its left and top turns
        // screen coordinates into window coordinates.
        float newX = localX - rect.left;
        float newY = localY - rect.top;

        int layoutWidth = layout.getWidth();
        int layoutHeight = layout.getHeight();

        // For example, with bitmapHeight 400, layoutHeight 750 and newY 300, y = 200 - 30 + 300 =
        // 470; the x line works the same way using 0.8/6 of the width.
        float y = bitmapHeight * 1F / 2F - 0.6F * layoutHeight / 15F + newY;
        float x = bitmapWidth * 1F / 2F - 0.8F * layoutWidth / 6F + newX;
        Resources resources = getResources();
        int resource;
        // the bubble background depends on the screen quarter of the anchor
        if (x < screenWidth / 2) {
            // Only the left-half case pushes the bubble back so that its right edge stays on
            // screen.
            if (x + layoutWidth > screenWidth) {
                x = screenWidth - layoutWidth;
            }
            if (y < screenHeight / 2) {
                // Keeps the bubble at least minY pixels down when it opens in the upper half.
                if (y < minY) {
                    y = minY;
                }
                block.setVisibility(View.VISIBLE);
                blockBottom.setVisibility(View.GONE);
                resource = 2131232445;
            } else {
                // In the lower half the bubble moves up by 6.2/7 of its height so it opens above
                // the card. For example, y 1500 with height 700 gives 880; with screenHeight 1600,
                // 880 + 700 exceeds 1450, so y becomes 750.
                y -= 6.2F * layoutHeight / 7F;
                if (y + layoutHeight > screenHeight - 150) {
                    y = screenHeight - 150F - layoutHeight;
                }
                block.setVisibility(View.GONE);
                blockBottom.setVisibility(View.VISIBLE);
                resource = 2131232447;
            }
        } else {
            // In the right half the bubble moves left by 70% of its width, so it extends toward
            // the screen centre.
            x -= layoutWidth * 3.5F / 5F;
            if (y < screenHeight / 2) {
                if (y < minY) {
                    y = minY;
                }
                block.setVisibility(View.VISIBLE);
                blockBottom.setVisibility(View.GONE);
                resource = 2131232446;
            } else {
                y -= 6.2F * layoutHeight / 7F;
                if (y + layoutHeight > screenHeight - 150) {
                    y = screenHeight - 150F - layoutHeight;
                }
                block.setVisibility(View.GONE);
                blockBottom.setVisibility(View.VISIBLE);
                resource = 2131232448;
            }
        }
        // The drawable is resolved against the layout's own theme, so themed attributes inside it
        // follow the dialog style.
        layout.setBackground(
                ResourcesCompat.getDrawable(resources, resource, layout.getContext().getTheme())
        );
        // setX and setY place the bubble inside its parent; invalidate then redraws it with the
        // new background.
        layout.setX(x);
        layout.setY(y);
        layout.invalidate();
    }

    /**
     * Places the hint bubble with fixed offsets (1.4/6 of its width and 1.3/15 of its height) from
     * the card centre, with no clamping. For example, bitmapWidth 300, layoutWidth 600 and newX
     * 100 give x = 150 - 140 + 100 = 110. It always shows the top block.
     */
    public void positionHintBubble(float localX, float localY, ConstraintLayout layout) {
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        int layoutWidth = layout.getWidth();
        int layoutHeight = layout.getHeight();

        // 获取状态栏高度
        Rect rect = new Rect();
        Window window = parentActivity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        float newX = localX - rect.left;
        float newY = localY - rect.top;
        float x = bitmapWidth * 1F / 2F - layoutWidth * 1.4F / 6F + newX;
        float y = bitmapHeight * 1F / 2F - layoutHeight * 1.3F / 15F + newY;
        layout.setX(x);
        layout.setY(y);
        block.setVisibility(View.VISIBLE);
        blockBottom.setVisibility(View.GONE);
        layout.invalidate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, so it is called in onCreate ahead of view
        // creation.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
        initDialog();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_highlight_image, container);
        // The dialog and its window exist only once the framework has created them, hence both
        // null checks before configuring the window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.configure(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null == dismissAction) {
            dismissAction = new DismissFallback();
        }
        if (null != dismissAction) {
            ((NoArgFunction) dismissAction).invoke();
        }
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        Bundle args = getArguments();
        boolean isHint = false;
        if (args != null) {
            // Without arguments the dialog behaves as the non-hint variant.
            isHint = args.getBoolean("is_hint");
        }
        minY = 200;
        clContainer = view.findViewById(R.id.cl_container);

        collectView = view.findViewById(R.id.collect_view);
        clLongPressHint = view.findViewById(R.id.cl_long_press_hint);
        loading = view.findViewById(R.id.loading);
        tvGet = view.findViewById(R.id.tv_get);
        block = view.findViewById(R.id.block);
        blockBottom = view.findViewById(R.id.block_bottom);
        tvGet.setOnClickListener(new ClaimClickListener(this, 28));

        outside = view.findViewById(R.id.outside);
        // INVISIBLE, unlike GONE, keeps both bubbles in layout, so they have a measured size when
        // the posted runnable runs.
        if (isHint) {
            clLongPressHint.setVisibility(View.INVISIBLE);
            clContainer.setVisibility(View.INVISIBLE);

            view.post(new DialogRunnable(this, 17));
        } else {
            // Outside hint mode the hint bubble is removed from layout entirely, and the container
            // waits invisible for the posted runnable.
            clLongPressHint.setVisibility(View.GONE);
            clContainer.setVisibility(View.INVISIBLE);
        }
        ivCollect = view.findViewById(R.id.iv_collect);
        ivLine = view.findViewById(R.id.line);
        tvTitle = view.findViewById(sg.bigo.ads.R.id.title);
        rvFinishWithRecommendTaskList = view.findViewById(R.id.rv_finish_with_recommend_list);

        DisplayMetrics dm = new DisplayMetrics();
        // Uses the default display's metrics, so screenWidth and screenHeight are the display size
        // in pixels.
        parentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        initData(parentActivity);

        // outside
        outside.setOnClickListener(new DialogClickListener(this, 2));
        clContainer.setOnClickListener(new SimpleClickListener(0));
        // Posted so it runs after the first layout pass, when the bubbles' widths and heights are
        // known.
        view.post(new DialogFlagRunnable(2, this, isHint));

        // analytics
        if (task != null) {
            if (isCollect != null) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    beginSetupCollect(view, isCollect, position, activity);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("cardName", task.getId());
            Analytics.Events.logEvent(bundle, "ListLongPress_Dialog_onCreate");
        }
        Bundle bundle = BundleBuilder.build("from", "longpress");
        Analytics.Events.logEvent(bundle, "RecommendList_onCreate");
    }

    @NotNull
    public final TaskActionListener listener = new TaskActionListener() {
        @Override
        public void onItemLocated(@NotNull Point anchor, @NotNull PaintingTaskBrief task) {
            // Only delegates to the interface's default helper, passing the located anchor and
            // task.
            TaskActionListener.TaskActionDefaults.validate(task, anchor);
        }

        @Override
        public void onItemBind(@NotNull PaintingTaskBrief task) {
        }

        @Override
        public void onItemCollect(int position, @NotNull PaintingTaskBrief task) {
            if (callback != null) {
                callback.onItemCollect(position, task);
            }
        }

        @Override
        public void onItemClick(int position, @NotNull PaintingTaskBrief task) {
            if (callback != null) {
                callback.onItemClick(position, task);
            }

            Bundle bundle = new Bundle();
            bundle.putString("cardName", task.getId());
            bundle.putString("from", "longpress");
            Analytics.Events.logEvent(bundle, "RecommendList_Image_onClick");
            // A second event is logged for the long-pressed card, but only when this dialog has a
            // task.
            PaintingTaskBrief currentTask = HighlightImageDialog.this.task;
            if (currentTask != null) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("cardName", currentTask.getId());
                Analytics.Events.logEvent(bundle1, "ListLongPress_Image_onClick");
            }
            // Clearing the shared instance first makes the next show build a fresh dialog instead
            // of updating this one. State loss is allowed so the dismissal does not fail after
            // state is saved.
            instance = null;
            HighlightImageDialog.this.dismissAllowingStateLoss();
        }

        @Override
        public void onPressEnd() {
            if (callback != null)
                callback.onPressEnd();
        }

        @Override
        public void onListRefresh() {
        }

        @Override
        public void onPressMove(float x, float y) {
            if (callback != null) {
                callback.onPressMove(x, y);
            }

        }

        @Override
        public void onPressStart() {
            if (callback != null)
                callback.onPressStart();
        }

        @Override
        public void onItemHighlight(boolean isShow, @Nullable View anchorView, @Nullable View itemView) {
        }

        @Override
        public void onItemLongPress(@NotNull int[] anchor, @NotNull PaintingTaskBrief task, int position, boolean isCollect, @NotNull Bitmap bitmap, boolean isHint) {
        }

        @Override
        public void onCollectChanged(@NotNull PaintingTaskBrief task, boolean isCollect) {
        }

        @Override
        public void onScrollStart() {

        }

        @Override
        public void onScrollEnd() {

        }
    };

    public static final String TAG;

    /**
     * Intercepts every touch and then ignores it in onTouchEvent, so a list it is attached to
     * neither scrolls nor reacts to item clicks.
     */
    @NotNull
    public static RecyclerView.OnItemTouchListener touchBlocker;

    static {
        new DialogHelper();
        TAG = HighlightImageDialog.class.getSimpleName();
        touchBlocker = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
                return true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
            }
        };
    }

    public static final class DialogHelper {
        /**
         * Builds a non-cancelable dialog with is_collect false and no task, bitmap size or
         * callback, so its onViewCreated skips the collect setup and the recommendation list.
         */
        public static HighlightImageDialog create(boolean isHint) {
            HighlightImageDialog mDialog = new HighlightImageDialog();
            mDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_hint", isHint);
            bundle.putBoolean("is_collect", false);
            mDialog.setArguments(bundle);
            return mDialog;
        }


        public static void show(
            @NotNull int[] anchor,
            @NotNull PaintingTaskBrief task,
            int position,
            boolean isCollectTask,
            @NotNull Bitmap bitmap,
            boolean isHint,
            @NotNull TaskActionListener listener,
            @NotNull LifecycleObserver observer,
            @NotNull FragmentManager manager,
            boolean isCollect
        ) {
            // When a dialog is already shared, it is updated in place rather than shown a second
            // time.
            HighlightImageDialog dialog = instance;
            if (dialog == null) {
                dialog = new HighlightImageDialog();
                dialog.setCancelable(false);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_hint", isHint);
                bundle.putBoolean("is_collect", isCollect);
                dialog.setArguments(bundle);

                dialog.anchorLocation = anchor;
                dialog.setTask(task, position, isCollectTask);
                dialog.setBitmapSize(bitmap);
                dialog.callback = listener;
                // The observer is added on every call, including updates to a reused dialog.
                dialog.getLifecycle().addObserver(observer);
                dialog.show(manager, "");
            } else {
                dialog.anchorLocation = anchor;
                dialog.setTask(task, position, isCollectTask);
                dialog.setBitmapSize(bitmap);
                dialog.callback = listener;
                dialog.getLifecycle().addObserver(observer);
                // The bubble views exist only after onViewCreated, so a reused dialog moves only
                // the bubbles that have already been found.
                if (dialog.clLongPressHint != null) {
                    dialog.positionHintBubble(dialog.anchorLocation[0], dialog.anchorLocation[1], dialog.clLongPressHint);
                }
                if (dialog.clContainer != null) {
                    dialog.positionCollectBubble(dialog.anchorLocation[0], dialog.anchorLocation[1], dialog.clContainer);
                }
            }

            instance = dialog;
        }

        /**
         * Toggles the touch overlay. Showing attaches touchBlocker to the list, shows blockView,
         * and adds the detached card view to hostLayout sized like bitmapView. Hiding reverses the
         * first two steps and empties hostLayout.
         */
        public static void setupOverlay(
            boolean shouldShow,
            @Nullable View bitmapView,
            @Nullable View detachedTaskView,
            @Nullable RecyclerView listView,
            @Nullable View blockView,
            @NotNull ViewGroup hostLayout) {
            // These stay zero when bitmapView is null, which gives the detached view a size of
            // zero.
            float bmpX = 0.0F;
            float bmpY = 0.0F;
            int bmpWidth = 0;
            int bmpHeight = 0;
            if (bitmapView != null) {
                bmpX = bitmapView.getX();
                bmpY = bitmapView.getY();
                bmpWidth = bitmapView.getWidth();
                bmpHeight = bitmapView.getHeight();
            }
            if (shouldShow) {
                if (listView != null) {
                    listView.addOnItemTouchListener(touchBlocker);
                }
                if (blockView != null) {
                    blockView.setVisibility(View.VISIBLE);
                }
                if (detachedTaskView != null) {
                    // addView comes first so that the view holds layout params before they are
                    // read and resized.
                    hostLayout.addView(detachedTaskView);
                    ViewGroup.LayoutParams params = detachedTaskView.getLayoutParams();
                    if (params != null) {
                        params.width = bmpWidth;
                        params.height = bmpHeight;
                    }
                    ViewGroup.LayoutParams rootLayoutParams = hostLayout.getLayoutParams();
                    // The offsets are written to hostLayout's own margins, not to the detached
                    // view's, so the whole host moves to the bitmap's x and y.
                    ViewGroup.MarginLayoutParams marginParams = rootLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) rootLayoutParams : null;
                    if (marginParams != null) {
                        marginParams.leftMargin = (int) (bmpX + 0);
                        marginParams.topMargin = (int) bmpY;
                    }
                    hostLayout.requestLayout();
                    hostLayout.invalidate();
                    detachedTaskView.requestLayout();
                    detachedTaskView.invalidate();
                }
            } else {
                if (listView != null) {
                    listView.removeOnItemTouchListener(touchBlocker);
                }
                if (blockView != null) {
                    blockView.setVisibility(View.GONE);
                }
                // Removes every child, not only the card view added above.
                hostLayout.removeAllViews();
                hostLayout.requestLayout();
                hostLayout.invalidate();
            }
        }
    }

    /**
     * Builds the recommendation list only when a task with a non-null id exists. It wires a
     * four-column-flag adapter to listener, lays it out as a two-column vertical grid, and feeds
     * it from the recommendation LiveData for that id.
     */
    private void initData(Activity parentActivity) {
        if (this.task != null) {
            String taskId = this.task.getId();
            if (taskId != null) {
                FragmentActivity parent = getActivity();
                if (parent != null) {
                    Application application = parent.getApplication();
                    RecommendViewModelFactory viewModelFactory = new RecommendViewModelFactory(
                        application, "", "recommend", false
                    );
                    // Scoped to this fragment, so the view model is kept across configuration
                    // changes and cleared with the fragment.
                    RecommendViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(RecommendViewModel.class);

                    Context applicationContext = parent.getApplicationContext();
                    PaintingTaskListAdapter recommendListAdapter = TaskListAdapterFactory.create(applicationContext, 0, null, false, 4);
                    recommendListAdapter.actionListener = listener;

                    RecyclerView rvList = this.rvFinishWithRecommendTaskList;

                    LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);

                    rvList.setLayoutManager(layoutManager);
                    rvList.addItemDecoration(new GridItemDecoration(2, -14, -6));
                    rvList.setAdapter(recommendListAdapter);

                    // The fragment is the lifecycle owner, so updates stop being delivered once it
                    // is destroyed.
                    RecommendViewModel.getRecommendList(taskId).observe(this, new AdapterObserver(2, recommendListAdapter, this));
                }
            }
        }
    }

    /**
     * Default dismiss action: tells callback, if one is set, that collection changed for a blank
     * task with collected set to false.
     */
    private final class DismissFallback extends LambdaBase implements NoArgFunction {

        public DismissFallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            TaskActionListener cb = callback;
            if (cb != null) {
                // an empty task tells the listener that the dialog went away
                cb.onCollectChanged(
                    new PaintingTaskBrief(),
                    false
                );
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the collect icon, title and divider when collecting is enabled, when either no
     * restriction applies or the task is a collected one, and when the task is not Done. Otherwise
     * it hides them. The caller guarantees that task is non-null.
     */
    private void beginSetupCollect(View view, boolean isCollectTask, int position, FragmentActivity parentActivity) {
        if (AppConfig.collectEnabled && (!CollectConfig.isRestricted() || isCollectTask)
                && task.getExecuteStatus() != ExecuteStatus.Done) {
            ivCollect.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
            // An isCollect value of 0 selects the inactive icon, and any other value selects the
            // active one.
            if (task.isCollect() == 0) {
                ivCollect.setImageResource(R.drawable.ic_collect_inactivated);
            } else {
                ivCollect.setImageResource(R.drawable.ic_collect_activated);
            }
            // Touch on the icon is handled by a listener given the fragment, task, position and
            // activity.
            ivCollect.setOnTouchListener(new CollectTouchListener(this, task, position, parentActivity));
        } else {
            ivCollect.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            // INVISIBLE keeps the divider's space in the layout while GONE removes the icon and
            // title.
            ivLine.setVisibility(View.INVISIBLE);
        }
    }
}
