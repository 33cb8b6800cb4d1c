/*
 * Holds ad-request counters, timestamps, names, outcome codes and nested option messages in public
 * fields, written through static setters that take the target instance as their first argument.
 * Most setters reject a null argument by calling getClass before any write, then record the write
 * by OR-ing a mask into bitField0, bitField1 or bitField2. The static block registers one default
 * instance. newInstance gets a TaskOptions builder from that instance, and dynamicMethod returns
 * the instance, new empty messages, builders or a field table, chosen by a numeric selector.
 */
package app.ads2;

public final class ClassDeclaration extends ProtoMessage6<ClassDeclaration, TaskOptions>
        implements ResponseSource {
    public static final ClassDeclaration DEFAULT_INSTANCE;
    public long memoryUsed;
    public long memoryTotal;
    public long bytesSent;
    public long bytesReceived;
    public long requestCount;
    public long responseCount;
    public AdInfo adInfo;
    public long retryCount;
    public boolean enabled;
    public long sequenceNumber;
    public ExtraInfo extraInfo;
    public ProtoOptions options;
    public PathOptions zzag;
    public int zzar;
    public int zzas;
    public int zzat;
    public ResultInfo resultInfo;
    /**
     * Masks written by the setters below, for example setName ORs 1 into bitField0, setOptions ORs
     * 0x40000 into bitField1 and setExtraOutcome ORs 8 into bitField2. Nothing in this class
     * clears a bit once set.
     */
    public int bitField0;
    public int bitField1;
    public int bitField2;
    public long startTime;
    public long endTime;
    public long loadTime;
    public long renderTime;
    public long fetchTime;
    public long parseTime;
    public long queueTime;
    public long waitTime;
    public long connectTime;
    public long downloadTime;
    public long decodeTime;
    public long layoutTime;
    public long drawTime;
    public long idleTime;
    public long totalTime;
    public long cpuTime;
    public long zzz;
    /**
     * String fields start as "" rather than null, so reading one on a fresh instance never yields
     * null.
     */
    public String name = "";
    public String label = "";
    public String description = "";
    public String sourceId = "";
    public String sourceName = "";
    public String version = "";
    public String category = "";
    /**
     * These times start at -1 instead of Java's zero default, so a fresh instance can be told
     * apart from one holding a real zero.
     */
    public long firstEventTime = -1L;
    public long lastEventTime = -1L;
    public long clickTime = -1L;
    public long impressionTime = -1L;
    public long viewTime = -1L;
    public long closeTime = -1L;
    public long openTime = -1L;
    public long resumeTime = -1L;
    public String mediationName = "";
    public String placementName = "";
    public long pauseTime = -1L;
    /**
     * Outcome ints start at 1000, not 0, the same value the constructor gives zzaw and zzax.
     */
    public int primaryOutcome = 1000;
    public int secondaryOutcome = 1000;
    public long showTime = -1L;
    public long hideTime = -1L;
    public long dismissTime = -1L;
    public long zzab = -1L;
    public long zzac = -1L;
    public int zzad = 1000;
    /**
     * Filled only through addOptions, which makes the list mutable before appending.
     */
    public ProtoList<ProtoOptions> zzaf;
    public long loadStartTime;
    public long zzai;
    public long loadEndTime;
    public long zzak;
    public long zzal;
    public long zzam;
    public long zzan;
    public long renderStartTime;
    public String zzap;
    public long renderEndTime;
    public long zzav;
    public int zzaw;
    public int zzax;
    public String zzay;
    /**
     * Starts as the shared empty list in the constructor, and no setter here adds to it.
     */
    public ProtoList<ChaCha20Proto> protoEntries;
    public String sessionId;
    public int reportMode;
    public String extras;
    public String deviceId = "";
    public int deviceType;
    public boolean optOut;
    /** The "int" signal of SignalMapBuilder's base map; empty until set. */
    public String interstitial = "";

    /** The reflective signal tasks' results (ReflectiveTask, AdIdentifierTask, LoadAndStoreTask...). */
    public int primaryValue = -1;
    public int secondaryValue = -1;
    public long tertiaryValue;
    public int bitField;
    public int bits;
    public int presenceBits;
    public int presentFields;
    public long identifier;
    public long smallId;
    public long largeId;
    public long lastUpdate;
    public long cachedValue;
    public long traceValue;
    public int traceOutcome = 1000;
    public int settingValue = 1000;
    public int throwsValue = 1000;
    public int outcome = 1000;
    public String protectedName = "";
    public long recordedValue = -1L;
    public long requestTimestamp;

    /** The session info that ConfigFetchTask fetches: option and feature bits, the signature hash
     * (64 zeros where there is none), and the extension with its own bits and timestamp. */
    public long classOptions;
    public String signatureHash = "";
    public long features;
    public app.config.TimestampRecord extension;

    /**
     * Calls ProtoMessage6.growList when isMutable reports false, so add is never called on a list
     * that reports itself immutable.
     */
    private void ensureOptionsListMutable() {
        ProtoList<ProtoOptions> list = zzaf;
        if (!list.isMutable()) {
            zzaf = ProtoMessage6.growList(list);
        }
    }

    static {
        // The instance is assigned before it is registered, so the map entry and DEFAULT_INSTANCE
        // always name the same object.
        DEFAULT_INSTANCE = new ClassDeclaration();
        defaultInstances.put(ClassDeclaration.class, DEFAULT_INSTANCE);
    }

    public ClassDeclaration() {
        // Every new instance points both zzaf and protoEntries at this one static list, which is
        // why addOptions goes through ensureOptionsListMutable instead of adding directly.
        ArrayProtoList emptyList = ArrayProtoList.EMPTY_LIST;
        zzaf = (ProtoList<ProtoOptions>) (ProtoList) emptyList;
        loadStartTime = -1L;
        zzai = -1L;
        loadEndTime = -1L;
        zzak = -1L;
        zzal = -1L;
        zzam = -1L;
        zzan = -1L;
        renderStartTime = -1L;
        zzap = "";
        renderEndTime = -1L;
        zzav = -1L;
        zzaw = 1000;
        zzax = 1000;
        zzay = "";
        protoEntries = emptyList;
        sessionId = "";
        // reportMode defaults to 2 until setReportMode stores another code and sets bit 0x100 of
        // bitField2.
        reportMode = 2;
        extras = "";
    }

    /**
     * Stores the outcome's int code but, like setOutcome, sets no bit in any bit field.
     */
    public static void setThrowsValue(ClassDeclaration classDeclaration, TaskOutcome taskOutcome) {
        classDeclaration.throwsValue = taskOutcome.value;
    }

    public static void setOutcome(ClassDeclaration classDeclaration, TaskOutcome taskOutcome) {
        classDeclaration.outcome = taskOutcome.value;
    }

    public static void setProtectedName(ClassDeclaration classDeclaration, String str) {
        // getClass throws NullPointerException on null before the assignment, leaving the message
        // unchanged.
        str.getClass();
        classDeclaration.protectedName = str;
    }

    /**
     * Writes zzaw and bit 8 of bitField2. setFinalOutcome uses zzax and the next bit, 0x10.
     */
    public static void setExtraOutcome(ClassDeclaration classDeclaration, TaskOutcome taskOutcome) {
        classDeclaration.zzaw = taskOutcome.value;
        classDeclaration.bitField2 |= 8;
    }

    public static void setFinalOutcome(ClassDeclaration classDeclaration, TaskOutcome taskOutcome) {
        classDeclaration.zzax = taskOutcome.value;
        classDeclaration.bitField2 |= 0x10;
    }

    /**
     * Replaces the single options message, unlike addOptions, which appends to the zzaf list.
     */
    public static void setOptions(ClassDeclaration classDeclaration, ProtoOptions protoOptions) {
        protoOptions.getClass();
        classDeclaration.options = protoOptions;
        classDeclaration.bitField1 |= 0x40000;
    }

    /**
     * Appends without checking for duplicates: adding the same options twice stores it twice. No
     * bit is set.
     */
    public static void addOptions(ClassDeclaration classDeclaration, ProtoOptions protoOptions) {
        protoOptions.getClass();
        classDeclaration.ensureOptionsListMutable();
        classDeclaration.zzaf.add(protoOptions);
    }

    public static void setSourceId(ClassDeclaration classDeclaration, String str) {
        // The null check runs first, so the bit at 0x400000 is set only when the string is
        // actually stored.
        str.getClass();
        classDeclaration.bitField0 |= 0x400000;
        classDeclaration.sourceId = str;
    }

    /**
     * Like setProtectedName and setOptOut, this writes the field without marking any bit.
     */
    public static void setDeviceId(ClassDeclaration classDeclaration, String str) {
        str.getClass();
        classDeclaration.deviceId = str;
    }

    public static void setOptOut(ClassDeclaration classDeclaration, boolean optOut) {
        classDeclaration.optOut = optOut;
    }

    /** The kind of id that deviceId holds. */
    public static void setVolatileKind(ClassDeclaration classDeclaration, DeviceIdType kind) {
        // Stores the enum's int code, so deviceType holds the number and not the enum object.
        classDeclaration.deviceType = kind.value;
    }

    public static TaskOptions newInstance() {
        // Builders come from the registered default instance, not from a new one.
        return (TaskOptions) DEFAULT_INSTANCE.newBuilder();
    }

    public static void setVersion(ClassDeclaration classDeclaration, String str) {
        str.getClass();
        classDeclaration.bitField0 |= 0x1000000;
        classDeclaration.version = str;
    }

    public static void setPathOptions(ClassDeclaration classDeclaration, PathOptions pathOptions) {
        pathOptions.getClass();
        classDeclaration.zzag = pathOptions;
        classDeclaration.bitField1 |= 0x80000;
    }

    /**
     * Uses mask 0x10000000 in bitField1. setCategory uses the same mask value in bitField0, so the
     * two do not collide.
     */
    public static void setTag(ClassDeclaration classDeclaration, String str) {
        str.getClass();
        classDeclaration.bitField1 |= 0x10000000;
        classDeclaration.zzap = str;
    }

    public static void setName(ClassDeclaration classDeclaration, String str) {
        str.getClass();
        classDeclaration.bitField0 |= 1;
        classDeclaration.name = str;
    }

    public static void setCategory(ClassDeclaration classDeclaration, String str) {
        str.getClass();
        classDeclaration.bitField0 |= 0x10000000;
        classDeclaration.category = str;
    }

    /**
     * Mask 0x80 here is in bitField1, while setSessionId uses 0x80 in bitField2, so equal masks in
     * different words stay distinct.
     */
    public static void setMediationName(ClassDeclaration classDeclaration, String str) {
        str.getClass();
        classDeclaration.bitField1 |= 0x80;
        classDeclaration.mediationName = str;
    }

    public static void setPlacementName(ClassDeclaration classDeclaration, String str) {
        str.getClass();
        classDeclaration.bitField1 |= 0x100;
        classDeclaration.placementName = str;
    }

    public static void setSessionId(ClassDeclaration classDeclaration, String str) {
        str.getClass();
        classDeclaration.bitField2 |= 0x80;
        classDeclaration.sessionId = str;
    }

    public static void setPrimaryOutcome(ClassDeclaration classDeclaration, TaskOutcome taskOutcome) {
        classDeclaration.primaryOutcome = taskOutcome.value;
        classDeclaration.bitField1 |= 0x400;
    }

    public static void setSecondaryOutcome(ClassDeclaration classDeclaration, TaskOutcome taskOutcome) {
        classDeclaration.secondaryOutcome = taskOutcome.value;
        classDeclaration.bitField1 |= 0x800;
    }

    public static void setLabel(ClassDeclaration classDeclaration, String str) {
        str.getClass();
        classDeclaration.bitField0 |= 2;
        classDeclaration.label = str;
    }

    public static void setReportMode(ClassDeclaration classDeclaration, ReportMode mode) {
        classDeclaration.reportMode = mode.value;
        classDeclaration.bitField2 |= 0x100;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifts the selector by one. Method 1 returns byte 1, 3 the field table, 4 a new message,
        // 5 a new TaskOptions builder and 6 the default instance. Method 2 and any other value
        // return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2: {
                // One OutcomeVerifier instance is reused at every outcome position in the table
                // below.
                IntPredicate outcomeVerifier = OutcomeVerifier.INSTANCE;
                Object[] objects = new Object[]{
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "zzz", "", "", "", "", "", "", SignalVerifier.INSTANCE,
                        "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "zzaf", ProtoOptions.class, "", "",
                        "", "", "", outcomeVerifier, "", outcomeVerifier, "", "", "", "",
                        "zzab", "zzac", "zzad", outcomeVerifier, "zzag", "", "zzai", "", "zzak", "zzan",
                        "", "", "zzar", BooleanSignalCheck.INSTANCE, "zzas", StatusVerifier.INSTANCE, "zzap", "zzat", KindVerifier.INSTANCE, "",
                        "zzav", "zzal", "zzam", "zzaw", outcomeVerifier, "", "", "zzax", outcomeVerifier, "zzay",
                        "", ChaCha20Proto.class, ""};
                // The table mixes field-name strings, verifier instances and the element classes
                // ProtoOptions and ChaCha20Proto.
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ClassDeclaration();
            case 4:
                return new TaskOptions();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
