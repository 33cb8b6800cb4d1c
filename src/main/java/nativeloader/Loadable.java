/*
 * Marker interface with no members, implemented here by NativeLibrary.
 */
package nativeloader;

public interface Loadable {

}
