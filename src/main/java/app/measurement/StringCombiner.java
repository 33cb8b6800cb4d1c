/*
 * Single-method contract that combines two strings into one result.
 */
package app.measurement;

public interface StringCombiner {
  String combine(String str, String str2);
}
