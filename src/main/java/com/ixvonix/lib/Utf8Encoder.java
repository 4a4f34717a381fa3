/*
 * Encodes a String to UTF-8 bytes by hand. Output goes into a 200-byte block; the first time a
 * multibyte character appears or the block fills, a ByteBlockBuilder takes over and supplies fresh
 * blocks, and at the end all blocks are joined into one exact-length array. Surrogate pairs become
 * 4-byte sequences, while a lone or reversed surrogate throws IllegalArgumentException.
 */
package com.ixvonix.lib;

import java.util.Arrays;
import java.util.Iterator;

public final class Utf8Encoder {
    public static final Utf8Encoder INSTANCE;

    static {
        EncodingTables.primaryTable.clone();
        EncodingTables.secondaryTable.clone();
        INSTANCE = new Utf8Encoder();
    }

    // Encodes the text as UTF-8; once the first buffer is full, output spills into extra blocks of the builder.
    public static byte[] encodeUtf8(String text) {
        int length = text.length();
        int capacity = 200;
        // The builder is created lazily, so short ASCII-only text never allocates it and returns
        // through the copyOfRange path below.
        byte[] block = new byte[200];
        ByteBlockBuilder builder = null;
        int inputIndex = 0;
        int outputIndex = 0;
        // The outer loop starts each character at inputIndex; the inner loop writes ASCII
        // characters back to back using next alone, and inputIndex is brought up to date only when
        // a multibyte character is written.
        outer:
        while (inputIndex < length) {
            int next = inputIndex + 1;
            char ch = text.charAt(inputIndex);
            while (true) {
                if (ch > '\u007f') {
                    if (builder == null) {
                        builder = new ByteBlockBuilder(block, outputIndex);
                    }
                    // Each byte write is preceded by a capacity check; when the block is full,
                    // allocateMore supplies a new current block and writing restarts at index 0,
                    // so one sequence may span two blocks.
                    if (outputIndex >= capacity) {
                        builder.allocateMore();
                        block = builder.currentBlock;
                        capacity = block.length;
                        outputIndex = 0;
                    }
                    int pos;
                    int codePoint;
                    // Two-byte case, U+0080 to U+07FF: é (0xE9) writes 0xC3 here and 0xA9 from the
                    // shared last-byte write below.
                    if (ch < '\u0800') {
                        pos = outputIndex + 1;
                        block[outputIndex] = (byte) (ch >> 6 | 0xc0);
                        codePoint = ch;
                        inputIndex = next;
                    } else if (ch >= '\ud800' && ch <= '\udfff') {
                        // A low surrogate (0xDC00 to 0xDFFF) cannot start a pair, and a high one
                        // at the end of the text has no partner; both throw.
                        if (ch > '\udbff') {
                            throw new IllegalArgumentException(Utf8Errors.illegalSurrogate(ch));
                        }
                        if (next >= length) {
                            throw new IllegalArgumentException(Utf8Errors.illegalSurrogate(ch));
                        }
                        inputIndex = next + 1;
                        char low = text.charAt(next);
                        if (low < '\udc00' || low > '\udfff') {
                            throw new IllegalArgumentException(new StringBuilder("Broken surrogate pair: first char 0x")
                                    .append(Integer.toHexString(ch)).append(", second 0x")
                                    .append(Integer.toHexString(low)).append("; illegal combination").toString());
                        }
                        // Combines the pair: 0xD83D, 0xDE00 gives (0x3D << 10) + 0x10000 + 0x200 =
                        // 0x1F600, written as F0 9F 98 and then 80 below.
                        codePoint = (ch - 55296 << 10) + 65536 + (low - 56320);
                        if (codePoint > 1114111) {
                            throw new IllegalArgumentException(Utf8Errors.illegalSurrogate(codePoint));
                        }
                        int second = outputIndex + 1;
                        block[outputIndex] = (byte) (codePoint >> 18 | 0xf0);
                        if (second >= capacity) {
                            builder.allocateMore();
                            block = builder.currentBlock;
                            capacity = block.length;
                            second = 0;
                        }
                        int third = second + 1;
                        block[second] = (byte) (codePoint >> 12 & 0x3f | 0x80);
                        if (third >= capacity) {
                            builder.allocateMore();
                            block = builder.currentBlock;
                            capacity = block.length;
                            third = 0;
                        }
                        pos = third + 1;
                        block[third] = (byte) (codePoint >> 6 & 0x3f | 0x80);
                    } else {
                        // Three-byte case for the remaining BMP characters: € (0x20AC) writes 0xE2
                        // and 0x82 here and 0xAC below.
                        int second = outputIndex + 1;
                        block[outputIndex] = (byte) (ch >> 12 | 0xe0);
                        if (second >= capacity) {
                            builder.allocateMore();
                            block = builder.currentBlock;
                            capacity = block.length;
                            second = 0;
                        }
                        pos = second + 1;
                        block[second] = (byte) (ch >> 6 & 0x3f | 0x80);
                        codePoint = ch;
                        inputIndex = next;
                    }
                    // Every multibyte path ends here with the low six bits of codePoint, and
                    // continue outer then resumes with inputIndex already past the character.
                    if (pos >= capacity) {
                        builder.allocateMore();
                        block = builder.currentBlock;
                        capacity = block.length;
                        pos = 0;
                    }
                    outputIndex = pos + 1;
                    block[pos] = (byte) (codePoint & 0x3f | 0x80);
                    continue outer;
                }
                if (outputIndex >= capacity) {
                    if (builder == null) {
                        builder = new ByteBlockBuilder(block, outputIndex);
                    }
                    builder.allocateMore();
                    block = builder.currentBlock;
                    capacity = block.length;
                    outputIndex = 0;
                }
                int pos = outputIndex + 1;
                block[outputIndex] = (byte) ch;
                // Reaching the end inside an ASCII run ends the inner loop, and the break below
                // then leaves the outer loop.
                if (next >= length) {
                    outputIndex = pos;
                    break;
                }
                ch = text.charAt(next);
                next++;
                outputIndex = pos;
            }
            break;
        }
        // Without a builder everything fit in the first block, so only the used prefix is copied;
        // empty text gives an empty array.
        if (builder == null) {
            return Arrays.copyOfRange(block, 0, outputIndex);
        }
        builder.currentLength = outputIndex;
        // The total relies on pastLength, the byte count the builder reports for its earlier
        // blocks; each earlier block is copied whole, then the used part of the current one.
        int totalLength = builder.pastLength + outputIndex;
        byte[] result;
        if (totalLength == 0) {
            result = ByteBlockBuilder.EMPTY;
        } else {
            result = new byte[totalLength];
            Iterator iterator = builder.pastBlocks.iterator();
            int offset = 0;
            while (iterator.hasNext()) {
                byte[] pastBlock = (byte[]) iterator.next();
                int blockLength = pastBlock.length;
                System.arraycopy(pastBlock, 0, result, offset, blockLength);
                offset += blockLength;
            }
            System.arraycopy(builder.currentBlock, 0, result, offset, builder.currentLength);
            int copied = offset + builder.currentLength;
            // Checks that the reported pastLength matches the bytes actually copied; a mismatch
            // throws RuntimeException.
            if (copied != totalLength) {
                throw new RuntimeException("Internal error: total len assumed to be " + totalLength + ", copied " + copied
                        + " bytes");
            }
            if (!builder.pastBlocks.isEmpty()) {
                builder.pastLength = 0;
                builder.currentLength = 0;
                if (!builder.pastBlocks.isEmpty()) {
                    builder.pastBlocks.clear();
                }
            }
        }
        return result;
    }
}
