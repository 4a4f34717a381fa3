package com.ixvonix.lib;

/** The flavours a build can be made as; this default flavour is none of them. */
public final class BuildFlags {
    private BuildFlags() {
    }

    public static boolean isFlagA() { return false; }
    public static boolean isFlagA0() { return false; }
    public static boolean isFlagB() { return false; }
    public static boolean isFlagB0() { return false; }
    /** Tasks open through a preview first. */
    public static boolean isFlagF() { return false; }
    public static boolean isFlagI() { return false; }
    public static boolean isFlagIU() { return false; }
    public static boolean isFlagJ() { return false; }
    public static boolean isFlagK() { return false; }
    public static boolean isFlagK2() { return false; }
    public static boolean isFlagM() { return false; }
    public static boolean isFlagN() { return false; }
    public static boolean isFlagO() { return false; }
    public static boolean isFlagP() { return false; }
    public static boolean isFlagQ() { return false; }
    public static boolean isFlagR() { return false; }
    public static boolean isFlagS() { return false; }
    public static boolean isFlagS2() { return false; }
    public static boolean isFlagT() { return false; }
    /** Tasks open through the separate painting launcher. */
    public static boolean isFlagV() { return false; }
    public static boolean isFlagZ() { return false; }
}
