/*
 * Implements ServiceFlagValues by binding each of its 43 getters to its own static flag constant,
 * with no two getters sharing one. Every constant is created from the single FlagFactory built for
 * the measurement package's provider URI. The constants are built once, during class
 * initialization, in textual order. Each getter then calls get() on its constant and unboxes long
 * and boolean results, so the flag layer decides every returned value; the declared defaults are
 * 0L for longs, an empty string for strings and false for the boolean.
 */
package app.config;

/** The measurement service's flags, read from the measurement Phenotype provider. */
public final class ServiceFlagValuesImpl implements ServiceFlagValues {
    /**
     * FACTORY must stay declared above every flag: static fields initialize top to bottom, so a
     * flag declared before it would call defineLong on a still-null field and class initialization
     * would fail with a NullPointerException.
     */
    public static final FlagFactory FACTORY = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
    /**
     * Every key starts with measurement.service. and no two constants share a key; the second
     * argument is the flag's declared default.
     */
    public static final FlagBase<Long> CONFIG_DURATION = FACTORY.defineLong("measurement.service.config_duration", 0L);
    public static final FlagBase<Long> CONFIG_LONG = FACTORY.defineLong("measurement.service.config_long", 0L);
    public static final FlagBase<Long> COUNT = FACTORY.defineLong("measurement.service.count", 0L);
    public static final FlagBase<Long> PRIVATE_COUNT = FACTORY.defineLong("measurement.service.private_count", 0L);
    public static final FlagBase<Long> PROVIDER_VALUE = FACTORY.defineLong("measurement.service.provider_value", 0L);
    public static final FlagBase<Long> SUPER_VALUE = FACTORY.defineLong("measurement.service.super_value", 0L);
    public static final FlagBase<Long> EXTEND = FACTORY.defineLong("measurement.service.extend", 0L);
    public static final FlagBase<Long> FINAL = FACTORY.defineLong("measurement.service.final", 0L);
    public static final FlagBase<Long> LONG_VALUE = FACTORY.defineLong("measurement.service.long_value", 0L);
    public static final FlagBase<Long> VALUE = FACTORY.defineLong("measurement.service.value", 0L);
    public static final FlagBase<Long> INT_VALUE = FACTORY.defineLong("measurement.service.int_value", 0L);
    public static final FlagBase<Long> INT_COUNT = FACTORY.defineLong("measurement.service.int_count", 0L);
    public static final FlagBase<Long> FIRST_VALUE = FACTORY.defineLong("measurement.service.first_value", 0L);
    public static final FlagBase<Long> INTERVAL = FACTORY.defineLong("measurement.service.interval", 0L);
    public static final FlagBase<Long> LOGGER_LEVEL = FACTORY.defineLong("measurement.service.logger_level", 0L);
    public static final FlagBase<Long> SESSION = FACTORY.defineLong("measurement.service.session", 0L);
    public static final FlagBase<Long> NATIVE_TIME = FACTORY.defineLong("measurement.service.native_time", 0L);
    public static final FlagBase<Long> FLAG_VALUE = FACTORY.defineLong("measurement.service.flag_value", 0L);
    public static final FlagBase<Long> INT = FACTORY.defineLong("measurement.service.int", 0L);
    public static final FlagBase<Long> DEFAULT_VALUE = FACTORY.defineLong("measurement.service.default_value", 0L);
    /**
     * String flags are made by constructing StringFlag with the factory rather than through a
     * define method; LIST, STRING, OBJECT_VALUE and VERSION are the only four, each with an empty
     * default.
     */
    public static final FlagBase<String> LIST = new StringFlag(FACTORY, "measurement.service.list", "");
    public static final FlagBase<String> STRING = new StringFlag(FACTORY, "measurement.service.string", "");
    public static final FlagBase<String> OBJECT_VALUE = new StringFlag(FACTORY, "measurement.service.object_value", "");
    /**
     * The only boolean flag, made through defineBoolean with false as its default.
     */
    public static final FlagBase<Boolean> BOOLEAN_FLAG = FACTORY.defineBoolean("measurement.service.boolean", false);
    public static final FlagBase<Long> CONFIG_LONG_FLAG_VALUE = FACTORY.defineLong("measurement.service.config_long_flag_value", 0L);
    public static final FlagBase<Long> CONFIG_LONG_SUPPLIER_2_VALUE = FACTORY.defineLong("measurement.service.config_long_supplier_2_value", 0L);
    public static final FlagBase<Long> CONFIG_LONG_SUPPLIER_3_VALUE = FACTORY.defineLong("measurement.service.config_long_supplier_3_value", 0L);
    public static final FlagBase<Long> SIZE_VALUE = FACTORY.defineLong("measurement.service.size_value", 0L);
    /**
     * CONFIG_VALUE is read by value(), not by any of the config-named getters.
     */
    public static final FlagBase<Long> CONFIG_VALUE = FACTORY.defineLong("measurement.service.config_value", 0L);
    public static final FlagBase<Long> CONSTANT_LONG_PROVIDER_VALUE = FACTORY.defineLong("measurement.service.constant_long_provider_value", 0L);
    public static final FlagBase<Long> INT_FLAG = FACTORY.defineLong("measurement.service.int_flag", 0L);
    public static final FlagBase<Long> FLAG_SUPPLIER_2_VALUE = FACTORY.defineLong("measurement.service.flag_supplier_2_value", 0L);
    public static final FlagBase<Long> TIME_FLAG = FACTORY.defineLong("measurement.service.time_flag", 0L);
    public static final FlagBase<Long> GLOBAL_CONFIG_SUPPLIER_VALUE = FACTORY.defineLong("measurement.service.global_config_supplier_value", 0L);
    public static final FlagBase<Long> INT_CACHE_VALUE_VALUE = FACTORY.defineLong("measurement.service.int_cache_value_value", 0L);
    public static final FlagBase<Long> INTERVAL_VALUE = FACTORY.defineLong("measurement.service.interval_value", 0L);
    public static final FlagBase<Long> LONG_CACHE_VALUE_VALUE = FACTORY.defineLong("measurement.service.long_cache_value_value", 0L);
    public static final FlagBase<Long> LONG_FLAG_SUPPLIER_2_VALUE = FACTORY.defineLong("measurement.service.long_flag_supplier_2_value", 0L);
    public static final FlagBase<Long> SUPPLIED = FACTORY.defineLong("measurement.service.supplied", 0L);
    public static final FlagBase<Long> LONG_SUPPLIER_B_VALUE = FACTORY.defineLong("measurement.service.long_supplier_b_value", 0L);
    public static final FlagBase<Long> OA_LONG_FLAG_SUPPLIER_VALUE = FACTORY.defineLong("measurement.service.oa_long_flag_supplier_value", 0L);
    public static final FlagBase<Long> ON_INITIALIZED = FACTORY.defineLong("measurement.service.on_initialized", 0L);
    /**
     * VERSION is the last constant and the fourth String flag; getVersion returns it.
     */
    public static final FlagBase<String> VERSION = new StringFlag(FACTORY, "measurement.service.version", "");

