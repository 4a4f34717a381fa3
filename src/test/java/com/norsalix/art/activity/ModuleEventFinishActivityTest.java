/*
 * Checks that opening the module-event finish screen rewrites the stored record for that event
 * with a per-group finished summary. The group helper turns a list of statuses into a group of
 * briefs. The test seeds a record, launches the activity with a three-group event, then polls the
 * database until the seed value is replaced.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;

import com.ixvonix.lib.ModuleEventDao;
import com.ixvonix.lib.ModuleEventRecord;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ModuleEventFinishActivityTest {
    /**
     * Adds one brief per status, in the order given, so a group's coloring list mirrors its
     * arguments; passing no statuses gives an empty list.
     */
    private static Group group(ExecuteStatus... states) {
        Group group = new Group();
        group.coloringList = new java.util.ArrayList<>();
        for (ExecuteStatus state : states) {
            PaintingTaskBrief brief = new PaintingTaskBrief();
            brief.setExecuteStatus(state);
            group.coloringList.add(brief);
        }
        return group;
    }

    @Test
    public void finishingTheEventStoresItsFinishedGroups() {
        ModuleEventDao dao = AppDatabase.companion.getInstance().moduleEventDao();
        // The seed value "3" is what the wait below watches for, so it must differ from the
        // expected result.
        dao.insert(new ModuleEventRecord("spring", "3"));
        ModuleEvent event = new ModuleEvent();
        event.groupList = Arrays.asList(group(ExecuteStatus.Done, ExecuteStatus.Done), group(ExecuteStatus.Done, ExecuteStatus.None),
                group(ExecuteStatus.Done));

        Robolectric.buildActivity(ModuleEventFinishActivity.class,
                ModuleEventFinishActivity.createIntent(RuntimeEnvironment.getApplication(), "spring", event)).setup();

        // The record may be written after setup returns, so the test polls until the seed is gone;
        // asserting straight away could read "3".
        until(() -> !"3".equals(dao.findById("spring").finishedGroups));
        assertEquals("3, 0, 2", dao.findById("spring").finishedGroups);
    }
}
