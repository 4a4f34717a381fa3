/*
 * Drives a single results adapter that holds recent queries, hot words, server matches and a "may
 * like" list. Every edit of the search field calls search. That call cancels any pending request,
 * and when a reply arrives it is used only if the field still holds the same trimmed query. Recent
 * queries are saved to preferences as one newline-joined string, and the adapter's list is updated
 * in step. Tapping a result or chip, or pressing the keyboard's search action, also records the
 * query.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ConsumerAdapter;
import com.ixvonix.lib.DeviceUtils;
import com.ixvonix.lib.DisposableHandle;
import com.ixvonix.lib.HotWordRepository;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.ResultObserver;
import com.ixvonix.lib.SingleTask;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.view.SearchResultAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The search screen: recent queries and hot words as chips, the pictures matching what is typed
 * (from the server), and the pictures the player may like (the known library pictures).
 */
public final class SearchActivity extends BaseActivity {
    /** The recent queries, newest first, one a line. */
    public static final String PREF_RECENT_QUERIES = "prefSearchRecentQueries";
    /**
     * addRecentQuery trims the list to this many entries, dropping from the end.
     */
    private static final int MAX_RECENT_QUERIES = 10;

    public EditText etSearch;
    public RecyclerView rvSearch;
    public SearchResultAdapter adapter;
    public final List<PaintingTaskBrief> mayLikeTasks = new ArrayList<>();
    /**
     * The request in flight, kept so the next edit can cancel it. It stays null until the first
     * non-empty query.
     */
    private Call<List<PaintingTaskBrief>> searchCall;

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle(R.string.search_title);
        etSearch = findViewById(R.id.et_search);
        rvSearch = findViewById(R.id.rv_search);
        // The adapter starts with the queries read from preferences.
        adapter = new SearchResultAdapter(this, recentQueries(), new SearchItemCallback(this));
        // Two columns on phones, four on tablets.
        rvSearch.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isTablet(this) ? 4 : 2));
        rvSearch.setAdapter(adapter);
        // When this load succeeds, its pictures are appended to mayLikeTasks. Both outcomes redraw
        // for whatever is currently typed, so an error still shows the chips, with an empty
        // may-like list.
        SingleTask.create(new ConsumerAdapter(0, null, false)).subscribe(new ResultObserver() {
            @Override
            public void onSubscribe(DisposableHandle d) {
            }

            @Override
            public void onError(Throwable e) {
                showResults();
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object o) {
                mayLikeTasks.addAll((List<PaintingTaskBrief>) o);
                showResults();
            }
        });
        // showHotWords runs once the repository has its words.
        HotWordRepository.instance.refresh(this::showHotWords);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change triggers a search on the trimmed text, including setText from a
                // chip tap. For example, " cat " and "cat" send the same request.
                search(s.toString().trim());
            }
        });
        // Only the keyboard's search action saves the typed query; typing alone never adds to the
        // recent list. Returning true consumes the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                addRecentQuery(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    /** The server's hot words replace the ones on show. */
    public void showHotWords() {
        // The list is cleared and refilled in place rather than replaced.
        adapter.getHotWords().clear();
        adapter.getHotWords().addAll(HotWordRepository.instance.getHotWords());
        adapter.notifyDataSetChanged();
    }

    /** Asks the server for the pictures matching the query (an empty query shows the chips). */
    public void search(String query) {
        // Cancelling first keeps at most one request pending. A cancelled call reports to
        // onFailure, which ignores it.
        if (searchCall != null) {
            searchCall.cancel();
        }
        // A cleared field, or one holding only spaces, shows the chips and the may-like list
        // without any request.
        if (query.isEmpty()) {
            showResults();
            return;
        }
        searchCall = RequestManager.api().searchTasks(query);
        searchCall.enqueue(new Callback<List<PaintingTaskBrief>>() {
            @Override
            public void onResponse(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Response<List<PaintingTaskBrief>> response) {
                // Late replies are dropped. For example, if a reply for "ca" arrives while the
                // field reads "cat", it does not overwrite the view.
                if (!isFinishing() && query.equals(etSearch.getText().toString().trim())) {
                    // A reply without a body counts as no matches, not as a failure.
                    List<PaintingTaskBrief> found = response.body() == null ? new ArrayList<>() : response.body();
                    for (PaintingTaskBrief brief : found) {
                        // Each match gets its locally stored task state before it is added to the
                        // repository and shown.
                        TaskStateStore.apply(brief);
                    }
                    PaintingTaskRepository.putAll(found);
                    adapter.updateResults(query, found, mayLikeTasks);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Throwable t) {
                // Other failures redraw for this query with null results, so only the may-like
                // list appears.
                if (!call.isCanceled() && !isFinishing()) {
                    adapter.updateResults(query, null, mayLikeTasks);
                }
            }
        });
    }

    private void showResults() {
        // Passes null results with the current trimmed text, so the adapter has no server matches,
        // only the may-like list.
        adapter.updateResults(etSearch.getText().toString().trim(), null, mayLikeTasks);
    }

    private ArrayList<String> recentQueries() {
        String stored = Prefs.getString(this, PREF_RECENT_QUERIES);
        // An empty or missing value gives an empty list. Otherwise the string is split on
        // newlines.
        return TextUtils.isEmpty(stored) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }

    /** Keeps the query first in the recent queries. */
    public void addRecentQuery(String query) {
        if (query.isEmpty()) {
            return;
        }
        List<String> recent = adapter.getRecentQueries();
        // Removing the query first keeps each query once. For example, saving "cat" to ["dog",
        // "cat"] gives ["cat", "dog"].
        recent.remove(query);
        recent.add(0, query);
        // With ten entries stored, an eleventh query pushes the last one out.
        while (recent.size() > MAX_RECENT_QUERIES) {
            recent.remove(recent.size() - 1);
        }
        // The whole list is rewritten as one string.
        Prefs.putString(PREF_RECENT_QUERIES, TextUtils.join("\n", recent));
    }

    /** What the search rows and cells ask the screen to do. */
    public static final class SearchItemCallback implements SearchResultAdapter.SearchItemListener {
        private final SearchActivity activity;

        public SearchItemCallback(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPreviewReady(@NonNull int[] indices, @NonNull PaintingTaskBrief brief, @NonNull Bitmap bitmap, boolean isAnimationMissing) {
        }

        @Override
        public void onGifReady(@NonNull PaintingTaskBrief brief, @NonNull String path) {
        }

        /** A finished picture opens its detail dialog; any other opens the painting screen. */
        @Override
        public void onTaskClick(@NonNull PaintingTaskBrief brief) {
            // Opening a result also saves what is typed. An empty field is ignored by
            // addRecentQuery.
            activity.addRecentQuery(activity.etSearch.getText().toString().trim());
            if (brief.getExecuteStatus() == ExecuteStatus.Done) {
                TaskDetailDialogFragment.Factory.create(brief.getId(), brief).show(activity.getSupportFragmentManager(), "task_detail_dialog");
            } else {
                // The painting screen is told it was opened from search.
                activity.startActivity(PaintingTaskActivity.createIntent(activity, brief, "search"));
            }
        }

        @Override
        public void onQueryClick(@NonNull String query) {
            // setText fires afterTextChanged, so this tap runs the search. The addRecentQuery call
            // below then moves the chip to the front of the recent list.
            activity.etSearch.setText(query);
            // Puts the cursor at the end of the inserted query.
            activity.etSearch.setSelection(query.length());
            activity.addRecentQuery(query);
        }

        @Override
        public void onMoreClick() {
        }

        @Override
        public void onRecentCleared() {
            // Empties the adapter's list and the stored string together, then redraws for the
            // typed text.
            activity.adapter.getRecentQueries().clear();
            Prefs.putString(PREF_RECENT_QUERIES, "");
            activity.showResults();
        }

        @Override
        public void onItemSelected(boolean isFirstItem, View view, View container) {
        }
    }
}