    @Override
    public final long durationSetting() {
        // Getters do not map to flags by name: durationSetting reads CONFIG_DURATION and
        // longSetting reads CONFIG_LONG, so check the constant before moving a caller between
        // getters.
        return CONFIG_DURATION.get().longValue();
    }

    @Override
    public final long longSetting() {
        return CONFIG_LONG.get().longValue();
    }

    @Override
    public final long getCount() {
        return COUNT.get().longValue();
    }

    @Override
    public final long getSecondaryCount() {
        // getSecondaryCount reads PRIVATE_COUNT, and getSecondaryValue below reads SUPER_VALUE;
        // neither key contains the word secondary.
        return PRIVATE_COUNT.get().longValue();
    }

    @Override
    public final long getValue() {
        // getValue reads PROVIDER_VALUE while get() reads VALUE; these are separate keys, so
        // switching a caller from one to the other changes the value it gets.
        return PROVIDER_VALUE.get().longValue();
    }

    @Override
    public final long getSecondaryValue() {
        return SUPER_VALUE.get().longValue();
    }

    @Override
    public final long getExtendedValue() {
        return EXTEND.get().longValue();
    }

    @Override
    public final long getFinalValue() {
        return FINAL.get().longValue();
    }

    @Override
    public final long getLongValue() {
        return LONG_VALUE.get().longValue();
    }

    @Override
    public final long get() {
        // VALUE.get() is the flag's own get, not a recursive call to this method, and its Long
        // result is unboxed to long.
        return VALUE.get().longValue();
    }

    @Override
    public final long getIntValue() {
        return INT_VALUE.get().longValue();
    }

