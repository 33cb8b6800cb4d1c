/*
 * Declares one setter that switches an implementation on or off.
 */
package app.ads2;

public interface Toggleable {
    void setEnabled(boolean enabled);
}
