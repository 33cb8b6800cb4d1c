/*
 * Holds one shared SerializerImpl created when this class is initialized.
 */
package app.ads2;

public final class SerializerHolder {
	public static final SerializerImpl INSTANCE = new SerializerImpl();
}
