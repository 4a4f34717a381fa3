/*
 * Tests reach SearchActivity the way a user does. They open the home list, wait for the library
 * tab's rows and tap its search icon, then build SearchActivity from the Intent that tap started.
 * The adapter fills in asynchronously, so open waits until the first hot word is "Cat" and type
 * waits until the adapter reports the typed query. Tests then read rows of the search list:
 * hot-word chips and their refresh, typed matches in a two-column grid, the recent-query string in
 * Prefs, the no-match row, and what a tap on a match opens.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.fragment.PaintingTaskListFragmentTest;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.server.StandInServer;
import com.norsalix.art.view.MultipleTextViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private PaintingTaskListActivity home;
    private SearchActivity search;

    @Before
    public void openFromLibrary() throws Exception {
        StandInServer.start();
    }

    private void open() throws Exception {
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskListFragment library = Wait.tab(home, R.id.tab_library);
        // Waits for the library's rows to appear before the search icon is tapped.
        PaintingTaskListFragmentTest.waitForRows(library.rvTaskList);
        library.getView().findViewById(R.id.iv_search).performClick();
        // Takes the recorded start Intent and reuses it to build SearchActivity, so the screen
        // gets the same extras a real tap would pass.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        until(() -> search.adapter.getHotWords().get(0).word.equals("Cat"));
    }

    private View row(int position) {
        return Wait.row(search.rvSearch, position);
    }

    private void type(String query) {
        search.etSearch.setText(query);
        // setText alone does not make the list match the new text, so this polls until the adapter
        // reports this exact query before anything is asserted.
        until(() -> query.equals(search.adapter.getQuery()));
    }

    @Test
    public void hotWordsThenTypedQueryShowsMatchesInTwoColumnsAndTapOpensPainting() throws Exception {
        open();
        // Row 0 is the header holding the refresh and delete icons, and row 1 is the chip group,
        // which holds 3 hot words at first.
        MultipleTextViewGroup chips = (MultipleTextViewGroup) row(1);
        assertEquals("Cat", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals(3, chips.getChildCount());
        // the refresh button shows the next hot words
        row(0).findViewById(R.id.iv_refresh).performClick();
        chips = (MultipleTextViewGroup) row(1);
        assertEquals("Train", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("Parrot", ((TextView) chips.getChildAt(2)).getText().toString());

        // Searching from the "Train" chip is what gets stored: PREF_RECENT_QUERIES later holds
        // just "train", and the typed "cat" is not added.
        chips.getChildAt(0).performClick();
        type("cat");
        // results title, the match, the "may like" title and the library pictures
        assertEquals("lib_cat", search.adapter.getBriefAt(1).getId());
        // Position 0 is the results title and spans both columns; position 1, the "lib_cat" match,
        // takes a single column.
        GridLayoutManager grid = (GridLayoutManager) search.rvSearch.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        // the last "may like" cell maps to a picture too
        assertNotNull(search.adapter.getBriefAt(search.adapter.getItemCount() - 1));
        assertEquals("train", Prefs.getString(search, SearchActivity.PREF_RECENT_QUERIES));

        row(1).performClick();
        Intent painting = shadowOf(search).getNextStartedActivity();
        // A match that is not finished opens PaintingTaskActivity with that task's id.
        assertEquals("lib_cat", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
    }

    @Test
    public void queryWithoutMatchShowsNoResultAndFinishedMatchOpensDetail() throws Exception {
        // Marking "lib_whale" as Done before opening makes a tap on it show the detail dialog
        // instead of starting the painting screen.
        TaskStateStore.setExecuteStatus("lib_whale", ExecuteStatus.Done);
        open();
        type("zebra");
        // With no match, row 0 is of view type 6 and its title quotes the query.
        assertEquals(6, search.adapter.getItemViewType(0));
        assertTrue(((TextView) row(0).findViewById(R.id.tv_title)).getText().toString().contains("zebra"));

        type("whale");
        row(1).performClick();
        // Idling the main looper lets the dialog's fragment transaction commit before it is looked
        // up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(search.getSupportFragmentManager().findFragmentByTag("task_detail_dialog"));
    }

    @Test
    public void recentQueriesShowAsChipsAndDeleteClearsThem() throws Exception {
        // Recent queries are stored as one newline-separated string, so "rose\ntrain" gives two
        // chips with "train" at index 1.
        Prefs.putString(SearchActivity.PREF_RECENT_QUERIES, "rose\ntrain");
        open();
        MultipleTextViewGroup recent = (MultipleTextViewGroup) row(1);
        assertEquals("train", ((TextView) recent.getChildAt(1)).getText().toString());

        // Delete writes an empty string to the pref, and row 0 then has view type 2 instead of the
        // recent-queries header.
        row(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("", Prefs.getString(search, SearchActivity.PREF_RECENT_QUERIES));
        assertEquals(2, search.adapter.getItemViewType(0));
    }
}
