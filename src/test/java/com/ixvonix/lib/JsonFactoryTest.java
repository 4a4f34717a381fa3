/*
 * Exercises JsonFactory end to end around one input shape, the single-field object {"name": ...},
 * which readName walks token by token. The first test reads that shape from a String and from
 * UTF-8 bytes, then writes a two-field object with a UTF-8 generator. The second sets a parser
 * flag, a generator flag and indent on one factory, takes the object readResolve returns, and uses
 * only that copy afterwards. Its assertions therefore show that comment-tolerant parsing, unquoted
 * field names and escaping above 127 all survive readResolve.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The JSON factory: parsers from text and bytes, generators to bytes, with the flags it holds. */
@RunWith(RobolectricTestRunner.class)
public class JsonFactoryTest {

    /**
     * Returns the text value and fails the test on any other token order; the final assertNull
     * checks that the parser reports end of input as null, with nothing left after the object.
     */
    private static String readName(Parser parser) throws IOException {
        assertEquals(JsonToken.START_OBJECT, parser.nextToken());
        assertEquals("name", parser.nextFieldName());
        String name = parser.nextTextValue();
        assertEquals(JsonToken.END_OBJECT, parser.nextToken());
        assertNull(parser.nextToken());
        return name;
    }

    @Test
    public void parsesTextAndBytesAndWritesAnObject() throws IOException {
        JsonFactory factory = new JsonFactory();
        assertEquals("Rose", readName(factory.createStringParser("{\"name\":\"Rose\"}")));
        assertEquals("Lily", readName(factory.createArrayParser("{\"name\":\"Lily\"}".getBytes(StandardCharsets.UTF_8))));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Generator generator = factory.createUtf8Generator(out);
        generator.writeStartObject();
        generator.writeStringField("name", "Iris");
        generator.writeNumberField("petals", 3);
        generator.writeEndObject();
        // The generator is closed before out is read, so the whole object is in the stream when it
        // is compared.
        generator.close();
        assertEquals("{\"name\":\"Iris\",\"petals\":3}", out.toString("UTF-8"));
    }

    @Test
    public void copiedFlagsReachParsersAndGenerators() throws IOException {
        JsonFactory factory = new JsonFactory();
        factory.parserFlags |= JsonParser.Feature.ALLOW_COMMENTS.getMask();
        // Clearing the QUOTE_FIELD_NAMES bit with AND NOT is what lets the expected output below
        // carry name without quotes.
        factory.generatorFlags &= ~JsonGenerator.Feature.QUOTE_FIELD_NAMES.getMask();
        factory.indent = 127;
        JsonFactory copy = (JsonFactory) factory.readResolve();

        assertEquals("Rose", readName(copy.createStringParser("{/* a flower */ \"name\":\"Rose\"}")));
        // The byte-stream parser gets its comment after the colon instead, so both comment
        // positions are covered.
        assertEquals("Rose", readName(copy.createInputParser(new java.io.ByteArrayInputStream(
                "{\"name\":/* a flower */\"Rose\"}".getBytes(StandardCharsets.UTF_8)))));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The UTF-16BE output is decoded with the same charset below, so the comparison is on
        // characters, not bytes.
        Generator generator = copy.createEncodingGenerator(out, TextEncoding.UTF16_BE);
        generator.writeStartObject();
        generator.writeStringField("name", "Ros\u00e9");
        generator.writeEndObject();
        generator.close();
        // field names unquoted, and characters above 127 escaped
        assertEquals("{name:\"Ros\\u00E9\"}", out.toString("UTF-16BE"));
    }
}
