/*
 * Counter set that swaps the inherited forCounts for a 299-slot array.
 */
package ftp.stats;

public class TransferCounters extends IntCounters {

	public TransferCounters() {
		forCounts = new int[299];
	}
}
