/*
 * Gives a puzzle event's save data and the names of its art pieces. Each getter passes its own
 * fixed key to the inherited image lookup. Companion.getEvent finds an already loaded puzzle event
 * in the repository cache by its key.
 */
package com.norsalix.art.model;

import com.ixvonix.lib.EventRepository;

/** A puzzle event's details (see {@link EventInfo}); its art comes by name from the server. */
public class PuzzleEventInfo extends EventInfo {
    public static final Companion Companion = new Companion();

    /**
     * The constructor is private, so the static Companion field is the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /** The loaded event of this key, or null when it is not loaded or is another kind. */
        public PuzzleEventInfo getEvent(String key) {
            // A missing key and an event of another kind both give null, because instanceof is
            // false for null.
            EventInfo info = EventRepository.cache.get(key);
            return info instanceof PuzzleEventInfo ? (PuzzleEventInfo) info : null;
        }
    }

    /**
     * Returns the inherited save info unchanged, under a puzzle-specific name.
     */
    public EventSaveInfo getPuzzleEventSaveInfo() {
        return getSaveInfo();
    }

    public String getPuzzleBg() {
        return image("puzzleBg");
    }

    public String getPuzzleTopBg() {
        return image("puzzleTopBg");
    }

    public String getPuzzleImgTitleDate() {
        return image("puzzleImgTitleDate");
    }

    public String getPuzzleImgDesc() {
        return image("puzzleImgDesc");
    }

    public String getPuzzleBgArea() {
        return image("puzzleBgArea");
    }

    public String getPuzzleImgBorderOverall() {
        return image("puzzleImgBorderOverall");
    }

    /**
     * Mask pieces run left and right 1 to 3; the unlock pieces below run left 1 to 3 and right 1
     * to 2.
     */
    public String getPuzzleMaskLeft1() {
        return image("puzzleMaskLeft1");
    }

    public String getPuzzleMaskRight1() {
        return image("puzzleMaskRight1");
    }

    public String getPuzzleMaskLeft2() {
        return image("puzzleMaskLeft2");
    }

    public String getPuzzleMaskRight2() {
        return image("puzzleMaskRight2");
    }

    public String getPuzzleMaskLeft3() {
        return image("puzzleMaskLeft3");
    }

    public String getPuzzleMaskRight3() {
        return image("puzzleMaskRight3");
    }

    public String getPuzzleUnlockLeft1() {
        return image("puzzleUnlockLeft1");
    }

    public String getPuzzleUnlockRight1() {
        return image("puzzleUnlockRight1");
    }

    public String getPuzzleUnlockLeft2() {
        return image("puzzleUnlockLeft2");
    }

    public String getPuzzleUnlockRight2() {
        return image("puzzleUnlockRight2");
    }

    public String getPuzzleUnlockLeft3() {
        return image("puzzleUnlockLeft3");
    }

    public String getPuzzleColorButton() {
        return image("puzzleColorButton");
    }

    public String getPuzzleColorButtonUnable() {
        return image("puzzleColorButtonUnable");
    }

    /**
     * The square and wallpaper background areas each have their own key, separate from
     * puzzleBgArea.
     */
    public String getPuzzleBgAreaSquare() {
        return image("puzzleBgAreaSquare");
    }

    public String getPuzzleBgAreaWallpaper() {
        return image("puzzleBgAreaWallpaper");
    }
}
