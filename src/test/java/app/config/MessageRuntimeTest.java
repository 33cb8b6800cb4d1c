package app.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

/** Messages built with their builders, written with ProtoWriter and read back by their schema. */
public class MessageRuntimeTest {
    /** A message with a described schema (test message): name = 1, id = 2 (sint64), tags = 3, child = 4. */
    public static final class Point extends GeneratedMessage<Point, PointBuilder> {
        static final Point DEFAULT_INSTANCE = new Point();
        // proto2; 4 fields, 1 has-bit word, numbers 1..4, 1 list; then number, type (+0x1000 has-bit), has-bit
        static final String INFO = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000"
                + "\u0001\u1008\u0000\u0002\u1010\u0001\u0003\u001a\u0004\u1009\u0002";

        static {
            DEFAULT_INSTANCES.put(Point.class, DEFAULT_INSTANCE);
        }

        public int bitField0_;
        public String name = "";
        public long id;
        public ProtoList<String> tags = (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY;
        public Point child;

        @Override
        public Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (method) {
                case 1: return (byte) 1;
                case 3: return new RawMessageInfo(DEFAULT_INSTANCE, INFO,
                        new Object[] {"bitField0_", "name", "id", "tags", "child"});
                case 4: return new Point();
                case 5: return new PointBuilder();
                case 6: return DEFAULT_INSTANCE;
                default: return null;
            }
        }
    }

    /** The builder of the test message. */
    public static final class PointBuilder extends GeneratedBuilder<Point, PointBuilder> {
        PointBuilder() {
            super(Point.DEFAULT_INSTANCE);
        }

