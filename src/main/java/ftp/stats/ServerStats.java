/*
 * Plain holder of public int counters that start at zero; catchCounts, with eleven slots, is its
 * only array.
 */
package ftp.stats;

public class ServerStats {

	public int breakCount;
	public int caseCount;
	public int classCount;
	public int constCount;
	public int[] catchCounts = new int[11];
	public int doCount;
	public int elseCount;
	public int forCount;
	public int gotoCount;
	public int ifCount;
	public int thisCount;
	public int tryCount;
	public int newCount;
}
