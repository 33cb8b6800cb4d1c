/*
 * Turns a parameter map into a report string and, when reporting is enabled for this instance,
 * runs a ReportTask on the executor. The string is logged either way.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import ads.logger.Preconditions;

public class UrlReporter {
    public final boolean enabled;
    public final Executor executor;
    public final KeyBuilder encoder;
    public final ReportClient reporter;
    public final Map<String, String> params = new HashMap<>();

    public UrlReporter(Executor executor, ReportClient reporter, KeyBuilder encoder) {
        super();
        ReportingSettings.endpoint.get();
        this.executor = executor;
        this.reporter = reporter;
        // enabled is fixed per instance. If the override flag is set, another flag gives the
        // value. Otherwise a random float is compared with the sample rate; for example, a rate of
        // 0.1 enables about one instance in ten.
        if (FlagsHolder.instance.flags.get(Flags2.overrideUrlReporting).booleanValue()) {
            this.enabled = FlagsHolder.instance.flags.get(Flags2.urlReportingEnabled).booleanValue();
        } else {
            this.enabled = AppComponents.components.random.nextFloat() <= ReportingSettings.sampleRate.get().doubleValue();
        }
        this.encoder = encoder;
    }

    public final void report(Map<String, String> map) {
        // The map is encoded even when reporting is disabled, because the string is still logged.
        String description = this.encoder.build(map);
        if (this.enabled) {
            this.executor.execute(new ReportTask(this, description));
        }
        Preconditions.log(description);
    }
}