    @Override
    public final long countValue() {
        // countValue reads INT_COUNT, which is separate from COUNT, the flag read by getCount.
        return INT_COUNT.get().longValue();
    }

    @Override
    public final long longValue() {
        // This method reads FIRST_VALUE; the trailing longValue() is Long's unboxing method, not a
        // call back into this method of the same name.
        return FIRST_VALUE.get().longValue();
    }

    @Override
    public final long getInterval() {
        return INTERVAL.get().longValue();
    }

    @Override
    public final long getLong() {
        // getLong reads the logger_level key, despite its generic name.
        return LOGGER_LEVEL.get().longValue();
    }

    @Override
    public final long getSessionId() {
        return SESSION.get().longValue();
    }

    @Override
    public final long getClock() {
        // getClock returns the long stored under the native_time key; it is a flag value, not a
        // reading of any clock.
        return NATIVE_TIME.get().longValue();
    }

    @Override
    public final long getFlagValue() {
        return FLAG_VALUE.get().longValue();
    }

    @Override
    public final long getInt() {
        return INT.get().longValue();
    }

    @Override
    public final long getDefaultValue() {
        return DEFAULT_VALUE.get().longValue();
    }

    @Override
    public final String getList() {
        // String getters return the flag's value directly, with no unboxing step.
        return LIST.get();
    }

    @Override
    public final String getString() {
        return STRING.get();
    }

    @Override
    public final String getObject() {
        return OBJECT_VALUE.get();
    }

    @Override
    public final boolean getBoolean() {
        // booleanValue unboxes the Boolean from BOOLEAN_FLAG, whose declared default is false.
        return BOOLEAN_FLAG.get().booleanValue();
    }

    @Override
    public final long configLongFlagValue() {
        return CONFIG_LONG_FLAG_VALUE.get().longValue();
    }

    @Override
    public final long configLongSupplier2Value() {
        return CONFIG_LONG_SUPPLIER_2_VALUE.get().longValue();
    }

    @Override
    public final long configLongSupplier3Value() {
        return CONFIG_LONG_SUPPLIER_3_VALUE.get().longValue();
    }

    @Override
    public final long sizeValue() {
        return SIZE_VALUE.get().longValue();
    }

    @Override
    public final long value() {
        // value() reads CONFIG_VALUE; of all the getters, its name alone gives no hint of which
        // key it reads.
        return CONFIG_VALUE.get().longValue();
    }

    @Override
    public final long constantLongProviderValue() {
        return CONSTANT_LONG_PROVIDER_VALUE.get().longValue();
    }

    @Override
    public final long getIntFlag() {
        return INT_FLAG.get().longValue();
    }

    @Override
    public final long flagSupplier2Value() {
        return FLAG_SUPPLIER_2_VALUE.get().longValue();
    }

    @Override
    public final long getTimeFlag() {
        return TIME_FLAG.get().longValue();
    }

    @Override
    public final long globalConfigSupplierValue() {
        return GLOBAL_CONFIG_SUPPLIER_VALUE.get().longValue();
    }

    @Override
    public final long intCacheValueValue() {
        // Like each getter here, this reads a single constant, INT_CACHE_VALUE_VALUE, and keeps no
        // copy of the result in the class.
        return INT_CACHE_VALUE_VALUE.get().longValue();
    }

    @Override
    public final long intervalValue() {
        return INTERVAL_VALUE.get().longValue();
    }

    @Override
    public final long longCacheValueValue() {
        return LONG_CACHE_VALUE_VALUE.get().longValue();
    }

    @Override
    public final long longFlagSupplier2Value() {
        return LONG_FLAG_SUPPLIER_2_VALUE.get().longValue();
    }

    @Override
    public final long getSupplied() {
        // getSupplied reads the key named supplied and returns the unboxed value as is.
        return SUPPLIED.get().longValue();
    }

    @Override
    public final long longSupplierBValue() {
        return LONG_SUPPLIER_B_VALUE.get().longValue();
    }

    @Override
    public final long oaLongFlagSupplierValue() {
        return OA_LONG_FLAG_SUPPLIER_VALUE.get().longValue();
    }

    @Override
    public final long onInitialized() {
        // onInitialized is a plain getter for the on_initialized flag, not a callback; it does
        // nothing beyond the read.
        return ON_INITIALIZED.get().longValue();
    }

    @Override
    public final String getVersion() {
        // getVersion returns the VERSION flag's value without conversion.
        return VERSION.get();
    }
}
