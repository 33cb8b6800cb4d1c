/*
 * Holds two related strings, first and second, without any checks.
 */
package model;

public class TextPair {
    public String first;
    public String second;
}
