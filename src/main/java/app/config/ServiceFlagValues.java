/*
 * Declares one getter per measurement service flag, 43 in all: 38 return long, four return String
 * (getList, getString, getObject, getVersion) and one returns boolean. Callers read flags through
 * this type, and ServiceFlagValuesImpl backs each getter with exactly one flag constant of its
 * own.
 */
package app.config;

/** The measurement service's flags that its suppliers read, each read again on every call. */
public interface ServiceFlagValues {
    long durationSetting();
    long longSetting();
    long getCount();
    long getSecondaryCount();
    long getValue();
    long getSecondaryValue();
    long getExtendedValue();
    long getFinalValue();
    long getLongValue();
    long get();
    long getIntValue();
    long countValue();
    long longValue();
    long getInterval();
    long getLong();
    long getSessionId();
    long getClock();
    long getFlagValue();
    /**
     * getInt, like getIntValue, getIntFlag and getLong, returns long; a method's name does not
     * tell its return type or which key it reads.
     */
    long getInt();
    long getDefaultValue();
    String getList();
    String getString();
    String getObject();
    boolean getBoolean();
    long configLongFlagValue();
    long configLongSupplier2Value();
    long configLongSupplier3Value();
    long sizeValue();
    long value();
    long constantLongProviderValue();
    long getIntFlag();
    long flagSupplier2Value();
    long getTimeFlag();
    long globalConfigSupplierValue();
    long intCacheValueValue();
    long intervalValue();
    long longCacheValueValue();
    long longFlagSupplier2Value();
    long getSupplied();
    long longSupplierBValue();
    long oaLongFlagSupplierValue();
    long onInitialized();
    String getVersion();
}
