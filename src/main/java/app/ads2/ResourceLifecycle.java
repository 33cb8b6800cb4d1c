/*
 * Lifecycle contract for objects that can be paused and have their resources released.
 */
package app.ads2;

public interface ResourceLifecycle {
	void release();
	
	void pause();
}
