/*
 * Exposes a type's default message instance as a SerializableMessage.
 */
package app.ads2;

public interface ResponseSource {
    SerializableMessage getDefaultInstanceForType();
}
