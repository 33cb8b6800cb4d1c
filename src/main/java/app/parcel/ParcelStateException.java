/*
 * A checked exception with no message or cause; only its type carries meaning.
 */
package app.parcel;

public class ParcelStateException
		extends Exception {
	public ParcelStateException() {
	}
}
