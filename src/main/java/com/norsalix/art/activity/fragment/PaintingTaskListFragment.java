package com.norsalix.art.activity.fragment;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.MiscPref;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskListModel;
import com.ixvonix.lib.RankingListAdapter;
import com.ixvonix.lib.RankingViewModel;
import com.ixvonix.lib.ResultStatus;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.Module;
import com.norsalix.art.model.Theme;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The library tab: the painting tasks the game's server serves, in a grid. Pull down to load them
 * again; a tap opens the painting screen.
 */
public class PaintingTaskListFragment extends BaseFragment implements PaintingTaskListAdapter.TaskActionListener {
    /** The rewarded-ad units that unlock a task, tried in order. */
    public static final List<AdLocation> rewardAdLocations = Collections.unmodifiableList(Arrays.asList(
            new AdLocation("reward_unlock", AdLocation.TYPE_REWARD),
            new AdLocation("interstitial_unlock", AdLocation.TYPE_INTERSTITIAL)));
    public static final List<AdPlacement> rewardAdPlacements = Collections.unmodifiableList(Arrays.asList(
            new AdPlacement("reward_unlock", AdLocation.TYPE_REWARD),
            new AdPlacement("interstitial_unlock", AdLocation.TYPE_INTERSTITIAL)));
    public static final List<AdLocation> unlockAdLocations = rewardAdLocations;
    public static final List<AdLocation> AD_LEVEL = rewardAdLocations;

    public RecyclerView rvTaskList;
    public SwipeRefreshLayout refreshLayout;
    public TextView tvEmpty;
    public PaintingTaskListAdapter paintingTaskAdapter;
    public PaintingTaskListModel model;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_painting_task_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvTaskList = view.findViewById(R.id.rv_task_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        tvEmpty = view.findViewById(R.id.tv_empty);
        model = new ViewModelProvider(this).get(modelClass());
        paintingTaskAdapter = createAdapter();
        paintingTaskAdapter.actionListener = this;
        rvTaskList.setLayoutManager(createLayoutManager());
        rvTaskList.setAdapter(paintingTaskAdapter);
        refreshLayout.setOnRefreshListener(this::reloadTasks);
        // the library's search button opens the search screen (the other lists have none)
        View search = view.findViewById(R.id.iv_search);
        search.setVisibility(isLibrary() ? View.VISIBLE : View.GONE);
        search.setOnClickListener(v -> startActivity(SearchActivity.createIntent(requireContext())));
        model.loading.observe(getViewLifecycleOwner(), loading -> refreshLayout.setRefreshing(Boolean.TRUE.equals(loading)));
        model.error.observe(getViewLifecycleOwner(), error -> updateEmptyView());
        model.tasks.observe(getViewLifecycleOwner(), tasks -> {
            showTasks(tasks);
            updateEmptyView();
        });
        loadTaskList();
        if (isLibrary()) {
            loadThemes(view.findViewById(R.id.ll_themes));
            showRanking(view.findViewById(R.id.rv_ranking));
        }
    }

