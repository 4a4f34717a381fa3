/*
 * Shows a bottom-sheet month calendar for daily painting tasks and passes date picks back to the
 * parent DailyTaskFragment. onCreateView inflates the layout. onViewCreated then sets the date
 * range, the initial selection and the paging buttons, and turns on badge and achievement features
 * when their flags are set. pendingDate is shared state. The date-select listener and
 * SelectedTaskCallback write it, and PendingDateCallback reads it to highlight that day once the
 * parent's task result arrives, then clears it. The static isOpen flag is cleared on detach.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.activity.fragment.DailyImageDialog;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemDailyAchieveInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyCalendarDialog extends BottomSheetDialogFragment {
    /**
     * Set only when the Betty flag is on and the rv_achieve list exists; BadgeCountCallback pushes
     * the finished count into it.
     */
    @Nullable
    public AchieveAdapter achieveAdapter;
    /**
     * Found by resource name at runtime, so it can stay null; BadgeCountCallback checks for that
     * before writing.
     */
    @Nullable
    public AppCompatTextView badgeCountText;
    /**
     * Assigned only in the Betty branch of onViewCreated; the calendar's onChoose does nothing
     * further while it is null.
     */
    @Nullable
    public DateSelectListener dateSelectListener;
    @Nullable
    public AppCompatImageView nextMonthButton;
    @Nullable
    public AppCompatImageView previousMonthButton;
    /**
     * Read in onViewCreated as a "yyyy-MM-dd" string, so it must be set before the view is created
     * to preselect a day.
     */
    @Nullable
    public String selectedDate;
    /**
     * Uses the same year.month form as the built-in defaults; null or empty falls back to those
     * defaults.
     */
    @Nullable
    public String startDate;
    @Nullable
    public AppCompatTextView monthTextView;
    /**
     * An empty string means no date is waiting to be highlighted; PendingDateCallback tests it
     * with StringUtils.isEmpty.
     */
    @NotNull
    public String pendingDate = "";
    /**
     * Static, so every instance shares it; this class only ever resets it, in onDetach.
     */
    public static boolean isOpen = false;
    /**
     * Entries 0, 1 and 2 are joined with dots into the year.month and year.month.day strings that
     * CalendarUtils.parseDate reads.
     */
    @NotNull
    public final int[] currentDate = CalendarUtils.today();
    /**
     * Taken when the fragment is built. Calendar.MONTH is zero-based, so currentMonth runs from 0
     * to 11, and the year label reads this same snapshot.
     */
    public final Calendar calendar = Calendar.getInstance();
    public int currentMonth = calendar.get(Calendar.MONTH);
    public int currentYear = calendar.get(Calendar.YEAR);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built in onCreateDialog, or the BottomSheetDialog style is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    @NotNull
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the sheet do not dismiss it, so the iv_close button is the visible way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog attaches the view itself.
        return inflater.inflate(R.layout.dialog_bottom_calendar, container, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        isOpen = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Analytics.Companion analytics = Analytics.INSTANCE;
        // Logged on every view creation, including re-creation after the view is destroyed.
        Analytics.Companion.logEvent(analytics, "Daily_Calendar_onCreate");

        CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendar);
        monthTextView = (AppCompatTextView) view.findViewById(R.id.tv_month);
        nextMonthButton = (AppCompatImageView) view.findViewById(R.id.iv_month_next);
        previousMonthButton = (AppCompatImageView) view.findViewById(R.id.iv_month_up);
        if (monthTextView != null) {
            String month;
            AppCompatTextView appCompatTextView = monthTextView;
            // getDisplayName takes the zero-based month, so 0 gives the short first-month name in
            // the default locale. It may return null, and the text then becomes empty.
            int m = currentMonth; // 0-11
            Locale locale = Locale.getDefault();
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.MONTH, m);
            month = calendar2.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale);
            appCompatTextView.setText(month == null ? "" : month);
        }
        // Page changes go to a callback that holds this dialog and its root view.
        calendarView.setOnPagerChangeListener(new androidx.privacysandbox.ads.adservices.java.internal.SharedCallbacks(12, this, view));
        // 初始化配置
        String startDate = this.startDate != null && !StringUtils.isEmpty(this.startDate)
                ? this.startDate
                : (FeatureFlags.isBettyEnabled()) ? "2024.5" : "2023.1";
        // Today is formatted as year.month.day without zero padding, the same dotted form that
        // parseDate reads.
        String today = DateFormatter.format(System.currentTimeMillis(), "yyyy.M.d");
        // The pageable range runs from the start month to today; isInRange and the page-position
        // arithmetic below both rely on it.
        calendarView.startDate = CalendarUtils.parseDate(startDate);
        calendarView.endDate = CalendarUtils.parseDate(today);
        calendarView.attrs.startDate = calendarView.startDate;
        calendarView.initDate = CalendarUtils.parseDate(currentDate[0] + "." + currentDate[1]);
        int[] defDate = CalendarUtils.parseDate(currentDate[0] + "." + currentDate[1] + "." + currentDate[2]);
        boolean inRange = calendarView.isInRange(defDate);
        // Today is preselected only when it falls inside the range; otherwise no single date is
        // marked.
        calendarView.attrs.singleDate = !inRange ? null : defDate;
        // Both branches pass three drawables. With the stamp or achieve flag on, the first and
        // third slots share the plain date background.
        if (FeatureFlags.isStampEnabled() || FeatureFlags.isAchieveEnabled()) {
            calendarView.setDateBackgrounds(CollectionUtils.listOf(new Integer[]{R.drawable.bg_calendar_date, R.drawable.ic_finished, R.drawable.bg_calendar_date}));
        } else {
            calendarView.setDateBackgrounds(CollectionUtils.listOf(new Integer[]{R.drawable.ic_no_finished, R.drawable.ic_finished, R.drawable.ic_future}));
        }

        if (selectedDate != null && !StringUtils.isEmpty(selectedDate)) {
            Calendar cal = Calendar.getInstance();
            String selected = selectedDate;
            Date date = null;
            try {
                // SimpleDateFormat uses the default locale and lenient parsing here.
                date = new SimpleDateFormat("yyyy-MM-dd").parse(selected);
            } catch (Exception e) {
                // an unparsable date falls back to the epoch below
            }
            cal.setTimeInMillis(date != null ? date.getTime() : 0L);
            int year = cal.get(Calendar.YEAR);
            // One is added because Calendar.MONTH is zero-based while the calendar view's dates
            // use months 1 to 12.
            int monthValue = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (calendarView.isInRange(new int[]{year, monthValue, day})) {
                int[] rangeStart = calendarView.startDate;
                // page index of the selected month, counted from the start month
                int position = (year - rangeStart[0]) * 12 + monthValue - rangeStart[1];
                // The clicked page only moves when the view does not lock paging; a day of 0
                // leaves both clicked entries unchanged.
                if (!calendarView.attrs.lockPage && day != 0) {
                    calendarView.clickedPosition[0] = position;
                }
                int[] clicked = calendarView.clickedPosition;
                clicked[1] = day == 0 ? clicked[1] : day;
                // When the target page is already showing, setCurrentItem would not redraw it, so
                // the page is refreshed instead. Otherwise the view jumps there without smooth
                // scrolling.
                if (position == calendarView.currentPosition) {
                    calendarView.refreshPage(position);
                } else {
                    calendarView.setCurrentItem(position, false);
                }
            }
        }
        // Both callbacks log the same event with button=Date; only onChoose forwards the chosen
        // date to dateSelectListener.
        calendarView.setOnSingleChooseListener(new SingleChooseListener() {
            @Override
            public final void onCancel() {
                Bundle bundle = BundleBuilder.of("button", "Date");
                Analytics.Companion.logBundleEvent(bundle, "Daily_Calendar_GuideDialog_onClick");
            }

            @Override
            public final void onChoose(@Nullable CalendarDate date) {
                Bundle bundle = BundleBuilder.of("button", "Date");
                Analytics.Companion.logBundleEvent(bundle, "Daily_Calendar_GuideDialog_onClick");
                DateSelectListener listener = dateSelectListener;
                if (listener != null) listener.onDateSelected(date);
            }
        });
        calendarView.getSingleDate();
        View nextButton = nextMonthButton;
        if (nextButton != null)
            nextButton.setOnClickListener(new DispatchClickListener(3, this, calendarView));
        View previousButton = previousMonthButton;
        if (previousButton != null)
            previousButton.setOnClickListener(new TargetClickListener(calendarView, 20));
        ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new DoubleRewardClickListener(this, 19));
        // The year label comes from the construction-time snapshot, not from the page shown, so
        // paging into another year does not change it.
        int currentYear = this.calendar.get(Calendar.YEAR);
        ((AppCompatTextView) view.findViewById(R.id.tv_year)).setText(String.valueOf(currentYear));

        // The task-brief observer is registered when any one of these four flags is on.
        if(FeatureFlags.isBadgeEnabled() || FeatureFlags.isBettyEnabled() || FeatureFlags.isStampEnabled() || FeatureFlags.isAchieveEnabled()) {
            calendarView.setItemViewLoadListener(new DispatchLoadListener(9, this, view));
            Activity parentActivity = getActivity();
            // Returning here also skips the Betty setup and the final expand step below.
            if (parentActivity == null) return;
            // If no id has this name, lookup finds no view and badgeCountText stays null.
            int badgeDefine = view.getContext().getResources().getIdentifier("tv_badge_count", "id", view.getContext().getPackageName());
            badgeCountText = (AppCompatTextView) view.findViewById(badgeDefine);
            Application application = parentActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
            AppViewModelFactory factory = new AppViewModelFactory(application, 1);
            // The view model is scoped to this dialog through the given factory, and getTaskBriefs
            // supplies the data for the badge count.
            LiveData data = new ViewModelProvider(this, factory).get(TaskBriefViewModel.class).getTaskBriefs();
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            // The view's lifecycle owner removes this observer when the view is destroyed, so the
            // callback never writes into a stale view.
            data.observe(viewLifecycleOwner, new FunctionObserver(new BadgeCountCallback()));
        }
        if(FeatureFlags.isBettyEnabled()) {
            Analytics.Companion.logEvent(analytics, "Daily_Calendar_GuideDialog_onCreate");
            // Looked up by name; when absent, the achievement list is skipped but the rest of the
            // Betty setup still runs.
            RecyclerView recyclerView = (RecyclerView) view.findViewById(view.getContext().getResources().getIdentifier("rv_achieve", "id", view.getContext().getPackageName()));
            if (recyclerView != null) {
                ParentFragmentProvider ownerProvider = new ParentFragmentProvider(this);
                // The store comes from this dialog itself, because ParentFragmentProvider returns
                // the fragment it was given, not that fragment's parent.
                ViewModelLazy viewModelLazy = new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(AchieveViewModel.class),
                        new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelProviderFactory
                );
                FragmentManager childFragmentManager = this.getChildFragmentManager();
                AchieveAdapter adapter = new AchieveAdapter(childFragmentManager);
                AchieveViewModel achieveViewModel = (AchieveViewModel) viewModelLazy.getValue();
                ArrayList<ItemDailyAchieveInfo> itemList = new ArrayList<>();
                // Six tiers in rising order, each description naming the same stamp count passed
                // in its constructor: 3, 7, 15, 30, 50 and 80.
                itemList.add(new ItemDailyAchieveInfo("Betty Beginner", "Collect 3 Betty stamps", R.drawable.img_betty_beginner_default, R.drawable.img_betty_beginner, R.drawable.img_betty_beginner_badge, 0, 3, false, 160, null));
                itemList.add(new ItemDailyAchieveInfo("Betty Enthusiast", "Collect 7 Betty stamps", R.drawable.img_betty_enthusiast_default, R.drawable.img_betty_enthusiast, R.drawable.img_betty_enthusiast_badge, 0, 7, false, 160, null));
                itemList.add(new ItemDailyAchieveInfo("Retro Aficionado", "Collect 15 Betty stamps", R.drawable.img_retro_aficionado_default, R.drawable.img_retro_aficionado, R.drawable.img_retro_aficionado_badge, 0, 15, false, 160, null));
                itemList.add(new ItemDailyAchieveInfo("Vintage Virtuoso", "Collect 30 Betty stamps", R.drawable.img_vintage_virtuoso_default, R.drawable.img_vintage_virtuoso, R.drawable.img_vintage_virtuoso_badge, 0, 30, false, 160, null));
                itemList.add(new ItemDailyAchieveInfo("Golden Age Guru", "Collect 50 Betty stamps", R.drawable.img_golden_age_guru_default, R.drawable.img_golden_age_guru, R.drawable.img_golden_age_guru_badge, 0, 50, false, 160, null));
                itemList.add(new ItemDailyAchieveInfo("Betty Legend", "Collect 80 Betty stamps", R.drawable.img_betty_legend_default, R.drawable.img_betty_legend, R.drawable.img_betty_legend_badge, 0, 80, false, 160, null));
                for(ItemDailyAchieveInfo info : itemList) {
                    // The saved flag is keyed by "prefDailyAchieveBadgeStatus_" plus the title and
                    // defaults to false, so renaming a tier loses its stored status.
                    info.setFinished(Prefs.getBoolean(TextBuilders.newBuilder("prefDailyAchieveBadgeStatus_").append(info.getTitle()).toString(), false));
                }
                adapter.setList(itemList);
                // Kept in the field so BadgeCountCallback can update the count later.
                achieveAdapter = adapter;
                recyclerView.setAdapter(adapter);
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                // The view model is found through the parent fragment, so it is the one the parent
                // uses.
                DailyTaskViewModel viewModel = ViewModelFacade.findParentViewModel(DailyTaskViewModel.class, parentFragment);
                if (viewModel != null) {
                    LiveData taskData = viewModel.getTaskResult();
                    if (taskData != null) {
                        // This observer uses the fragment's lifecycle rather than the view's, so
                        // it lives until the fragment is destroyed.
                        taskData.observe(this, new FunctionObserver(new PendingDateCallback(calendarView)));
                    }
                }
            }
            // The lambda parameter is the chosen CalendarDate and hides the selectedDate string
            // field. Picks are ignored unless the parent is a DailyTaskFragment.
            dateSelectListener = selectedDate ->  {
                Fragment imageDialogFragment = getParentFragment();
                DailyTaskFragment taskFragment = imageDialogFragment instanceof DailyTaskFragment ? (DailyTaskFragment) imageDialogFragment : null;
                if (taskFragment == null) return;
                ArrayList<PaintingTaskBrief> tasks = taskFragment.getTaskList();
                // first task of the chosen date that has an id
                Optional<PaintingTaskBrief> taskOptional = tasks.stream()
                        .filter(task -> Intrinsics.areEqual(task.getDate(), selectedDate.getDate()) && !StringUtils.isEmpty(task.getId()))
                        .findFirst();
                PaintingTaskBrief taskInfo = taskOptional.orElse(null);
                if (taskInfo == null) return;
                // A finished task opens DailyImageDialog with the first unfinished task that has
                // an id. That task may be null when every task is done.
                if (taskInfo.getExecuteStatus() == ExecuteStatus.Done) {
                    PaintingTaskBrief latestTaskInfo = tasks.stream().filter(task -> task.getExecuteStatus() != ExecuteStatus.Done && !StringUtils.isEmpty(task.getId())).findFirst().orElse(null);
                    DailyImageDialog dialog = new DailyImageDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("latestTaskInfo", latestTaskInfo);
                    dialog.setArguments(bundle);
                    // When the user picks in the image dialog, this callback records pendingDate
                    // and notifies the parent, just like the branch below.
                    dialog.taskSelectListener = new SelectedTaskCallback(this, tasks);
                    FragmentManager taskFragmentManager = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(taskFragmentManager, "childFragmentManager");
                    // The child fragment manager makes the image dialog a child of this sheet.
                    dialog.show(taskFragmentManager, "DailyImageDialog");
                } else {
                    // Recorded before the parent is notified, so PendingDateCallback can highlight
                    // this day when the parent publishes its next task result.
                    pendingDate = taskInfo.getDate();
                    Fragment f3 = getParentFragment();
                    DailyTaskFragment dialog = (f3 instanceof DailyTaskFragment) ? (DailyTaskFragment) f3 : null;
                    if (dialog == null) return;
                    DailyTaskFragment.TaskSelectListener listener = dialog.listener;
                    // indexOf returns the first equal entry in the full task list, which is not
                    // filtered by date.
                    if (listener != null) listener.onTaskSelected(tasks.indexOf(taskInfo), taskInfo);
                }
            };
        }
        final ViewParent parent = view.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at peek
            // height; the early return above skips this.
            BottomSheetBehavior.from(parentView).setState(3);
        }
    }

    /**
     * Handles each task-brief result. Only SUCCESS results are used; other statuses change nothing
     * on screen.
     */
    public final class BadgeCountCallback extends LambdaBase implements ClickHandler {
        public BadgeCountCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object invoked) {
            ResultWrapper result = (ResultWrapper) invoked;
            // A null result is handled like a result that did not succeed.
            if ((result == null ? null : result.status) == ResultStatus.SUCCESS) {
                int finishCount;
                PaintingTaskBriefList listData = (PaintingTaskBriefList) result.data;
                List<PaintingTaskBrief> displayList;
                // A null or empty display list yields a count of 0.
                if (listData != null && (displayList = listData.getDisplayList()) != null && !displayList.isEmpty()) {
                    // only count tasks whose date is not empty
                    Iterator<PaintingTaskBrief> iterator = displayList.iterator();
                    finishCount = 0;
                    while (iterator.hasNext()) {
                        // Only an empty-string date is skipped, so a null date is still counted;
                        // dates "", a and b give 2. A wrap below zero calls throwCountOverflow.
                        if (!Intrinsics.areEqual(iterator.next().getDate(), "") && ++finishCount < 0) {
                            CollectionUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                } else {
                    finishCount = 0;
                }
                String text = DailyCalendarDialog.this.getResources().getString(R.string.daily_betty_badge_count_tips, String.valueOf(finishCount));
                Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.st\u2026, finishCount.toString())");
                // Legacy HTML mode lets the string resource carry markup around the count.
                Spanned spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                TextView textView = badgeCountText;
                if (textView != null) {
                    textView.setText(spanned);
                }
                AchieveAdapter adapter = achieveAdapter;
                if (adapter != null) {
                    adapter.achieveCount = finishCount;
                    // Redraws every row so each tier reflects the new count.
                    adapter.notifyDataSetChanged();
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Applies pendingDate whenever the parent's task result changes and ignores the result value.
     * It scans month pages from last to first and stops at the first page whose dates match. It
     * selects the day there if possible, then always clears pendingDate.
     */
    public final class PendingDateCallback extends LambdaBase implements ClickHandler {
        private final CalendarView calendarView;

        public PendingDateCallback(CalendarView calendarView) {
            super(1);
            this.calendarView = calendarView;
        }

        @Override
        public Object invoke(Object invoked) {
            ResultWrapper result = (ResultWrapper) invoked;
            if(!StringUtils.isEmpty(pendingDate)) {
                CalendarView calendarView = this.calendarView;
                String pendingDate = DailyCalendarDialog.this.pendingDate;
                // Pages that have not been created yet are null in monthViews and are skipped.
                for (int index = calendarView.pagerAdapter.count - 1; index >= 0; --index) {
                    MonthView monthView = calendarView.pagerAdapter.monthViews.get(index);
                    if (monthView != null) {
                        List<CalendarDate> dateList = monthView.getDateList();
                        if (dateList != null && !dateList.isEmpty() && dateList.stream().filter(new DateStringPredicate(pendingDate, 2)).findFirst().isPresent()) {
                            List<CalendarDate> dayItems = monthView.dayItems;
                            // The day is selected again only on a page that already holds a
                            // selection.
                            if (dayItems != null && !dayItems.isEmpty() && monthView.lastSelected != null) {
                                Optional<CalendarDate> dateItem = monthView.dayItems.stream().filter(new DayStringPredicate(pendingDate, 1)).findFirst();
                                if (dateItem.isPresent()) {
                                    CalendarDate dateItemais = dateItem.get();
                                    int indexOf = monthView.dayItems.indexOf(dateItemais);
                                    // The index in dayItems is used as the child view index, so
                                    // the two must stay in the same order.
                                    if (indexOf >= 0) {
                                        monthView.clearSelection();
                                        monthView.selectDay(dateItemais, monthView.getChildAt(indexOf), 0, false);
                                    }
                                }
                            }
                            // The scan stops at the first matching page even when no day on it
                            // could be selected.
                            break;
                        }
                    }
                }
                // Cleared so a later result does not select the same day again.
                DailyCalendarDialog.this.pendingDate = "";
            }
            return Unit.INSTANCE;
        }
    }
}
