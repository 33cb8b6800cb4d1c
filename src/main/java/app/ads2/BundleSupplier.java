package app.ads2;

import app.parse.FunctionArgs;

/**
 * Source of the request-schema signal: its future holds a SchemaWriter, which puts the schema of
 * the request this source was made for into the signals bundle.
 */
public final class BundleSupplier implements Producer2<Listener> {
    /** The part of the request the schema signal is read from. */
    public static final class Request {
        public final String schema;

        public Request(String schema) {
            this.schema = schema;
        }
    }

    public final Request request;

    public BundleSupplier(Request request) {
        this.request = request;
    }

    @Override
    public final ExecutingFuture<Listener> get() {
        return FunctionArgs.immediateFuture(new SchemaWriter(this));
    }
}
