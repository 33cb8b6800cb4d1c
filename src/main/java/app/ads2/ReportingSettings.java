package app.ads2;

/**
 * Where UrlReporter's reports go and the share of reporters that send them; both are flags, so
 * the server's settings can change them. With the default rate of 0 no report is sent.
 */
public final class ReportingSettings {
    public static final Flag<String> endpointFlag = Flag.ofString(1, "urlReportingEndpoint", "");
    public static final Flag<Float> sampleRateFlag = Flag.ofFloat(1, "urlReportingSampleRate", 0.0f);

    public static final Supplier<String> endpoint = () -> FlagsHolder.instance.flags.get(endpointFlag);
    public static final Supplier<Double> sampleRate = () -> (double) FlagsHolder.instance.flags.get(sampleRateFlag);

    private ReportingSettings() {
    }
}
