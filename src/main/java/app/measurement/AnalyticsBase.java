/*
 * Base for analytics components that passes the manager to its superclass, then checks it with
 * CommonUtils.checkNotNull, and routes resetStorage to the manager's task scheduler.
 */
package app.measurement;

import app.common.CommonUtils;

public class AnalyticsBase extends AnalyticsComponent implements AnalyticsDependencies {

    public AnalyticsBase(MeasurementManager manager) {
        super(manager);
        CommonUtils.checkNotNull(manager);
    }

    @Override
    public final void resetStorage() {
        this.manager.getTaskScheduler().resetStorage();
    }
}
