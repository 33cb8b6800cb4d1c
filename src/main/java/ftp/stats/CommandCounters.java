/*
 * Counter set that swaps the inherited forCounts for a 20-slot array.
 */
package ftp.stats;

public class CommandCounters extends IntCounters {

	public CommandCounters() {
		forCounts = new int[20];
	}
}
