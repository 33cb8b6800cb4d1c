/*
 * Adds nothing, so forCounts keeps its default of two slots.
 */
package ftp.stats;

public class ListCounters extends IntCounters {
}
