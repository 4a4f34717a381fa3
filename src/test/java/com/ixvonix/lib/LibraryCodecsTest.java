/*
 * Checks the byte-level helpers against reference behaviour from the JDK and the XZ library.
 * Utf8Encoder output is compared with String.getBytes for UTF-8, and the encoder must reject an
 * unpaired high surrogate. LengthPrefixedNumberCodec must undo what XZ's delta encoder wrote. An
 * anonymous RandomBitSource over a seeded Random must keep nextBits, nextInt and nextLong within
 * their ranges, and an anonymous SizedCollection must take its size from computeSize. Each test
 * builds its own inputs, so the tests share no state.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tukaani.xz.DeltaOptions;
import org.tukaani.xz.FinishableOutputStream;
import org.tukaani.xz.FinishableWrapperOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/** The byte-level helpers: UTF-8 encoding, the 7z delta coder and the random adapter. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCodecsTest {

    @Test
    public void encodeUtf8WritesMultiByteCharactersAcrossBlocks() {
        // 1000 bytes of one-, two-, three- and four-byte forms: the output spills past the first 200-byte block
        StringBuilder text = new StringBuilder();
        // Each repetition is 1 + 2 + 3 + 4 = 10 bytes, so 100 of them give the 1000 bytes.
        for (int i = 0; i < 100; i++) {
            text.append("a\u00e9\u20ac\ud83d\ude00");
        }
        // The JDK's encoder is the reference, so any difference in a multi-byte form or at a block
        // boundary fails the array comparison.
        assertArrayEquals(text.toString().getBytes(StandardCharsets.UTF_8), Utf8Encoder.encodeUtf8(text.toString()));
        // Five ASCII bytes stay well inside the first block, covering the case with no spill.
        assertArrayEquals("plain".getBytes(StandardCharsets.UTF_8), Utf8Encoder.encodeUtf8("plain"));
    }

    @Test
    public void encodeUtf8RejectsABrokenSurrogate() {
        try {
            Utf8Encoder.encodeUtf8("x\ud83d");
            fail("a high surrogate that ends the text must throw");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("surrogate"));
        }
    }

    @Test
    public void deltaCoderTakesItsDistanceFromTheFirstPropertyByte() throws Exception {
        // Every second byte steps by 1 or by 2, so at distance two the encoded bytes differ from
        // the input, and decoding with a wrong distance gives different values.
        byte[] data = {10, 20, 11, 22, 12, 24, 13, 26};
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        // distance 2 = 1 + the property byte 1
        try (FinishableOutputStream out = new DeltaOptions(2).getOutputStream(new FinishableWrapperOutputStream(encoded))) {
            out.write(data);
        }
        LengthPrefixedNumberCodec codec = new LengthPrefixedNumberCodec();
        // TypeInfo carries the coder's property bytes; only one, the value 1, is given.
        TypeInfo coder = new TypeInfo(new byte[] {1});
        assertEquals(2, codec.prefixLength(coder));
        // The original 8 bytes are passed as the expected size, and one read must return all of
        // them in order.
        InputStream decoded = codec.decode("archive", new ByteArrayInputStream(encoded.toByteArray()), data.length, coder, null);
        byte[] out = new byte[data.length];
        assertEquals(data.length, decoded.read(out));
        assertArrayEquals(data, out);
    }

    @Test
    public void randomBitSourceStaysInRange() {
        // Seed 7 makes the 200 rounds draw the same values on every run, so a range failure is
        // reproducible.
        final Random random = new Random(7);
        RandomBitSource source = new RandomBitSource() {
            @Override
            public Random getRandom() {
                return random;
            }
        };
        for (int i = 0; i < 200; i++) {
            // Three bits allow only 0 through 7.
            int bits = source.nextBits(3);
            assertTrue(bits >= 0 && bits < 8);
            int below = source.nextInt(5);
            assertTrue(below >= 0 && below < 5);
            // kotlin.random.Random's ranges are built on nextInt/nextLong/nextBits
            long ranged = source.nextLong(100L, 200L);
            assertTrue(ranged >= 100L && ranged < 200L);
        }
        // With zero bits the only possible value is 0.
        assertEquals(0, source.nextBits(0));
    }

    @Test
    public void sizedCollectionReportsItsComputedSize() {
        final List<String> items = new ArrayList<>(List.of("a", "b"));
        SizedCollection<String> collection = new SizedCollection<String>() {
            @Override
            public int computeSize() {
                return items.size();
            }

            @Override
            public Iterator<String> iterator() {
                return items.iterator();
            }
        };
        // The size is computeSize's answer, 2 here, and toString lists the elements in iterator
        // order as [a, b].
        assertEquals(2, collection.size());
        assertEquals("[a, b]", collection.toString());
    }
}
