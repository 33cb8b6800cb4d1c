package la;

public final class while__2 extends super__2 {
		
		/**
		 * Shared instance.
		 */
		public static final while__2 do__5 = new while__2();
		
		@Deprecated
		public while__2() {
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
