/*
 * Shared flag interface with two boolean checks and one long value, handed out through
 * AppFlagsHolder.
 */
package app.config;

public interface FlagHolder {
    boolean isHolderEnabled();

    boolean isHolderSecondaryEnabled();
    long getLongValue();
}
