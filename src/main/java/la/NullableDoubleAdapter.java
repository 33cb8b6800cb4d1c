/*
 * Reads and writes a nullable double for Gson, mapping JSON null to Java null and back.
 */
package la;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Type adapter for nullable double values.
 */
public class NullableDoubleAdapter extends TypeAdapter {
		
		/**
		 * The owner argument is not kept.
		 */
		public NullableDoubleAdapter(JsonDoubles owner) {
			
		}
		
		@Override
		public Object read(JsonReader reader) throws IOException {
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
				return null;
			}
			return reader.nextDouble();
		}
		
		@Override
		public void write(JsonWriter writer, Object value) throws IOException {
			Number number = (Number) value;
			if (number == null) {
				writer.nullValue();
			} else {
				// Non-null values pass JsonDoubles.checkValidFloatingPoint before they are written
				// as numbers.
				JsonDoubles.checkValidFloatingPoint(number.doubleValue());
				writer.value(number);
			}
		}
}
