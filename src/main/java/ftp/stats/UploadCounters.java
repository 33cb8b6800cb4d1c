/*
 * Counter set that swaps the inherited forCounts for a 17-slot array.
 */
package ftp.stats;

public class UploadCounters extends IntCounters {

	public UploadCounters() {
		forCounts = new int[17];
	}
}