        PointBuilder set(String name, long id, String tag, Point child) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            instance.bitField0_ |= 3 | (child != null ? 4 : 0);
            instance.name = name;
            instance.id = id;
            if (!instance.tags.isMutable()) {
                instance.tags = GeneratedMessage.growList(instance.tags);
            }
            instance.tags.add(tag);
            instance.child = child;
            return this;
        }
    }

    private static byte[] write(GeneratedMessage<?, ?> message) throws IOException {
        byte[] bytes = new byte[message.getSerializedSize()];
        ProtoWriter output = ProtoWriter.newInstance(bytes);
        message.writeTo(output);
        output.checkNoSpaceLeft();
        return bytes;
    }

    @Test
    public void builtMessageIsWrittenAndReadBack() throws IOException {
        Point inner = new PointBuilder().set("in", 1, "x", null).build();
        Point point = ((PointBuilder) Point.DEFAULT_INSTANCE.createBuilder()).set("pt", -2, "y", inner).build();

        byte[] bytes = write(point);

        assertArrayEquals(new byte[] {10, 2, 'p', 't', 16, 3, 26, 1, 'y', 34, 9,
                10, 2, 'i', 'n', 16, 2, 26, 1, 'x'}, bytes);
        Point read = new Point();
        MessageSchema2 schema = SchemaRegistry.DEFAULT.schemaFor(Point.class);
        schema.parseFrom(read, bytes, 0, bytes.length, new MessageWriter(ExtensionRegistryLite.getInstance()));
        assertEquals(point, read);
        assertEquals(point.hashCode(), read.hashCode());
        assertEquals(-2L, read.id);
        assertEquals("in", read.child.name);
    }

    @Test
    public void builderCopiesBeforeChangingABuiltMessage() {
        PointBuilder builder = new PointBuilder().set("a", 1, "t1", null);
        Point first = builder.build();

        Point second = builder.set("b", 2, "t2", null).build();

        assertNotSame(first, second);
        assertEquals("a", first.name);
        assertEquals(1, first.tags.size());
        assertFalse(first.tags.isMutable());
        assertEquals(2, second.tags.size());
        assertSame(second, builder.buildPartial());
        assertFalse(first.equals(second));
        Point merged = ((PointBuilder) first.toBuilder()).mergeFrom(second).build();
        assertEquals("b", merged.name);
        assertEquals(3, merged.tags.size());
    }

    @Test
    public void unknownFieldsAreKeptAndBadInputFails() throws IOException {
        MessageSchema2 schema = SchemaRegistry.DEFAULT.schemaFor(Point.class);
        MessageWriter registers = new MessageWriter(ExtensionRegistryLite.getInstance());
        byte[] unknown = {(byte) 0xA8, 0x01, 0x07, 10, 1, 'n'};
        Point read = new Point();

        schema.parseFrom(read, unknown, 0, unknown.length, registers);

        assertEquals("n", read.name);
        // Unknown fields are written after the known ones.
        assertArrayEquals(new byte[] {10, 1, 'n', (byte) 0xA8, 0x01, 0x07}, write(read));
        assertThrows(ConfigParseException.class,
                () -> schema.parseFrom(new Point(), new byte[] {10, 5, 'a'}, 0, 3, registers));
        assertThrows(InvalidWireTypeException.class,
                () -> schema.parseFrom(new Point(), new byte[] {(byte) 0xAF, 0x01}, 0, 2, registers));
    }

    @Test
    public void codedOutputSizesAndLimits() throws IOException {
        assertEquals(10, ProtoWriter.computeUInt32SizeNoTag(-1));
        assertEquals(2, ProtoWriter.computeVarintSize(300));
        assertEquals(7, ProtoWriter.computeStringSize("h\u00e9\u20ac"));
        byte[] bytes = new byte[2];
        ProtoWriter output = ProtoWriter.newInstance(bytes);
        output.writeUInt32NoTag(300);
        assertArrayEquals(new byte[] {(byte) 0xAC, 0x02}, bytes);
        assertThrows(IOException.class, () -> output.writeRawByte((byte) 1));
        assertThrows(IllegalStateException.class, () -> ProtoWriter.newInstance(new byte[1]).checkNoSpaceLeft());
    }

    @Test
    public void referrerBuilderSetsFieldsAndPresenceBits() {
        ReferrerBuilder builder = AppInfo.newBuilder().setReferrerUrl("app").setClickTime(5L).setInstallTime(9L);

        AppInfo info = builder.instance;
        assertEquals("app", info.getPackageName());
        assertEquals(1 | 2 | 8, info.flags);
        assertEquals(9L, info.endTime);
        assertTrue(AppInfo.DEFAULT_INSTANCE.getPackageName().isEmpty());
    }

    @Test
    public void containerMessageWritesOnlyItsSetFields() throws IOException {
        ContainerBuilder builder = new ContainerBuilder();
        builder.instance.bitField |= 1;
        builder.instance.index = 3;
        builder.instance.timestamp = 99L;

        assertArrayEquals(new byte[] {8, 3}, write(builder.build()));
    }

    @Test
    public void addAllRejectsNullsAndKeepsTheListAsItWas() {
        ProtoList<String> list = (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY.mutableCopyWithCapacity(4);
        list.add("a");

        assertThrows(NullPointerException.class, () -> ListUtil.addAll(java.util.Arrays.asList("b", null), list));
        assertEquals(java.util.Collections.singletonList("a"), list);
    }

    @Test
    public void messageWithoutDescribedFieldsKeepsWhatItReads() throws IOException {
        byte[] bytes = {8, (byte) 0x96, 0x01, 18, 2, 'h', 'i', 29, 1, 2, 3, 4};
        Item item = new Item();

        SchemaRegistry.DEFAULT.schemaFor(Item.class).parseFrom(item, bytes, 0, bytes.length,
                new MessageWriter(ExtensionRegistryLite.getInstance()));

        assertEquals(3, item.unknownFields.count);
        assertArrayEquals(bytes, write(item));
        assertFalse(item.equals(Item.DEFAULT_INSTANCE));
    }

    @Test
    public void numberFilterNamesItsComparison() {
        Settings3Builder builder = new Settings3Builder();
        builder.instance.comparisonType = 4;
        assertSame(ComparisonType.BETWEEN, builder.build().getComparisonType());
        assertSame(ComparisonType.UNKNOWN_COMPARISON_TYPE, new Settings3Builder().instance.getComparisonType());
    }

    @Test
    public void flagsBuiltWithTheirBuilderAreWrittenAndReadBack() throws IOException {
        RuleBuilder rule = new RuleBuilder();
        rule.instance.bitField0 |= 1;
        rule.instance.timestampMillis = 3_600_000L;
        FlagsBuilder builder = new FlagsBuilder().setTimestamp(7L).setLabel("batch").setPlatform()
                .setBase(5L).clearBase().addRule(rule).addAllSizes(java.util.Arrays.asList(1, 2, -3));
        Flags flags = builder.build();
        builder.setVersionCode();

        assertEquals(2 | 0x40 | 0x100, flags.bitField0);
        assertEquals(0L, flags.versionCode);
        assertEquals(42004L, builder.instance.versionCode);
        assertEquals(1, builder.getRulesCount());
        byte[] bytes = write(flags);
        Flags read = new Flags();
        SchemaRegistry.DEFAULT.schemaFor(Flags.class).parseFrom(read, bytes, 0, bytes.length,
                new MessageWriter(ExtensionRegistryLite.getInstance()));
        assertEquals(flags, read);
        assertEquals(java.util.Arrays.asList(1, 2, -3), read.sizes);
        assertEquals(3_600_000L, read.rules.get(0).timestampMillis);
        assertEquals(rule.build().getSerializedSize(), read.rules.get(0).getSize());

        ConfigMessageBuilder properties = UserPropertyMessage.newBuilder().addExtension(builder);
        assertEquals(42004L, properties.getExtension().versionCode);
        assertThrows(NullPointerException.class, () -> new FlagsBuilder().setLabel(null));
    }
}
