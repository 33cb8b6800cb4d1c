/*
 * Plain public counter holder; subclasses can resize only forCounts, the one non-final array.
 */
package ftp.stats;

public class IntCounters {

	public int newCount;
	public final int[] doCounts = new int[16];
	public final int[] ifCounts = new int[16];
	public int[] forCounts = new int[2];
}
