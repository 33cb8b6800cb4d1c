/*
 * Binds an analytics component to a BatchConfig, passing its runtime to the base class.
 */
package app.measurement;

import common.Preconditions;

public class ScopedContext extends AnalyticsComponent implements AnalyticsDependencies {
    public final BatchConfig context;

    public ScopedContext(BatchConfig context) {
        // A null context throws NullPointerException here, before checkNotNull is reached.
        super(context.runtime);
        Preconditions.checkNotNull(context);
        this.context = context;
    }
}
