/*
 * A generated message whose static setters keep each field and its presence bit in step. Builders
 * and the runtime reach it through dynamicMethod, which hands out the schema description, new
 * instances, builders and the shared default. Text setters reject null before touching a bit.
 * Clear methods restore the default value. List mutators first swap a list that reports itself
 * immutable for one from growList.
 */
package app.config;

/** A batch of entries with the app and device values that go with them, as FlagsBuilder sets them. The presence bits are those that FlagsBuilder names; the other fields take the free bits, and the fields are numbered in the order declared here. */
public final class Flags extends GeneratedMessage<Flags, FlagsBuilder> implements InstanceFactory {
    /**
     * Shared default instance, registered in DEFAULT_INSTANCES at class load; the clear methods
     * read their reset values from it.
     */
    public static final Flags DEFAULT_INSTANCE;
    /**
     * Presence bits of the first 32 single-value fields, primary at bit 0 through hidden at bit
     * 31; bitField1 takes the rest from locale at bit 0. For example, label is the ninth of these
     * fields, so its bit is 8, the 0x100 that setLabel sets.
     */
    public int bitField0;
    public int bitField1;
    /**
     * Starts as the shared empty list; addEntry and setEntry replace it with a growable list
     * before their first change.
     */
    public ProtoList<AppInfo> entries = (ProtoList<AppInfo>) (ProtoList) ProtoArrayList.EMPTY;
    public int primary;
    public long timestamp;
    public long limit;
    public long offset;
    public long base;
    public long maxSize;
    public String platform = "";
    public int kind;
    public String label = "";
    public String source = "";
    public int revision;
    public String owner = "";
    public String group = "";
    public String hostName = "";
    public long applicationTag;
    public long versionCode;
    public int count;
    public boolean enabled;
    public String root = "";
    public long sizeBytes;
    public int mode;
    public String digest = "";
    public String prefix = "";
    public boolean active;
    public String suffix = "";
    public int priority;
    public String fileName = "";
    public String language = "";
    public int level;
    public long version;
    public long delayMillis;
    public boolean hidden;
    public String locale = "";
    public int generation;
    public String signature = "";
    public String namespace = "";
    public long sizeHint;
    public long cacheAge;
    public String company = "";
    public int build;
    public String title = "";
    public String key = "";
    public String note = "";
    public String flags = "";
    public ProtoList<Tag> tags = (ProtoList<Tag>) (ProtoList) ProtoArrayList.EMPTY;
    /**
     * Starts as IntArrayList.EMPTY, which is made immutable at class load, so a mutable list must
     * take its place before any value is added.
     */
    public IntegerProvider sizes = IntArrayList.EMPTY;
    public ProtoList<Rule> rules = (ProtoList<Rule>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        Flags message = new Flags();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(Flags.class, message);
    }

    /** The type id that {@link FlagsBuilder#readTypeId()} reads. */
    public static final int TYPE_ID = 0;

    /**
     * value.getClass() throws NullPointerException on null before the bit is set, so a failed call
     * leaves both the field and its bit unchanged. Each text setter below uses the same guard.
     */
    public static void setLabel(Flags flags, String value) {
        value.getClass();
        flags.bitField0 |= 0x100;
        flags.label = value;
    }

    public static void setSource(Flags flags, String value) {
        value.getClass();
        flags.bitField0 |= 0x200;
        flags.source = value;
    }

    public static void setOwner(Flags flags, String value) {
        value.getClass();
        flags.bitField0 |= 0x800;
        flags.owner = value;
    }

    public static void setGroup(Flags flags, String value) {
        value.getClass();
        flags.bitField0 |= 0x1000;
        flags.group = value;
    }

    public static void setHostName(Flags flags, String value) {
        value.getClass();
        flags.bitField0 |= 0x2000;
        flags.hostName = value;
    }

    public static void setPrefix(Flags flags, String value) {
        value.getClass();
        // prefix is the 23rd single-value field, so it takes bit 22, which is 0x400000.
        flags.bitField0 |= 0x400000;
        flags.prefix = value;
    }

    public static void setSuffix(Flags flags, String value) {
        value.getClass();
        flags.bitField0 |= 0x1000000;
        flags.suffix = value;
    }

    public static void setFileName(Flags flags, String value) {
        value.getClass();
        flags.bitField0 |= 0x4000000;
        flags.fileName = value;
    }

    public static void setLanguage(Flags flags, String value) {
        value.getClass();
        flags.bitField0 |= 0x8000000;
        flags.language = value;
    }

    public static void setLocale(Flags flags, String value) {
        value.getClass();
        // locale is the first field past bit 31, so its bit is 0x1 of bitField1, not of bitField0.
        flags.bitField1 |= 0x1;
        flags.locale = value;
    }

    public static void setSignature(Flags flags, String value) {
        value.getClass();
        flags.bitField1 |= 0x4;
        flags.signature = value;
    }

    public static void setNamespace(Flags flags, String value) {
        value.getClass();
        flags.bitField1 |= 0x8;
        flags.namespace = value;
    }

    public static void setCompany(Flags flags, String value) {
        value.getClass();
        flags.bitField1 |= 0x40;
        flags.company = value;
    }

    public static void setFlags(Flags flags, String value) {
        value.getClass();
        flags.bitField1 |= 0x800;
        flags.flags = value;
    }

    /**
     * Drops the presence bit and puts back the default instance's value, so the field reads as if
     * it was never set.
     */
    public static void clearSource(Flags flags) {
        flags.bitField0 &= ~0x200;
        flags.source = DEFAULT_INSTANCE.source;
    }

