/*
 * Generated message holding a match type number, a negation bit, one match value and a list of
 * match values. The static block registers the default instance under this class when the class
 * loads.
 */
package app.config;

/**
 * Generated message describing how a value is matched.
 */
public final class ConditionMatcher
    extends GeneratedMessage<ConditionMatcher, UserPropertyBuilder>
    implements InstanceFactory {
  public static final ConditionMatcher DEFAULT_INSTANCE = new ConditionMatcher();
  public int bitField0_;
  public int matchTypeValue;
  public boolean negated;
  public ProtoList<String> matchValues =
          (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY;
  public String matchValue = "";

  static {
    GeneratedMessage.DEFAULT_INSTANCES.put(ConditionMatcher.class, DEFAULT_INSTANCE);
  }

  /** Handles the generated-message operation selected by {@code method}. */
  @Override
  public Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The switch is shifted by one, so method 1 returns the byte 1, 3 the schema info, 4 a new
    // message, 5 a new builder and 6 the default instance; method 2 and all others return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = {"", "", EnumValidator.INSTANCE, "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new ConditionMatcher();
      case 4:
        return new UserPropertyBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public MatchType getMatchType() {
    // A number with no matching constant falls back to UNKNOWN_MATCH_TYPE, so this getter never
    // returns null.
    MatchType matchType = MatchType.forNumber(matchTypeValue);
    return matchType == null ? MatchType.UNKNOWN_MATCH_TYPE : matchType;
  }

  public int getMatchValuesCount() {
    return matchValues.size();
  }
}
