package app.ads2;

import java.util.List;

/**
 * A list field of strings that may hold each element as raw UTF-8 bytes until it is read as a
 * string: getRaw gives the element as held, addBytes adds bytes undecoded.
 */
public interface LazyStrings extends ProtoList {
    Object getRaw(int index);

    void addBytes(ByteString bytes);

    List<?> asUnmodifiableList();

    LazyStrings asUnmodifiable();
}
