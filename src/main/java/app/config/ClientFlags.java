/*
 * Two boolean client switches; PixieFlags fixes the first at true and reads the second from a
 * flag.
 */
package app.config;

public interface ClientFlags {
    boolean isClientEnabled();

    boolean isClientDevEnabled();
}
