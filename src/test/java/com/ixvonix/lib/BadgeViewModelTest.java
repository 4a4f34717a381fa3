/*
 * Robolectric tests of BadgeViewModel against the server started in each test: a known badge
 * loads, answers containsTask for its own pictures and refreshes its list, while an unknown key or
 * an unreachable base URL ends in ERROR states. Each wait polls a LiveData value with Wait.until
 * until its status settles.
 */
package com.ixvonix.lib;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norsalix.art.request.RequestManager;
import com.norsalix.art.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BadgeViewModelTest {
    @Test
    public void badgeLoadsAndAnswersWhichPicturesItHolds() throws Exception {
        StandInServer.start();
        BadgeViewModel model = new BadgeViewModel("halloween_pumpkin");
        // The model starts loading in its constructor, so the very first value is already a
        // loading state.
        assertTrue(model.badgeLiveData.getValue().isLoading());
        until(() -> model.badgeLiveData.getValue().status == ResultStatus.SUCCESS);
        assertTrue(model.containsTask("hw_ghost"));
        assertFalse(model.containsTask("lib_cat"));
        assertEquals("halloween_pumpkin", model.badge.key);

        model.refreshBadgeList();
        until(() -> model.badgeListData.getValue().status == ResultStatus.SUCCESS);
        assertEquals(1, model.badgeListData.getValue().data.badgeList.size());
    }

    @Test
    public void unknownBadgeIsNullResponseAndFailedCallItsMessage() throws Exception {
        StandInServer.start();
        BadgeViewModel unknown = new BadgeViewModel("no_such_badge");
        until(() -> unknown.badgeLiveData.getValue().status == ResultStatus.ERROR);
        // A missing badge arrives as an error with this message rather than as a success with null
        // data.
        assertEquals("Null request response", unknown.badgeLiveData.getValue().message);
        assertFalse(unknown.containsTask("hw_ghost"));

        // Pointing the base URL where nothing answers makes both calls fail; only a non-null
        // message is required.
        RequestManager.setBaseUrl("http://localhost:9/");
        BadgeViewModel offline = new BadgeViewModel("halloween_pumpkin");
        until(() -> offline.badgeLiveData.getValue().status == ResultStatus.ERROR);
        assertNotNull(offline.badgeLiveData.getValue().message);
        offline.refreshBadgeList();
        until(() -> offline.badgeListData.getValue().status == ResultStatus.ERROR);
    }
}
