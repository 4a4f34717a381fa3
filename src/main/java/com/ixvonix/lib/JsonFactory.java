/*
 * Creates parsers and generators for streams, readers, strings and byte or char arrays. Each is
 * configured by the factory's feature bitmasks, indent, pretty printer and quote character. Every
 * create method first builds a StreamContext holding a buffer pool and the content, then hands
 * that context to a concrete parser or generator. Parsers draw on two name tables seeded once per
 * factory; because those tables are transient, readResolve recreates them.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.lang.ref.SoftReference;

public class JsonFactory extends StreamFactory {

    private static final long serialVersionUID = 2L;

    public static final int DEFAULT_FACTORY_FEATURE_FLAGS;
    static {
        int flags = 0;
        for  (final int feature : OrdinalArrays.range(4)) {
            FeatureFlags.check(feature);
            // Feature number f sets bit f - 1, so feature 1 gives mask 1 and feature 4 gives mask
            // 8, which is the feature getRecycledContext tests.
            flags |= 1 << (feature - 1);
        }
        DEFAULT_FACTORY_FEATURE_FLAGS = flags;
    }

    /**
     * This is the OR of the masks of every parser feature enabled by default; two such features
     * with masks 1 and 4 would give 5. The generator flags below are built the same way.
     */
    public static final int DEFAULT_PARSER_FEATURE_FLAGS;
    static {
        int flags = 0;
        for (final Parser.Feature f : Parser.Feature.values()) {
            if (f.enabledByDefault) {
                flags |= f.mask;
            }
        }
        DEFAULT_PARSER_FEATURE_FLAGS = flags;
    }

    public static final int DEFAULT_GENERATOR_FEATURE_FLAGS;
    static {
        int flags = 0;
        for (final Generator.Feature f : Generator.Feature.values()) {
            if (f.enabledByDefault) {
                flags |= f.mask;
            }
        }
        DEFAULT_GENERATOR_FEATURE_FLAGS = flags;
    }

    /**
     * Shared by all parsers of this factory: byte parsers receive it directly, while each char or
     * reader parser gets a new NameCanonicalizer built from it.
     */
    public final transient NameCanonicalizer bufferRecycler;

    public final transient ByteSymbolTable symbolTable;

    public int featureFlags;

    public int parserFlags;

    public int generatorFlags;

    public int indent;

    /**
     * Copied onto a generator only when it is not the DEFAULT_PRETTY_PRINTER instance, compared by
     * reference.
     */
    public PrintableString prettyPrinter;

    public static final ConstantString DEFAULT_PRETTY_PRINTER = DefaultPrinter.DEFAULT_VALUE;

    public final char quoteChar;

    public JsonFactory() {
        this((Codec) null);
    }

    public JsonFactory(Codec codec) {
        // Seeds are derived from the current time
        long now = System.currentTimeMillis();
        // Adds the low and high 32-bit halves of the clock; the | 1, applied after the addition,
        // makes the seed odd, so halves 2 and 2 give 4 | 1 = 5.
        bufferRecycler = new NameCanonicalizer((int) now + (int) (now >>> 32) | 1);
        long nowForSymbols = System.currentTimeMillis();
        symbolTable = new ByteSymbolTable((int) nowForSymbols + (int) (nowForSymbols >>> 32) | 1);

        featureFlags = DEFAULT_FACTORY_FEATURE_FLAGS;
        parserFlags = DEFAULT_PARSER_FEATURE_FLAGS;
        generatorFlags = DEFAULT_GENERATOR_FEATURE_FLAGS;
        prettyPrinter = DEFAULT_PRETTY_PRINTER;

        quoteChar = '"';
    }

    /**
     * Builds new name tables instead of sharing src's. The default flags and pretty printer are
     * then overwritten with src's values, and indent and quote character are also taken from src.
     */
    public JsonFactory(JsonFactory src, Codec codec){
        long now = System.currentTimeMillis();
        bufferRecycler = new NameCanonicalizer((int) now + (int) (now >>> 32) | 1);
        long nowForSymbols = System.currentTimeMillis();
        symbolTable = new ByteSymbolTable((int) nowForSymbols + (int) (nowForSymbols >>> 32) | 1);

        featureFlags = DEFAULT_FACTORY_FEATURE_FLAGS;
        parserFlags = DEFAULT_PARSER_FEATURE_FLAGS;
        generatorFlags = DEFAULT_GENERATOR_FEATURE_FLAGS;
        prettyPrinter = DEFAULT_PRETTY_PRINTER;

        featureFlags = src.featureFlags;
        parserFlags = src.parserFlags;
        generatorFlags = src.generatorFlags;
        prettyPrinter = src.prettyPrinter;

        indent = src.indent;

        quoteChar = src.quoteChar;
    }

    /**
     * Deserialization leaves the transient final tables null. A copy built by the copy
     * constructor, with fresh tables and the same settings, replaces the object that was read.
     */
    public Object readResolve() {
        return new JsonFactory(this, null);
    }

    public Parser createInputParser(InputStream in) throws IOException, ParserException {
        StreamContext ctxt = createIOContext(in, false);
        return createStreamParser(decorateInput(in, ctxt), ctxt);
    }

    public Parser createInputParser(Reader r) throws IOException, ParserException {
        StreamContext ctxt = createIOContext(r, false);
        return createReaderParser(decorateReader(r, ctxt), ctxt);
    }

    public Parser createStringParser(String content) throws IOException, ParserException {
        final int strLen = content.length();

        // Strings longer than 32 * 1024 = 32768 chars, such as 40000, are read through a
        // StringReader instead of being copied. canUseCharArrays is true here, so only the length
        // decides.
        if ((strLen > 32 * 1024) || !canUseCharArrays()) {
            return createInputParser(new StringReader(content));
        }

        StreamContext ctxt = createIOContext(content, true);
        // The copy buffer comes from the context's allocator and is stored as its tokenBuffer.
        // That is why this parser, unlike createCharRangeParser's, is created recyclable.
        StreamContext.verifyReleased(ctxt.tokenBuffer);
        char[] buf = ctxt.charAllocator.allocate(0, strLen);
        ctxt.tokenBuffer = buf;
        content.getChars(0, strLen, buf, 0);

        return createCharParser(buf, 0, strLen, ctxt, true);
    }

    public Parser createArrayParser(byte[] data) throws IOException, ParserException {
        StreamContext ctxt = createIOContext(data, true);
        return createByteParser(data, 0, data.length, ctxt);
    }

    public Parser createCharArrayParser(char[] content)throws IOException {
        return createCharRangeParser(content, 0, content.length);
    }

    public Parser createCharRangeParser(char[] content, int offset, int len)
            throws IOException {
        return createCharParser(content, offset, len, createIOContext(content, true), false);
    }

    public Generator createOutputGenerator(OutputStream out, StreamContext ctxt) throws IOException {
        BaseGenerator generator = new StreamGenerator(ctxt, generatorFlags, out, quoteChar);
        // Only a positive indent is applied; zero leaves the generator's indent as it was
        // constructed.
        int indent = this.indent;
        if (indent > 0) {
            if (indent < 0) {
                indent = 0;
            }
            generator.indent = indent;
        }
        PrintableString prettyPrinter = this.prettyPrinter;
        if (prettyPrinter != DEFAULT_PRETTY_PRINTER) {
            generator.prettyPrinter = prettyPrinter;
        }
        return generator;
    }


    /**
     * Other encodings use the JDK OutputStreamWriter by charset name, which throws
     * UnsupportedEncodingException if the runtime lacks that charset.
     */
    public Writer createEncodedWriter(OutputStream out, TextEncoding enc,
                                      StreamContext ctxt) throws IOException {
        if (enc == TextEncoding.UTF8) {
            return new Utf8StreamWriter(out, ctxt);
        }
        return new OutputStreamWriter(out, enc.charsetName);
    }

    /**
     * resourceManaged is true for the string, byte-array and char-array entry points, and false
     * for caller streams, readers and writers.
     */
    public StreamContext createIOContext(Object content,
                                                 boolean resourceManaged) {
        return new StreamContext(getRecycledContext(), content, resourceManaged);
    }

    public Parser createStreamParser(InputStream in,
                                             StreamContext ctxt) throws IOException {
        return new ByteSourceBootstrapper(in, ctxt).constructParser(parserFlags, symbolTable, bufferRecycler, featureFlags);
    }

    public Generator createGenerator(Writer out, StreamContext ctxt) throws IOException {
        BaseGenerator generator = new WriterGenerator(ctxt, generatorFlags, out, quoteChar);
        int indent = this.indent;
        if (indent > 0) {
            if (indent < 0) {
                indent = 0;
            }
            generator.indent = indent;
        }
        PrintableString prettyPrinter = this.prettyPrinter;
        if (prettyPrinter != DEFAULT_PRETTY_PRINTER) {
            generator.prettyPrinter = prettyPrinter;
        }
        return generator;
    }

    /**
     * The parser gets a child NameCanonicalizer built from bufferRecycler with its seed,
     * featureFlags and current tableInfo, not the shared table itself.
     */
    public Parser createReaderParser(Reader r,
                                             StreamContext ctxt) throws IOException {
        return new ReaderParser(ctxt, parserFlags, r,
                new NameCanonicalizer(bufferRecycler, featureFlags, bufferRecycler.seed, bufferRecycler.tableInfo.get()));
    }

    public Parser createByteParser(byte[] data, int offset, int len,
                                           StreamContext ctxt)throws IOException {
        return new ByteSourceBootstrapper(data, offset, len, ctxt).constructParser(parserFlags, symbolTable, bufferRecycler, featureFlags);
    }

    /**
     * The end index passed on is offset + len, so offset 4 and len 10 cover chars 4 through 13.
     */
    public Parser createCharParser(char[] data, int offset, int len,
                                           StreamContext ctxt, boolean recyclable) throws IOException {
        return new ReaderParser(ctxt, parserFlags,
                new NameCanonicalizer(bufferRecycler, featureFlags, bufferRecycler.seed, bufferRecycler.tableInfo.get()),
                data, offset, offset + len, recyclable);
    }

    // With feature 4 enabled, a per-thread pool is reused through a soft reference
    public BufferPool getRecycledContext() {
        // If the reference is missing, or the collector has cleared its pool, a new pool is
        // created and stored for later calls. A pool is therefore reused until memory pressure
        // clears its soft reference.
        if (FeatureFlags.isEnabled(4, featureFlags)) {
            SoftReference<BufferPool> reference = BufferPoolProvider.currentReference.get();
            BufferPool pool;
            if (reference == null) {
                pool = null;
            } else {
                pool = reference.get();
            }
            if (pool == null) {
                pool = new BufferPool();
                SoftReferenceTracker tracker = BufferPoolProvider.tracker;
                SoftReference newReference;
                // With a tracker, the reference is tied to its queue and recorded in references,
                // so the queue reports it once the collector clears it.
                if (tracker != null) {
                    newReference = new SoftReference<>(pool, tracker.queue);
                    tracker.references.put(newReference, Boolean.TRUE);
                    // Drops references whose pools were already collected
                    while (true) {
                        SoftReference cleared = (SoftReference) tracker.queue.poll();
                        if (cleared == null) {
                            break;
                        }
                        tracker.references.remove(cleared);
                    }
                } else {
                    newReference = new SoftReference<>(pool);
                }
                BufferPoolProvider.currentReference.set(newReference);
            }
            return pool;
        }

        return new BufferPool();
    }

    public boolean canUseCharArrays(){
        return true;
    }

    public Generator createUtf8Generator(OutputStream out) throws IOException {
        return createEncodingGenerator(out, TextEncoding.UTF8);
    }

    public Generator createEncodingGenerator(OutputStream out, TextEncoding enc) throws IOException {
        StreamContext ctxt = createIOContext(out, false);
        // The encoding is set on the context before either branch. UTF-8 writes bytes through the
        // stream generator, while other encodings go through a Writer and the writer generator.
        ctxt.encoding = enc;
        if (enc == TextEncoding.UTF8) {
            return createOutputGenerator(decorateOutput(out, ctxt), ctxt);
        }
        Writer w = createEncodedWriter(out, enc, ctxt);
        return createGenerator(decorateWriter(w, ctxt), ctxt);
    }

    public Generator createWriterGenerator(Writer out) throws IOException {
        StreamContext ctxt = createIOContext(out, false);
        return createGenerator(decorateWriter(out, ctxt), ctxt);
    }

    /**
     * These final hooks return their argument unchanged, so no subclass can wrap streams, readers
     * or writers here.
     */
    public final InputStream decorateInput(InputStream in, StreamContext ctxt) throws IOException {
        return in;
    }

    public final OutputStream decorateOutput(OutputStream out, StreamContext ctxt) throws IOException {
        return out;
    }

    public final Reader decorateReader(Reader r, StreamContext ctxt) throws IOException {
        return r;
    }

    public final Writer decorateWriter(Writer w, StreamContext ctxt) throws IOException {
        return w;
    }
}
