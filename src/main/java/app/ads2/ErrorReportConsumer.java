/*
 * A stateless shared operation that passes the callback it receives an error result built by
 * makeError from 11 and two nulls.
 */
package app.ads2;

import app.parse.AppLogs;

public final class ErrorReportConsumer implements ListenerOperation {
    public static final ListenerOperation INSTANCE = new ErrorReportConsumer();

    @Override // app.ads2.ListenerOperation
    public final void accept(Object obj) {
        ((ResultCallback11) obj).onResult(AppLogs.FunctionArgs.makeError(11, null, null));
    }
}
