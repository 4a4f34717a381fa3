/*
 * Robolectric tests of DailyCalendarDialog opened from the calendar icon on the daily tab's first
 * row. openCalendar starts the server, builds the home activity, waits for rows and returns the
 * dialog found by tag; clickYesterday turns the CalendarView to yesterday's month and clicks that
 * day's cell. The tests cover the page count and paging buttons and, with daily_betty_enable on,
 * that a chosen day gets a border in the list or, once finished, offers the next picture. The
 * @After method clears the flag and the static isOpen so neither carries into the next test.
 */
package com.ixvonix.lib;

import static com.norsalix.art.activity.fragment.PaintingTaskListFragmentTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.DailyImageDialog;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.server.StandInServer;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.paintColor.calendarview.weiget.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DailyCalendarDialogTest {
    /**
     * Set by openCalendar; the tests read the daily list through it.
     */
    private DailyTaskFragment page;

    private DailyCalendarDialog openCalendar() throws Exception {
        StandInServer.start();
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        page = Wait.tab(home, R.id.tab_daily);
        waitForRows(page.rvTaskList);
        // The calendar icon is found inside the first row's item view.
        page.rvTaskList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_calendar).performClick();
        // Idles the main looper, so the dialog is committed before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DailyCalendarDialog) page.getChildFragmentManager().findFragmentByTag("DailyCalendarDialog");
    }

    /** Taps yesterday on the calendar (on the month before, on the 1st). */
    private static CalendarDate clickYesterday(DailyCalendarDialog dialog) {
        CalendarView calendar = dialog.requireView().findViewById(R.id.calendar);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        CalendarDate day = new CalendarDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1,
                yesterday.get(Calendar.DAY_OF_MONTH));
        // After opening, currentPosition is today's month; yesterday falls on the page before only
        // when today is the 1st. Example: on March 1, yesterday is in month 2, not 3, so one page
        // back.
        int monthPage = calendar.currentPosition - (day.month == CalendarUtils.today()[1] ? 0 : 1);
        // The page has to be live for monthViews.get to return it.
        calendar.setCurrentItem(monthPage, false);
        MonthView month = calendar.pagerAdapter.monthViews.get(monthPage);
        // dayItems.indexOf gives the child index of the date's cell, which relies on CalendarDate
        // equality.
        month.getChildAt(month.dayItems.indexOf(day)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return day;
    }

    @After
    public void flagsOff() {
        FirebaseRemoteConfigManager.getInstance().configMap.remove("daily_betty_enable");
        // isOpen is static and would otherwise stay set between tests.
        DailyCalendarDialog.isOpen = false;
    }

    @Test
    public void calendarButtonOpensMonthsSinceTheFirstDayAndPages() throws Exception {
        DailyCalendarDialog dialog = openCalendar();
        View sheet = dialog.requireView();
        CalendarView calendar = sheet.findViewById(R.id.calendar);
        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), ((TextView) sheet.findViewById(R.id.tv_year)).getText().toString());
        // a page for each month from the first day served to today, today's on show
        String[] first = page.getTaskList().get(page.getTaskList().size() - 1).getDate().split("-");
        // Months from the first day served to today, both inclusive; Calendar.MONTH is zero-based,
        // hence the + 2. Example: first day 2023-01 in June 2024 gives 12 + 5 + 2 - 1 = 18 pages.
        int months = (now.get(Calendar.YEAR) - Integer.parseInt(first[0])) * 12 + now.get(Calendar.MONTH) + 2
                - Integer.parseInt(first[1]);
        assertEquals(months, calendar.pagerAdapter.count);
        // The last page, today's month, is the one on show at first.
        assertEquals(months - 1, calendar.currentPosition);

        // The month-up button steps back one page, and the label then shows the short name of the
        // month before.
        sheet.findViewById(R.id.iv_month_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(months - 2, calendar.currentPosition);
        now.add(Calendar.MONTH, -1);
        assertEquals(now.getDisplayName(Calendar.MONTH, Calendar.SHORT, java.util.Locale.getDefault()),
                dialog.monthTextView.getText().toString());

        sheet.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing removes the dialog and clears isOpen.
        assertFalse(dialog.isAdded());
        assertFalse(DailyCalendarDialog.isOpen);
    }

    @Test
    public void withBettyPickingADayShowsItInTheList() throws Exception {
        FirebaseRemoteConfigManager.getInstance().configMap.put("daily_betty_enable", true);
        DailyCalendarDialog dialog = openCalendar();
        CalendarDate day = clickYesterday(dialog);
        int index = -1;
        for (int i = 0; i < page.getTaskList().size(); i++) {
            if (day.getDate().equals(page.getTaskList().get(i).getDate())) {
                index = i;
            }
        }
        // An index above 0 means the matching row was found and is not the top row.
        assertTrue(index > 0);
        assertTrue(page.getTaskList().get(index).showBorder);
        // pendingDate holds the chosen day in the same form as the rows' dates.
        assertEquals(day.getDate(), dialog.pendingDate);
    }

    @Test
    public void withBettyAFinishedDayOffersTheNextPictureToColor() throws Exception {
        FirebaseRemoteConfigManager.getInstance().configMap.put("daily_betty_enable", true);
        // With daily_01 finished, choosing yesterday shows DailyImageDialog, and its color button
        // puts daily_00, with a border, at the top of the list.
        TaskStateStore.setExecuteStatus("daily_01", ExecuteStatus.Done);
        DailyCalendarDialog dialog = openCalendar();
        clickYesterday(dialog);

        DailyImageDialog offer = (DailyImageDialog) dialog.getChildFragmentManager().findFragmentByTag("DailyImageDialog");
        offer.requireView().findViewById(R.id.tv_color).performClick();
        PaintingTaskBrief next = page.getTaskList().get(0);
        assertEquals("daily_00", next.getId());
        assertTrue(next.showBorder);
    }
}