    /**
     * Same as clearSource, but for a field whose bit lives in bitField1.
     */
    public static void clearFlags(Flags flags) {
        flags.bitField1 &= ~0x800;
        flags.flags = DEFAULT_INSTANCE.flags;
    }

    /**
     * Numeric setters need no null guard. kind is the eighth single-value field, so its bit is
     * 0x80 of bitField0.
     */
    public static void setKind(Flags flags, int value) {
        flags.bitField0 |= 0x80;
        flags.kind = value;
    }

    /**
     * build is the seventh field after hidden, so it takes 0x80, but of bitField1.
     */
    public static void setBuild(Flags flags, int value) {
        flags.bitField1 |= 0x80;
        flags.build = value;
    }

    public static void setEntry(Flags flags, int index, AppInfo value) {
        value.getClass();
        ProtoList<AppInfo> list = flags.entries;
        // Guards against writing into a list that reports itself immutable, such as the one the
        // field starts with. The list from growList replaces it and takes the change.
        if (!list.isMutable()) {
            flags.entries = GeneratedMessage.growList(list);
        }
        flags.entries.set(index, value);
    }

    public static void addEntry(Flags flags, AppInfo value) {
        value.getClass();
        ProtoList<AppInfo> list = flags.entries;
        // Same copy-before-change step as setEntry, so appending never changes a list that another
        // message may share.
        if (!list.isMutable()) {
            flags.entries = GeneratedMessage.growList(list);
        }
        flags.entries.add(value);
    }

    public static void setRule(Flags flags, int index, Rule value) {
        value.getClass();
        ProtoList<Rule> list = flags.rules;
        // rules follows the same rule as entries: make the list mutable first, then set the
        // element.
        if (!list.isMutable()) {
            flags.rules = GeneratedMessage.growList(list);
        }
        flags.rules.set(index, value);
    }

    public static void addRule(Flags flags, Rule value) {
        value.getClass();
        ProtoList<Rule> list = flags.rules;
        if (!list.isMutable()) {
            flags.rules = GeneratedMessage.growList(list);
        }
        flags.rules.add(value);
    }

    /**
     * Makes the list mutable first, then lets GeneratedMessage.addAll append every element of
     * values to it.
     */
    public static void addAllRules(Flags flags, Iterable<? extends Rule> values) {
        ProtoList<Rule> list = flags.rules;
        if (!list.isMutable()) {
            flags.rules = GeneratedMessage.growList(list);
        }
        GeneratedMessage.addAll(values, flags.rules);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 (case 0) answers 1, so GeneratedBuilder.build() skips the schema check. Method
        // 3 gives the schema description; its object list names fields in declaration order, with
        // each message list's element class right after it. Method 2 and unknown numbers fall to
        // null.
        switch (method - 1) {
            case 0: return (byte) 1;
            // field numbers: entries = 1, primary = 2, timestamp = 3, limit = 4, offset = 5, base = 6, maxSize = 7, platform = 8, kind = 9, label = 10, source = 11, revision = 12, owner = 13, group = 14, hostName = 15, applicationTag = 16, versionCode = 17, count = 18, enabled = 19, root = 20, sizeBytes = 21, mode = 22, digest = 23, prefix = 24, active = 25, suffix = 26, priority = 27, fileName = 28, language = 29, level = 30, version = 31, delayMillis = 32, hidden = 33, locale = 34, generation = 35, signature = 36, namespace = 37, sizeHint = 38, cacheAge = 39, company = 40, build = 41, title = 42, key = 43, note = 44, flags = 45, tags = 46, sizes = 47, rules = 48
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\60\0\2\1\60\60\0\3\0\1\33\2\u1004\0\3\u1002\1\4\u1002\2\5\u1002\3\6\u1002\4\7\u1002\5\10\u1008\6\11\u1004\7\12\u1008\10\13\u1008\11\14\u1004\12\15\u1008\13\16\u1008\14\17\u1008\15\20\u1002\16\21\u1002\17\22\u1004\20\23\u1007\21\24\u1008\22\25\u1002\23\26\u1004\24\27\u1008\25\30\u1008\26\31\u1007\27\32\u1008\30\33\u1004\31\34\u1008\32\35\u1008\33\36\u1004\34\37\u1002\35\40\u1002\36\41\u1007\37\42\u1008\40\43\u1004\41\44\u1008\42\45\u1008\43\46\u1002\44\47\u1002\45\50\u1008\46\51\u1004\47\52\u1008\50\53\u1008\51\54\u1008\52\55\u1008\53\56\33\57\26\60\33",
                    new Object[] {"bitField0", "bitField1", "entries", AppInfo.class, "primary", "timestamp", "limit", "offset", "base", "maxSize", "platform", "kind", "label", "source", "revision", "owner", "group", "hostName", "applicationTag", "versionCode", "count", "enabled", "root", "sizeBytes", "mode", "digest", "prefix", "active", "suffix", "priority", "fileName", "language", "level", "version", "delayMillis", "hidden", "locale", "generation", "signature", "namespace", "sizeHint", "cacheAge", "company", "build", "title", "key", "note", "flags", "tags", Tag.class, "sizes", "rules", Rule.class});
            // Method 4 gives a fresh mutable message; GeneratedBuilder and FieldInfos.LITE call it
            // to get new instances.
            case 3: return new Flags();
            case 4: return new FlagsBuilder();
            // Method 6 returns the shared instance itself, not a copy.
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
