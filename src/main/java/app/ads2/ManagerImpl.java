/*
 * Holds five parts that are fixed at construction: each field is final and taken straight from the
 * constructor, with nothing checked or copied, so a null part stays null.
 */
package app.ads2;

import android.content.Context;

/** The parts ManagerFactory puts together: context, cache holder, name, request config and pinger. */
public final class ManagerImpl {
    public final Context context;
    public final ReportQueue cacheHolder;
    public final StringWrapper name;
    public final RequestConfig requestConfig;
    public final ResponseProvider responses;

    public ManagerImpl(Context context, ReportQueue cacheHolder, StringWrapper name, RequestConfig requestConfig, ResponseProvider responses) {
        this.context = context;
        this.cacheHolder = cacheHolder;
        this.name = name;
        this.requestConfig = requestConfig;
        this.responses = responses;
    }
}
