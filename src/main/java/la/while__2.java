package la;

import com.google.gson.JsonElement;

public final class while__2 extends JsonElement {
		
		/**
		 * Shared instance.
		 */
		public static final while__2 do__5 = new while__2();
		
		@Deprecated
		public while__2() {
		}
		
		@Override
		public while__2 deepCopy() {
			return do__5;
		}
		
		/**
		 * Gson writes it as JSON's null.
		 */
		@Override
		public boolean isJsonNull() {
			return true;
		}
		
		
		/**
		 * Every instance equals every other, so extra instances behave like the shared one.
		 */
		@Override
		public boolean equals(Object obj) {
			return (this == obj) || (obj instanceof while__2);
		}
		
		@Override
		public int hashCode() {
			// Same hash for all instances, matching equals.
			return while__2.class.hashCode();
		}
}