    /** The server's ranking of pictures, best first, in a row below the themes. */
    private void showRanking(RecyclerView row) {
        RankingListAdapter ranking = new RankingListAdapter(requireActivity());
        ranking.actionListener = this;
        row.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        row.setAdapter(ranking);
        new RankingViewModel().rankingLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result.status == ResultStatus.SUCCESS && result.data.rankingList != null) {
                ranking.updateTasks(result.data.rankingList);
            }
        });
    }

    /**
     * The catalogue's themes, then its modules, as a row of labels above the pictures; a tap opens
     * the theme's or the module's page.
     */
    private void loadThemes(ViewGroup row) {
        RequestManager.api().getThemes().enqueue(new Callback<List<Theme>>() {
            @Override
            public void onResponse(@NonNull Call<List<Theme>> call, @NonNull Response<List<Theme>> response) {
                row.post(() -> {
                    for (Theme theme : response.body() == null ? Collections.<Theme>emptyList() : response.body()) {
                        addLabel(row, theme.getTitle(), v -> startActivity(ThemeDetailActivity.IntentFactory.createIntent(v.getContext(), theme.getId())));
                    }
                    loadModules(row);
                });
            }

            @Override
            public void onFailure(@NonNull Call<List<Theme>> call, @NonNull Throwable t) {
            }
        });
    }

    /** Opens a module's page; a designer module's page also gets its text and designer. */
    private void openModule(Module module) {
        PaintingTaskBrief.Designer designer = module.designer == null ? new PaintingTaskBrief.Designer() : module.designer;
        startActivity(ModuleDetailActivity.IntentBuilder.createModuleIntent(requireActivity(), module)
                .putExtra(ModuleDetailActivity.EXTRA_MODULE_DESCRIPTION, module.description)
                .putExtra(ModuleDetailActivity.EXTRA_DESIGNER_NAME, designer.name)
                .putExtra(ModuleDetailActivity.EXTRA_DESIGNER_IMAGE, designer.avatar)
                .putExtra(ModuleDetailActivity.EXTRA_DESIGNER_INFO, designer.info)
                .putExtra(ModuleDetailActivity.EXTRA_DESIGNER_URL, module.socialUrl));
    }

    private void loadModules(ViewGroup row) {
        RequestManager.api().getModules().enqueue(new Callback<List<Module>>() {
            @Override
            public void onResponse(@NonNull Call<List<Module>> call, @NonNull Response<List<Module>> response) {
                row.post(() -> {
                    for (Module module : response.body() == null ? Collections.<Module>emptyList() : response.body()) {
                        addLabel(row, module.title, v -> openModule(module));
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<List<Module>> call, @NonNull Throwable t) {
            }
        });
    }

    private static void addLabel(ViewGroup row, String title, View.OnClickListener opener) {
        TextView label = new TextView(row.getContext());
        label.setText(title);
        label.setTextColor(Color.WHITE);
        label.setBackgroundResource(R.drawable.bg_theme_label);
        label.setPadding(24, 12, 24, 12);
        label.setOnClickListener(opener);
        row.addView(label);
    }

    @Override
    public void onResume() {
        super.onResume();
        // the painting screen may have changed a task's progress
        if (model != null) {
            model.refreshStates();
        }
    }

    /** The model that loads this page's tasks. */
    @NonNull
    protected Class<? extends PaintingTaskListModel> modelClass() {
        return PaintingTaskListModel.class;
    }

    /** Whether this page lists the daily pictures rather than the library. */
    protected boolean isDailyList() {
        return false;
    }

    /** Whether this page is the library, with its search button and themes. */
    protected boolean isLibrary() {
        return !isDailyList();
    }

    @NonNull
    protected PaintingTaskListAdapter createAdapter() {
        return new PaintingTaskListAdapter(requireActivity(), false, false, false, false, false, 0, false, 0, null, false);
    }

    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(), 2);
    }

    /** Shows the tasks the server sent; finished ones only when the settings say so. */
    protected void showTasks(@NonNull List<PaintingTaskBrief> tasks) {
        List<PaintingTaskBrief> shown = new ArrayList<>();
        boolean showFinished = MiscPref.getBoolean(requireContext(), "prefShowCompleteInLibrary", false);
        for (PaintingTaskBrief task : tasks) {
            if (showFinished || task.getExecuteStatus() != ExecuteStatus.Done) {
                shown.add(task);
            }
        }
        paintingTaskAdapter.updateTasks(shown);
    }

    private void updateEmptyView() {
        boolean answered = model.tasks.getValue() != null || model.error.getValue() != null;
        tvEmpty.setVisibility(answered && paintingTaskAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Loads the tasks when the page has none yet. */
    public void loadTaskList() {
        if (model.tasks.getValue() == null) {
            model.loadTasks();
        }
    }

    /** Loads the tasks again from the server. */
    public void reloadTasks() {
        model.loadTasks();
    }

    @Override
    public void scrollToTop() {
        if (rvTaskList != null) {
            rvTaskList.scrollToPosition(0);
        }
    }

    @Override
    public void onTaskClick(@NonNull Point clickPoint, @NonNull PaintingTaskBrief task) {
        PaintingTaskListAdapter.TaskActionListener.TaskActionDefaults.onTaskClick(task, clickPoint);
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            TaskDetailDialogFragment.Factory.create(task.getId(), null).show(getChildFragmentManager(), "task_detail_dialog");
        } else {
            openTask(task);
        }
    }

    @Override
    public void onListRefresh() {
        List<PaintingTaskBrief> tasks = model.tasks.getValue();
        if (tasks != null) {
            showTasks(tasks);
        }
    }

    /** Opens the painting screen on the task. */
    protected void openTask(@NonNull PaintingTaskBrief task) {
        startActivity(PaintingTaskActivity.createIntent(requireActivity(), task, isDailyList() ? "daily" : "library"));
    }
}
