/*
 * Config parse error signalling a tag with an unusable wire type.
 */
package app.config;

public final class InvalidWireTypeException extends ConfigParseException {
  public InvalidWireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}
