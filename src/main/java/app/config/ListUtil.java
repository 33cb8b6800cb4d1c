package app.config;

import java.io.IOException;

/**
 * The base of every message: its serialized size and form, its builders and the memoized hash
 * code that {@link GeneratedMessage#hashCode()} keeps.
 */
public abstract class ListUtil<MessageType, BuilderType> implements MessageInfo2 {
    /** 0 until the hash code is computed. */
    public int memoizedHashCode = 0;

    /** The number of bytes that {@link #writeTo} writes. */
    public abstract int getSerializedSize();

    public abstract void writeTo(ProtoWriter output) throws IOException;

    /** A new builder of this message's type. */
    public abstract BuilderBase createBuilder();

    /** A new builder that starts with this message's values. */
    public abstract BuilderBase tryToBuilder();
}
