/*
 * Counter set that swaps the inherited forCounts for a 28-slot array.
 */
package ftp.stats;

public class DownloadCounters extends IntCounters {

	public DownloadCounters() {
		forCounts = new int[28];
	}
}
