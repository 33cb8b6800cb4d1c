/*
 * Supplies bytes lazily: getBytes returns the weakly held cached array, or, when it is unset or
 * has been cleared by the garbage collector, calls computeBytes under the instance lock and caches
 * the result.
 */
package app.parcel;

import java.lang.ref.WeakReference;

public abstract class CachedBytes extends BytesSource {
	public static final WeakReference<byte[]> EMPTY = new WeakReference<>(null);
	public WeakReference<byte[]> cachedBytes = EMPTY;

	public CachedBytes(byte[] bytes) {
		super(bytes);
	}

	public abstract byte[] computeBytes();

	@Override
	public final byte[] getBytes() {
		byte[] bytes;
		synchronized (this) {
			bytes = this.cachedBytes.get();
			if (bytes == null) {
				bytes = computeBytes();
				this.cachedBytes = new WeakReference<>(bytes);
			}
		}
		return bytes;
	}
}
