package com.norsalix.art.model;

import com.ixvonix.lib.EventRepository;

/** A card event's details (see {@link EventInfo}); its art comes by name from the server. */
public class CardEventInfo extends EventInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The loaded card event that is running now, or null. */
        public static CardEventInfo getActivateEvent() {
            for (EventInfo info : EventRepository.cache.values()) {
                if (info instanceof CardEventInfo && info.isInInterval()) {
                    return (CardEventInfo) info;
                }
            }
            return null;
        }

        /** The loaded event of this key, or null when it is not loaded or is another kind. */
        public CardEventInfo getEvent(String key) {
            EventInfo info = EventRepository.cache.get(key);
            return info instanceof CardEventInfo ? (CardEventInfo) info : null;
        }
    }

    /** Whether the event hands out props for finished pictures. */
    public boolean isEnableCollecting() {
        return lotteryPropsNum > 0;
    }

    /** The icon of the props the event hands out (server art "topGatherProps"). */
    public String getTopGatherPropsIcon() {
        return images.get("topGatherProps");
    }

    public EventSaveInfo getCardEventSaveInfo() {
        return getSaveInfo();
    }

    private final transient androidx.lifecycle.MutableLiveData<Boolean> purchaseLiveData = new androidx.lifecycle.MutableLiveData<>();

    public int getWallpaperNum() {
        return wallpaperNum;
    }

    public int getLotteryPropsNum() {
        return lotteryPropsNum;
    }

    public int getAdFreePropsNum() {
        return adFreePropsNum;
    }

    public String getFloatButtonTextColor() {
        return floatButtonTextColor;
    }

    /** True once the event's "unlock all" purchase has gone through. */
    public androidx.lifecycle.MutableLiveData<Boolean> getPurchaseLiveData() {
        return purchaseLiveData;
    }

    public String getBackgroundSix() {
        return image("backgroundSix");
    }

    public String getBackgroundNine() {
        return image("backgroundNine");
    }

    public String getBgLotteryAreaSix() {
        return image("bgLotteryAreaSix");
    }

    public String getBgLotteryAreaNine() {
        return image("bgLotteryAreaNine");
    }

    public String getImgTitle() {
        return image("imgTitle");
    }

    public String getImgDesc() {
        return image("imgDesc");
    }

    public String getImgTime() {
        return image("imgTime");
    }

    public String getImgGetMore() {
        return image("imgGetMore");
    }

    public String getImgGetMoreUnable() {
        return image("imgGetMoreUnable");
    }

    public String getImgStartProps() {
        return image("imgStartProps");
    }

    public String getImgStartPropsUnable() {
        return image("imgStartPropsUnable");
    }

    public String getImgStartButton() {
        return image("imgStartButton");
    }

    public String getImgStartButtonUnable() {
        return image("imgStartButtonUnable");
    }

    public String getImgBuyButton() {
        return image("imgBuyButton");
    }

    public String getImgBuyButtonUnable() {
        return image("imgBuyButtonUnable");
    }
}
