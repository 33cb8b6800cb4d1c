/*
 * A Gson JsonElement standing for JSON null, with one shared instance; deepCopy returns that
 * instance and all instances compare equal.
 */
package la;

import com.google.gson.JsonElement;

public final class JsonNullElement extends JsonElement {
		
		/**
		 * Shared instance.
		 */
		public static final JsonNullElement INSTANCE = new JsonNullElement();
		
		@Deprecated
		public JsonNullElement() {
		}
		
		@Override
		public JsonNullElement deepCopy() {
			return INSTANCE;
		}
		
		/**
		 * Gson writes it as JSON's null.
		 */
		@Override
		public boolean isJsonNull() {
			return true;
		}
		
		
		@Override
		public boolean equals(Object obj) {
			return (this == obj) || (obj instanceof JsonNullElement);
		}
		
		@Override
		public int hashCode() {
			// A class-based hash agrees with equals, under which every instance is equal.
			return JsonNullElement.class.hashCode();
		}
}
