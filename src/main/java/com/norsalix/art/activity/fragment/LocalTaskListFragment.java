/*
 * A grid of locally stored works filtered by one status. The status comes from the arguments.
 * onViewCreated sets up a two-column grid, observes the DAO query for that status and replaces the
 * adapter contents on each emission. Edit mode is a fragment flag that the adapter reads while
 * binding and handling taps: a long press seeds the selection and enters edit mode, taps toggle
 * ids, and Delete sends the ids to a disk I/O thread and then leaves edit mode. Delete does not
 * touch the adapter's list, so tiles change only when the observed query emits again.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.TaskDataCenter;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A page of the player's own works in one state (in progress or done), read from the local
 * database, each with its picture. A tap opens a finished work's detail and goes on painting one in
 * progress; a long press starts edit mode, where taps pick works and Delete removes them.
 */
public final class LocalTaskListFragment extends BaseFragment {
    /**
     * The arguments key that holds the status enum's name.
     */
    private static final String KEY_STATUS = "key_status";

    public RecyclerView mRvPaintingTaskList;
    @Nullable
    public OnScrollListener onScrollListener;
    /** Hears true when edit mode starts and false when it ends. */
    @Nullable
    public ClickHandler<? super Boolean, ?> onEditModeChanged;
    /**
     * Created once per fragment, so it outlives view recreation. It is attached again to each new
     * RecyclerView and keeps its picks.
     */
    public final WorksAdapter adapter = new WorksAdapter(this);
    /**
     * The adapter reads this while binding and handling taps. Change it only through setEditMode
     * so the edit bar, the selection marks and the listener stay in step.
     */
    public boolean editMode;
    public TextView tvEmpty;
    public View editBar;

    /** Hears the page's list scrolling. */
    public interface OnScrollListener {
        void onScroll();
    }

