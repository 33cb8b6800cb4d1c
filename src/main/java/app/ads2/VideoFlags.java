/*
 * Defines one boolean flag for video metric reporting, off by default.
 */
package app.ads2;

public final class VideoFlags {
    public static final Flag2<Boolean> metricReportingEnabled = Flag2.booleanFlag("gads:video:metric_reporting_enabled", false);
}
