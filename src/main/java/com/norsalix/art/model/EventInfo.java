package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One event's details as the server sends them: its pictures (resList), its art by name (images)
 * and its numbers; the player's progress is in {@link #getSaveInfo()}.
 */
public class EventInfo {
    public String id;
    public String name;
    public String type;
    public String startDate;
    public String endDate;
    public String posterId;
    public int wallpaperNum;
    public int lotteryPropsNum;
    public int adFreePropsNum;
    public String floatButtonTextColor;
    public Map<String, String> images = new HashMap<>();
    public List<PaintingTaskBrief> resList = new ArrayList<>();
    private transient EventSaveInfo saveInfo;

    public String getId() {
        return id;
    }

    public List<PaintingTaskBrief> getResList() {
        return resList;
    }

    public String getPosterId() {
        return posterId;
    }

    /** The url of a piece of the event's art, or null when the event has none by that name. */
    public String image(String name) {
        return images == null ? null : images.get(name);
    }

    public EventSaveInfo getSaveInfo() {
        if (saveInfo == null) {
            saveInfo = new EventSaveInfo(id);
        }
        return saveInfo;
    }

    /** Whether today lies in the event's dates ("yyyy/M/d", either may be missing). */
    public boolean isInInterval() {
        return isInInterval(startDate, endDate);
    }

    /** Whether today lies in these dates, as an event lists them (the Events tab's items too). */
    public static boolean isInInterval(String startDate, String endDate) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return !after(startDate, now, true) && !after(endDate, now, false);
    }

    private static boolean after(String date, java.util.Calendar now, boolean start) {
        if (date == null) {
            return false;
        }
        String[] parts = date.split("/");
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]), 0, 0, 0);
        if (!start) {
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            return now.after(day);
        }
        return day.after(now);
    }

    public void recordShownGuideDialog() {
        getSaveInfo().setShownGuideDialog(true);
    }

    public void recordTaskDone(String taskId) {
        getSaveInfo().addFinishedTaskId(taskId);
    }

    public void updateTaskIdList(List<String> ids) {
        getSaveInfo().setTaskIdList(ids);
    }

    /** Every picture of the event is finished (the poster, which they open, is not one of them). */
    public boolean isFinishedAllTasks() {
        List<String> ids = new ArrayList<>(getSaveInfo().getTaskIdList());
        ids.remove(posterId);
        return !ids.isEmpty() && getSaveInfo().getFinishedTaskIdSet().containsAll(ids);
    }

    public boolean isAllUnlocked() {
        List<String> ids = getSaveInfo().getTaskIdList();
        return !ids.isEmpty() && getSaveInfo().getUnlockedTaskIdList().containsAll(ids);
    }

    public void unlockAll() {
        getSaveInfo().addUnlockedTaskIds(getSaveInfo().getTaskIdList());
    }

    public void recordUnlockFirstPic() {
        getSaveInfo().setUnlockFirstPic(true);
    }
}
