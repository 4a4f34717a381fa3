package com.ixvonix.lib;

/** An int that a block and the code around it share (kotlin's Ref.IntRef, field named value). */
public final class IntHolder {
    public int value;
}
