/*
 * Flag contract with two boolean queries and one long value.
 */
package app.config;

public interface ServiceFlags {
    boolean isFlagEnabled();

    boolean isEnabled();
    long getLongValue();
}
