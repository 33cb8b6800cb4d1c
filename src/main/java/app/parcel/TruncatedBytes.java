/*
 * Hands the superclass a copy of the first 25 bytes, while getBytes returns the full array.
 */
package app.parcel;

import java.util.Arrays;

public final class TruncatedBytes extends BytesSource {
	public final byte[] data;

	public TruncatedBytes(byte[] bytes) {
		// copyOfRange pads with zeros when bytes is shorter than 25.
		super(Arrays.copyOfRange(bytes, 0, 25));
		this.data = bytes;
	}

	@Override
	public final byte[] getBytes() {
		return this.data;
	}
}
