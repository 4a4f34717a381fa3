package com.norsalix.art.model;

/** A check-in day: already signed, to sign today, or not yet. */
public enum SignStatusEnum {
    SIGN_STATUS_SIGNED(1),
    SIGN_STATUS_ENABLED(2),
    SIGN_STATUS_DISABLE(3);

    private final int value;

    SignStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
