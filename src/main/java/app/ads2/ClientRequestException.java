/*
 * Subtype of ClientException that has only the default constructor and carries no message.
 */
package app.ads2;

public final class ClientRequestException extends ClientException {
}
