package la;

/**
 * Owner of the double adapter; holds the check that keeps written numbers within what JSON allows.
 */
public final class JsonDoubles {
		
		/**
		 * JSON has no NaN or infinity, so such values are refused before they are written.
		 */
		public static void checkValidFloatingPoint(double value) {
			if (Double.isNaN(value) || Double.isInfinite(value)) {
				throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification.");
			}
		}
}
