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

    /** The event's badge picture from the server, or null when it could not be loaded (off the main thread). */
    public android.graphics.Bitmap loadBadgeImage(android.content.Context context) {
        try {
            return com.bumptech.glide.Glide.with(context.getApplicationContext()).asBitmap().load(getBadgeImage()).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves the event's badge picture as a file to share; its path, or null when it could not be saved. */
    public String exportBadgeImage(android.content.Context context) {
        java.io.File file = new java.io.File(context.getCacheDir(), "badge_" + id + ".png");
        android.graphics.Bitmap bitmap = loadBadgeImage(context);
        if (bitmap == null) {
            return null;
        }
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
