package app.ads2;

import java.nio.ByteBuffer;

/** A box of an MP4-style stream: its four-character type and the parsing of its content. */
public abstract class AtomBox {
    public final String type;

    public AtomBox(String type) {
        this.type = type;
    }

    public abstract void parseContent(ByteBuffer content);
}
