/*
 * Checks a Gson adapter for nullable doubles and a null element class. The adapter, built on a
 * JsonDoubles helper, reads numbers and numeric strings and turns JSON null into Java null. When
 * writing, it emits numbers or null and refuses NaN and infinity before anything is written. Any
 * JsonNullElement must equal the shared INSTANCE, must differ from Gson's own JsonNull, and must
 * serialize as null.
 */
package la;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class NullableDoubleAdapterTest {
    private final NullableDoubleAdapter adapter = new NullableDoubleAdapter(new JsonDoubles());

    @Test
    public void readsNumbersAndKeepsNull() throws IOException {
        JsonReader reader = new JsonReader(new StringReader("[2.5, null, \"7\"]"));
        reader.beginArray();
        assertEquals(2.5, adapter.read(reader));
        assertNull(adapter.read(reader));
        // The quoted string "7" reads as 7.0.
        assertEquals(7.0, adapter.read(reader));
        reader.endArray();
    }

    @Test
    public void writesNumbersAndNull() throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginArray();
        adapter.write(writer, 2.5);
        adapter.write(writer, null);
        // The int 3 is written as 3, not 3.0.
        adapter.write(writer, 3);
        writer.endArray();
        assertEquals("[2.5,null,3]", out.toString());
    }

    @Test
    public void refusesNaNAndInfinity() throws IOException {
        for (double value : new double[] {Double.NaN, Double.POSITIVE_INFINITY}) {
            StringWriter out = new StringWriter();
            try {
                adapter.write(new JsonWriter(out), value);
                fail();
            } catch (IllegalArgumentException expected) {
            }
            // A refused value leaves the output empty, with no partial token.
            assertEquals("", out.toString());
        }
    }

    @Test
    public void everyNullInstanceIsEqual() {
        // The constructor is deprecated, and the warning is silenced because the test needs a
        // second instance.
        @SuppressWarnings("deprecation")
        JsonNullElement other = new JsonNullElement();
        assertEquals(JsonNullElement.INSTANCE, other);
        assertEquals(JsonNullElement.INSTANCE.hashCode(), other.hashCode());
        assertEquals(JsonNullElement.INSTANCE, other.deepCopy());
        // It must not equal Gson's JsonNull, even though both stand for null.
        assertFalse(other.equals(JsonNull.INSTANCE));
    }

    @Test
    public void theSharedNullIsWrittenAsNull() {
        JsonObject object = new JsonObject();
        object.add("a", JsonNullElement.INSTANCE);
        assertEquals("{\"a\":null}", object.toString());
    }
}
