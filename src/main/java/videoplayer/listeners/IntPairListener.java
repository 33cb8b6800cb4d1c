package videoplayer.listeners;

/**
 * Provides a value-changed callback for pairs of integers.
 */
public interface IntPairListener {
	/**
	 * Both values arrive together in one call; their meaning depends on the caller.
	 */
	void onValueChanged(int v1, int v2);
}
