/*
 * Defines a message type with a package name, version, start and end times, score and ratio, plus
 * one default instance that is built and registered when the class loads. newBuilder goes through
 * that default, and dynamicMethod answers numbered requests.
 */
package app.config;

public final class AppInfo extends GeneratedMessage<AppInfo, ReferrerBuilder> implements InstanceFactory {
    public static final AppInfo DEFAULT_INSTANCE;

    public int flags;

    public String packageName_ = "";

    public String appVersion_ = "";

    public long startTime;

    public long endTime;

    public double score;

    public float ratio;

    public AppInfo() {
        super();
    }

    public static ReferrerBuilder newBuilder() {
        return (ReferrerBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(int i, Object first, Object second) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] infos = new Object[]{"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", infos);
            case 3:
                return new AppInfo();
            case 4:
                return new ReferrerBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        AppInfo info = new AppInfo();
        DEFAULT_INSTANCE = info;

        // Registers the default under AppInfo.class, so lookups by class find the same object that
        // newBuilder uses.
        GeneratedMessage.DEFAULT_INSTANCES.put(AppInfo.class, info);
    }

    public final String getPackageName() {
        return this.packageName_;
    }

    public static void setPackageName(AppInfo info, String value) {
        // Throws NullPointerException on a null value before flags is touched, so the message
        // stays unchanged.
        value.getClass();
        info.flags |= 2;
        info.packageName_ = value;
    }
}
