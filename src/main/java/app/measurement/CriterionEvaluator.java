/*
 * Evaluates audience filter criteria: numeric comparisons against values held as decimal strings
 * in Settings3, and string matches against a ConditionMatcher. Each static evaluator returns TRUE
 * or FALSE, or null when the settings are incomplete, not numeric or of an unknown type, so
 * callers can tell "no answer" from "false". negate keeps that null. Subclasses supply emptiness,
 * negation and the operator type through the abstract methods.
 */
package app.measurement;

import app.common.Preconditions;
import app.config.ComparisonType;
import app.config.ConditionMatcher;
import app.config.MatchType;
import app.config.Settings3;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class CriterionEvaluator {
  public final String attribute;
  public Long comparisonValue;
  public Boolean equalityResult;
  public final int operator;
  public Boolean cachedResult;
  public Long cachedValue;

  public abstract boolean isEmpty();

  public abstract boolean isNegated();

  public CriterionEvaluator(String filterName, int getOperatorType) {
    this.attribute = filterName;
    this.operator = getOperatorType;
  }

  /**
   * Flips bool when z is true and keeps it when z is false, so negate(TRUE, true) gives FALSE and
   * negate(FALSE, false) gives FALSE; a null bool passes through as null.
   */
  public static Boolean negate(Boolean bool, boolean z) {
    if (bool == null) {
      return null;
    }
    return Boolean.valueOf(bool.booleanValue() != z);
  }

  public static Boolean evaluateString(String str, Settings3 settings) {
    // The isNumeric pre-check rejects obvious non-numbers without throwing; the catch still covers
    // strings it accepts but BigDecimal cannot parse.
    if (!StringUtils.isNumeric(str)) {
      return null;
    }
    try {
      return evaluateNumeric(new BigDecimal(str), settings, 0.0d);
    } catch (NumberFormatException unused) {
      return null;
    }
  }

  /**
   * new BigDecimal(long) is exact, and the zero tolerance makes any equality test exact as well.
   */
  public static Boolean evaluateLong(long j, Settings3 settings) {
    try {
      return evaluateNumeric(new BigDecimal(j), settings, 0.0d);
    } catch (NumberFormatException unused) {
      return null;
    }
  }

  /**
   * Results come from BigDecimal.compareTo, so scale is ignored and 2.0 equals 2. Returns null
   * when presence bit 1 is clear, the type is unknown, a needed value bit is missing or a bound is
   * not numeric.
   */
  public static Boolean evaluateNumeric(BigDecimal value, Settings3 settings, double tolerance) {
    Preconditions.checkNotNull(settings);
    int presenceBits = settings.presenceBits;
    Boolean result = null;
    if ((presenceBits & 1) != 0 && settings.getComparisonType() != ComparisonType.UNKNOWN_COMPARISON_TYPE) {
      if (settings.getComparisonType() == ComparisonType.BETWEEN) {
        // BETWEEN needs both bounds, flags 8 and 0x10; every other type needs the single value
        // flag 4.
        if ((settings.presenceBits & 8) == 0 || (settings.presenceBits & 0x10) == 0) {
          return null;
        }
      } else if ((settings.presenceBits & 4) == 0) {
        return null;
      }
      ComparisonType comparisonType = settings.getComparisonType();
      BigDecimal upperBound;
      BigDecimal lowerBound;
      BigDecimal target;
      if (settings.getComparisonType() == ComparisonType.BETWEEN) {
        if (!StringUtils.isNumeric(settings.minComparisonValue)
            || !StringUtils.isNumeric(settings.maxComparisonValue)) {
          return null;
        }
        try {
          lowerBound = new BigDecimal(settings.minComparisonValue);
          upperBound = new BigDecimal(settings.maxComparisonValue);
          target = null;
        } catch (NumberFormatException unused) {
          return null;
        }
      } else {
        if (!StringUtils.isNumeric(settings.comparisonValue)) {
          return null;
        }
        try {
          target = new BigDecimal(settings.comparisonValue);
          lowerBound = null;
          upperBound = null;
        } catch (NumberFormatException unused) {
          return null;
        }
      }
      if (comparisonType == ComparisonType.BETWEEN ? lowerBound != null : target != null) {
        int ordinal = comparisonType.ordinal();
        // Ordinal 1 tests value < target, 2 tests value > target, 3 tests equality and 4 the
        // inclusive range; any other ordinal leaves result null.
        if (ordinal != 1) {
          if (ordinal != 2) {
            if (ordinal != 3) {
              if (ordinal == 4 && lowerBound != null) {
                // Both ends are inclusive: with bounds 5 and 10, the values 5 and 10 give TRUE and
                // 10.01 gives FALSE.
                result = Boolean.valueOf(!(value.compareTo(lowerBound) < 0 || value.compareTo(upperBound) > 0));
              }
            } else if (target != null) {
              // A nonzero tolerance accepts the open interval of 2 × tolerance on each side:
              // target 10 with tolerance 0.5 gives TRUE for 9.5 and FALSE for exactly 9 or 11.
              if (tolerance != 0.0d) {
                result = Boolean.valueOf(
                    !(value.compareTo(target.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) <= 0
                        || value.compareTo(target.add(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) >= 0));
              } else {
                result = Boolean.valueOf(value.compareTo(target) == 0);
              }
            }
          } else if (target != null) {
            return Boolean.valueOf(value.compareTo(target) > 0);
          }
        } else if (target != null) {
          return Boolean.valueOf(value.compareTo(target) < 0);
        }
      }
      return result;
    }
    return null;
  }

  /**
   * Returns null for a null input, an unset or unknown match type, an IN_LIST with no values,
   * another type without a match value, or an invalid regular expression.
   */
  public static Boolean evaluateStringMatch(String str, ConditionMatcher matcher, AnalyticsLogger logger) {
    MatchType regexpType = MatchType.REGEXP;
    Preconditions.checkNotNull(matcher);
    Boolean result = null;
    if (str == null) {
      return null;
    }
    if ((matcher.bitField0_ & 1) != 0 && matcher.getMatchType() != MatchType.UNKNOWN_MATCH_TYPE) {
      if (matcher.getMatchType() == MatchType.IN_LIST) {
        if (matcher.getMatchValuesCount() == 0) {
          return null;
        }
      } else if ((matcher.bitField0_ & 2) == 0) {
        return null;
      }
      MatchType matchType = matcher.getMatchType();
      // The matcher's negated field serves as the case-sensitivity switch here. When it is false,
      // the expression, list and input are upper-cased with Locale.ENGLISH, so the outcome does
      // not depend on the default locale.
      boolean caseSensitive = matcher.negated;
      String expression;
      // REGEXP keeps its pattern unchanged and relies on the compile flags instead; IN_LIST uses
      // the list, not the expression.
      if (!caseSensitive && matchType != regexpType && matchType != MatchType.IN_LIST) {
        expression = matcher.matchValue.toUpperCase(Locale.ENGLISH);
      } else {
        expression = matcher.matchValue;
      }
      List<String> list;
      if (matcher.getMatchValuesCount() == 0) {
        list = null;
      } else {
        list = matcher.matchValues;
        if (!caseSensitive) {
          ArrayList<String> upperCased = new ArrayList<>(list.size());
          for (String item : list) {
            upperCased.add(item.toUpperCase(Locale.ENGLISH));
          }
          list = Collections.unmodifiableList(upperCased);
        }
      }
      String regex;
      if (matchType == regexpType) {
        regex = expression;
      } else {
        regex = null;
      }
      if (matchType == MatchType.IN_LIST ? list != null && list.size() != 0 : expression != null) {
        // The input is upper-cased to match the upper-cased expression or list; REGEXP input is
        // left as is.
        if (!caseSensitive && matchType != regexpType) {
          str = str.toUpperCase(Locale.ENGLISH);
        }
        // Case 1 is a full-string regex match, 2 a prefix, 3 a suffix, 4 a substring, 5 exact
        // equality and 6 list membership.
        switch (matchType.ordinal()) {
          case 1:
            if (regex == null) {
              break;
            }
            try {
              // 66 = CASE_INSENSITIVE | UNICODE_CASE
              result = Boolean.valueOf(Pattern.compile(regex, !caseSensitive ? 66 : 0).matcher(str).matches());
            } catch (PatternSyntaxException unused) {
              // A bad pattern is logged when a logger is given, and result stays null.
              if (logger != null) {
                logger.errorLogger.log("Invalid regular expression in REGEXP audience filter. expression",
                    regex);
              }
            }
            break;
          case 2:
            result = Boolean.valueOf(str.startsWith(expression));
            break;
          case 3:
            result = Boolean.valueOf(str.endsWith(expression));
            break;
          case 4:
            result = Boolean.valueOf(str.contains(expression));
            break;
          case 5:
            result = Boolean.valueOf(str.equals(expression));
            break;
          case 6:
            if (list == null) {
              break;
            }
            result = Boolean.valueOf(list.contains(str));
            break;
          default:
            break;
        }
      }
    }
    return result;
  }

  public abstract int getOperatorType();
}
