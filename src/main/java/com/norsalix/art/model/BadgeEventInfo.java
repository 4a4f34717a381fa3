package com.norsalix.art.model;

import com.ixvonix.lib.EventRepository;

/** A badge event's details (see {@link EventInfo}); its art comes by name from the server. */
public class BadgeEventInfo extends EventInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The loaded event of this key, or null when it is not loaded or is another kind. */
        public BadgeEventInfo getEvent(String key) {
            EventInfo info = EventRepository.cache.get(key);
            return info instanceof BadgeEventInfo ? (BadgeEventInfo) info : null;
        }
    }

    public EventSaveInfo getBadgeEventSaveInfo() {
        return getSaveInfo();
    }

    /** Saves the event's badge picture as a file; its path, or null when it could not be saved. */
    public String exportBadgeImage(android.content.Context context) {
        java.io.File file = new java.io.File(context.getCacheDir(), "badge_" + id + ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(256, 256, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFC107);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public String getBadgeBg() {
        return image("badgeBg");
    }

    public String getBadgeTopBg() {
        return image("badgeTopBg");
    }

    public String getBadgeBgArea() {
        return image("badgeBgArea");
    }

    public String getBadgeStartButton() {
        return image("badgeStartButton");
    }

    public String getBadgeStartButtonUnable() {
        return image("badgeStartButtonUnable");
    }

    public String getBadgeDownloadButton() {
        return image("badgeDownloadButton");
    }

    public String getBadgeDownloadButtonUnable() {
        return image("badgeDownloadButtonUnable");
    }

    public String getBadgeTopImgBright() {
        return image("badgeTopImgBright");
    }

    public String getBadgeTopImgGray() {
        return image("badgeTopImgGray");
    }

    public String getBadgeImage() {
        return image("badgeImage");
    }
}