    /**
     * The enum is stored by name. The rest of the page compares statuses as strings.
     */
    public static LocalTaskListFragment newInstance(ExecuteStatus status) {
        LocalTaskListFragment fragment = new LocalTaskListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_STATUS, status.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    public String getStatus() {
        // Falls back to Processing when no status argument was given.
        return requireArguments().getString(KEY_STATUS, ExecuteStatus.Processing.name());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_task_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvPaintingTaskList = view.findViewById(R.id.rv_painting_task_list);
        tvEmpty = view.findViewById(R.id.tv_empty);
        editBar = view.findViewById(R.id.ll_edit_bar);
        // Any status other than Done gets the in-progress empty text.
        tvEmpty.setText(ExecuteStatus.Done.name().equals(getStatus()) ? R.string.myworks_empty_done : R.string.myworks_empty_in_progress);
        mRvPaintingTaskList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvPaintingTaskList.setAdapter(adapter);
        mRvPaintingTaskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll();
                }
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> deleteSelected());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> setEditMode(false));
        // Observing with the view lifecycle owner stops updates once the view is destroyed. Each
        // emission replaces the whole list and toggles the empty text.
        AppDatabase.companion.getInstance().executeStateDao().observeByStatus(getStatus())
                .observe(getViewLifecycleOwner(), works -> {
                    adapter.setWorks(works);
                    tvEmpty.setVisibility(works.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    /** Starts or ends edit mode; ending it drops the picks. */
    public void setEditMode(boolean enabled) {
        // Calls that repeat the current value return early, so the listener is never told the same
        // state twice.
        if (editMode == enabled) {
            return;
        }
        editMode = enabled;
        if (!enabled) {
            // Picks are cleared only on exit. This keeps the pick the long press adds before it
            // calls setEditMode(true).
            adapter.selectedIds.clear();
        }
        // A full redraw is needed because every tile shows or hides its selection mark based on
        // editMode.
        adapter.notifyDataSetChanged();
        if (editBar != null) {
            editBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        if (onEditModeChanged != null) {
            onEditModeChanged.invoke(enabled);
        }
    }

    /** Removes the picked works from the local database and ends edit mode. */
    public void deleteSelected() {
        // The ids are copied because setEditMode(false) below clears selectedIds while the
        // background delete may not have run yet; without the copy it could see an empty set.
        final List<String> ids = new ArrayList<>(adapter.selectedIds);
        if (!ids.isEmpty()) {
            final AppDatabase database = AppDatabase.companion.getInstance();
            // The delete runs on ArchTaskExecutor's disk I/O executor, off the main thread.
            ArchTaskExecutor.getInstance().executeOnDiskIO(() -> database.executeStateDao().deleteByIds(ids));
        }
        // Also runs with nothing picked, so Delete on an empty selection just leaves edit mode.
        setEditMode(false);
    }

    @Override
    public void scrollToTop() {
        if (mRvPaintingTaskList != null) {
            mRvPaintingTaskList.scrollToPosition(0);
        }
    }

    /** The works of the page as tiles; in edit mode a tap picks or unpicks a work. */
    public static final class WorksAdapter extends RecyclerView.Adapter<WorksAdapter.Holder> {
        private final LocalTaskListFragment page;
        public final List<ExecuteState> works = new ArrayList<>();
        /**
         * Keeps pick order and ignores duplicate ids.
         */
        public final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();

        WorksAdapter(LocalTaskListFragment page) {
            this.page = page;
        }

        public void setWorks(List<ExecuteState> newWorks) {
            works.clear();
            works.addAll(newWorks);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return works.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_work, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ExecuteState work = works.get(position);
            // The tile background depends on the work's own status, not on the page's status.
            holder.itemView.setBackgroundResource(ExecuteStatus.Done.name().equals(work.status) ? R.drawable.bg_work_done : R.drawable.bg_work_in_progress);
            holder.tvName.setText(work.id);
            PaintingTaskBrief brief = TaskDataCenter.findTaskBrief(work.id);
            File finished = PaintingTask.getFinishImageFile(holder.itemView.getContext(), work.id);
            // A finished image file on disk wins. Otherwise the catalog brief's preview is used,
            // and if the id has no brief Glide gets null.
            Object picture = finished.isFile() ? finished : brief != null ? brief.getPreview(false, true) : null;
            // The file's modification time is the cache key, so a rewritten finished image reloads
            // instead of showing the cached one. A missing file gives 0.
            Glide.with(holder.ivPreview).load(picture).signature(new ObjectKey(finished.lastModified())).into(holder.ivPreview);
            holder.vSelected.setVisibility(page.editMode && selectedIds.contains(work.id) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (page.editMode) {
                    toggle(work.id);
                } else if (ExecuteStatus.Done.name().equals(work.status)) {
                    // Done works open the detail dialog, which may receive a null brief.
                    TaskDetailDialogFragment.Factory.create(work.id, brief).show(page.getChildFragmentManager(), "task_detail_dialog");
                } else {
                    // When the catalog has no brief for the id, a brief built from the id alone
                    // opens the painting screen.
                    page.startActivity(PaintingTaskActivity.createIntent(page.requireActivity(),
                            brief != null ? brief : new PaintingTaskBrief(work.id), "my_works"));
                }
            });
            // Returning true consumes the long press, so the click handler does not also fire. In
            // edit mode a long press changes nothing.
            holder.itemView.setOnLongClickListener(v -> {
                if (!page.editMode) {
                    selectedIds.add(work.id);
                    page.setEditMode(true);
                }
                return true;
            });
        }

        private void toggle(String id) {
            // Set.remove returns false when the id was absent, and only then is it added. For
            // example, tapping one work twice picks it and then unpicks it.
            if (!selectedIds.remove(id)) {
                selectedIds.add(id);
            }
            // Redraws all tiles so the changed selection mark appears.
            notifyDataSetChanged();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final ImageView ivPreview;
            final View vSelected;

            Holder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_work_name);
                ivPreview = itemView.findViewById(R.id.iv_work_preview);
                vSelected = itemView.findViewById(R.id.v_selected);
            }
        }
    }
}
