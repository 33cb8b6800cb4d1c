/*
 * A protobuf-style list whose elements are Integer values.
 */
package app.ads2;

public interface IntegerValue extends ProtoList<Integer> {}
