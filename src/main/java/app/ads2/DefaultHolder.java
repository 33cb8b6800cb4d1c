/*
 * Holds one shared DEFAULT, an AdsConnection created at interface initialization.
 */
package app.ads2;

public interface DefaultHolder {

    DefaultHolder DEFAULT = new AdsConnection();

}
