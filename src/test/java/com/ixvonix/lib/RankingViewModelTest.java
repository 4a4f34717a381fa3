/*
 * Checks that a new RankingViewModel starts loading and, once the server started by StandInServer
 * answers, holds a successful result of five entries with lib_cat first.
 */
package com.ixvonix.lib;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norsalix.art.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingViewModelTest {
    @Test
    public void rankingComesFromTheServerBestFirst() throws Exception {
        StandInServer.start();
        RankingViewModel model = new RankingViewModel();
        // Loading is already set when the constructor returns, before any answer.
        assertTrue(model.rankingLiveData.getValue().isLoading());
        until(() -> model.rankingLiveData.getValue().status == ResultStatus.SUCCESS);
        assertEquals(5, model.rankingLiveData.getValue().data.rankingList.size());
        assertEquals("lib_cat", model.rankingLiveData.getValue().data.rankingList.get(0).getId());
    }
}
