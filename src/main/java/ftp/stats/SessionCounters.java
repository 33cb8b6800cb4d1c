/*
 * Counter set that swaps the inherited forCounts for a 60-slot array.
 */
package ftp.stats;

public class SessionCounters extends IntCounters {
	public SessionCounters() {
		forCounts = new int[60];
	}
}
