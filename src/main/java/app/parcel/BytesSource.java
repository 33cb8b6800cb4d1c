package app.parcel;

import java.util.Arrays;

/**
 * A certificate's bytes. Two sources are equal when their bytes are; the hash is taken once, from
 * the bytes given to the constructor.
 */
public abstract class BytesSource {

	public final int hash;

	public BytesSource(byte[] bytes) {
		this.hash = Arrays.hashCode(bytes);
	}

	public abstract byte[] getBytes();

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BytesSource)) {
			return false;
		}
		BytesSource other = (BytesSource) obj;
		return other.hash == hash && Arrays.equals(other.getBytes(), getBytes());
	}
}
