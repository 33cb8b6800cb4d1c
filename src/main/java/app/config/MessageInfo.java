package app.config;

public interface MessageInfo {
    boolean isMessageSetWireFormat();
    ProtoMessage getDefaultInstance();
    int getSyntax();
}
