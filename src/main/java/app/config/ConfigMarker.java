/*
 * Empty marker interface; implementers get no methods to provide.
 */
package app.config;

public interface ConfigMarker {

}
