package com.ixvonix.lib;

/** The feature numbers of an int-coded feature set. */
public final class OrdinalArrays {
    private OrdinalArrays() {
    }

    /** 1 to count. */
    public static int[] range(int count) {
        int[] numbers = new int[count];
        for (int i = 0; i < count; i++) {
            numbers[i] = i + 1;
        }
        return numbers;
    }
}
