/*
 * Single-method contract for a yes-or-no setting, implemented by flag-backed classes such as
 * RejectBlankUserIdFlag.
 */
package app.config;

public interface BooleanCheck {
    boolean isEnabled();
}
