/*
 * Exposes a shared array holding the TypeConstants FIRST and SECOND byte sources.
 */
package app.parcel;

public final class ParcelTypes {

	public static final BytesSource[] TYPES = new BytesSource[]{TypeConstants.FIRST, TypeConstants.SECOND};
}
