package app.config;

/**
 * Event message with a name, a label, numeric values and nested items.
 */
public final class EventMessage2
    extends GeneratedMessage<EventMessage2, EventBuilder>
    implements InstanceFactory {
  /** Default instance for {@link EventMessage2}. */
  public static final EventMessage2 DEFAULT_INSTANCE = new EventMessage2();

  /** Bit fields for the message values. */
  public int bits;
  /** Event time */
  public long timestamp;
  /** Ratio value */
  public float ratio;
  /** Number value */
  public double value;
  /** Event name */
  public String name;
  /** Record label */
  public String label;
  /** Group items */
  public ProtoList<EventMessage2> items;

  /** Bit constants for the message values. */
  private static final int NAME_BIT = 1;
  private static final int LABEL_BIT = 2;
  private static final int TIMESTAMP_BIT = 4;
  private static final int VALUE_BIT = 16;

  static {
    DEFAULT_INSTANCES.put(EventMessage2.class, DEFAULT_INSTANCE);
  }

  public EventMessage2() {
    name = "";
    label = "";
    items = (ProtoList<EventMessage2>) (ProtoList) ProtoArrayList.EMPTY;
  }

  /** Adds {@code value} to the items of {@code message}. */
  public static void addItem(EventMessage2 message, EventMessage2 value) {
    value.getClass();
    ProtoList<EventMessage2> items = message.items;
    if (!items.isMutable()) {
      message.items = GeneratedMessage.growList(items);
    }
    message.items.add(value);
  }

  /** Removes all items of {@code message}. */
  public static void clearItems(EventMessage2 message) {
    message.items = (ProtoList<EventMessage2>) (ProtoList) ProtoArrayList.EMPTY;
  }

  /**
   * Returns an event builder.
   */
  public static EventBuilder newBuilder() {
    return (EventBuilder) DEFAULT_INSTANCE.newBuilderForType();
  }

  public static void setName(EventMessage2 message, String value) {
    value.getClass();
    message.bits |= NAME_BIT;
    message.name = value;
  }

  public static void setLabel(EventMessage2 message, String value) {
    value.getClass();
    message.bits |= LABEL_BIT;
    message.label = value;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
    // 0: initialized flag, 2: message info, 3: new instance, 4: new builder, 5: default instance
    int method = methodToInvoke - 1;
    switch (method) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects =
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              EventMessage2.class,
            };
        String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new EventMessage2();
      }
      case 4: {
        return new EventBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }

  /**
   * Number of items.
   */
  public final int getItemCount() {
    return items.size();
  }

  /**
   * Returns true if this message contains a timestamp field.
   */
  public final boolean hasTimestamp() {
    return (bits & TIMESTAMP_BIT) != 0;
  }

  /**
   * Returns the timestamp field's value.
   */
  public final long getTimestamp() {
    return timestamp;
  }

  /**
   * Returns true if this message contains a value field.
   */
  public final boolean hasValue() {
    return (bits & VALUE_BIT) != 0;
  }

  /**
   * Returns the name field's value.
   */
  public final String getName() {
    return name;
  }

  /**
   * Returns true if this message contains a label field.
   */
  public final boolean hasLabel() {
    return (bits & LABEL_BIT) != 0;
  }

  /**
   * Returns the label field's value.
   */
  public final String getLabel() {
    return label;
  }
}
