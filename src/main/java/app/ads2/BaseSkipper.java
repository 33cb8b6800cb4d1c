package app.ads2;

import java.nio.ByteBuffer;

/** A named way of passing over the bytes left in a buffer (StringBufferSkipper skips them all). */
public abstract class BaseSkipper {
    public final String name;

    public BaseSkipper(String name) {
        this.name = name;
    }

    public abstract void skipBytes(ByteBuffer byteBuffer);
}
