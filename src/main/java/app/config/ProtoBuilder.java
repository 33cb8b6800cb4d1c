/*
 * Builder for TimestampRecord that starts from the record's shared default instance.
 */
package app.config;

public final class ProtoBuilder extends GeneratedBuilder<TimestampRecord, ProtoBuilder> implements InstanceFactory {
    public ProtoBuilder(BuilderToken token) {
        super(TimestampRecord.DEFAULT_INSTANCE);
    }
}
