/*
 * Describes a message type through its wire-format flag, its default instance and its syntax
 * number.
 */
package app.config;

public interface MessageInfo {
    boolean isMessageSetWireFormat();
    MessageInfo2 getDefaultInstance();
    int getSyntax();
}
