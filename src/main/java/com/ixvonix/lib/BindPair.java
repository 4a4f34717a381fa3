package com.ixvonix.lib;

/**
 * Holds the indices of a bound input and output.
 */
public final class BindPair {
    /**
     * Input index of the binding.
     */
    public long inputIndex;

    /**
     * Output index of the binding.
     */
    public long outputIndex;

    /**
     * With input 2 and output 5 this gives "BindPair binding input 2 to output 5".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BindPair binding input ");
        sb.append(inputIndex);
        sb.append(" to output ");
        sb.append(outputIndex);
        return sb.toString();
    }
}
