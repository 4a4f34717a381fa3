package com.ixvonix.lib;

import com.fasterxml.jackson.core.util.ByteArrayBuilder;

import java.util.LinkedList;

/**
 * Jackson's ByteArrayBuilder with its state open to the encoders: output goes into currentBlock;
 * full blocks move to pastBlocks and pastLength counts their bytes.
 */
public final class ByteBlockBuilder {
    public static final byte[] EMPTY = ByteArrayBuilder.NO_BYTES;
    private static final int MAX_BLOCK_SIZE = 1 << 17;

    public final LinkedList<byte[]> pastBlocks = new LinkedList<>();
    public int pastLength;
    public byte[] currentBlock;
    public int currentLength;

    public ByteBlockBuilder(byte[] firstBlock, int length) {
        currentBlock = firstBlock;
        currentLength = length;
    }

    /** Moves the full current block to the past blocks and starts a new one, half the past size (1000 to 128k). */
    public void allocateMore() {
        pastLength += currentBlock.length;
        pastBlocks.add(currentBlock);
        currentBlock = new byte[Math.min(Math.max(pastLength >> 1, 1000), MAX_BLOCK_SIZE)];
        currentLength = 0;
    }
}
