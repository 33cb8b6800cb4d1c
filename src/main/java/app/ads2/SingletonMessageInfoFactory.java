/*
 * Class filter for ProtoMessage5 types that resolves a message class to its info by calling
 * dynamicMethod with code 3 on the class's default instance.
 */
package app.ads2;

public final class SingletonMessageInfoFactory implements ClassFilter {
	public static final SingletonMessageInfoFactory INSTANCE = new SingletonMessageInfoFactory();
	
	@Override
	public boolean accepts(Class<?> clazz) {
		return ProtoMessage5.class.isAssignableFrom(clazz);
	}
	
	@Override
	public AdSessionState resolve(Class<?> clazz) {
		// resolve repeats the accept check, so a direct call with another type fails with the
		// class name.
		if (!ProtoMessage5.class.isAssignableFrom(clazz)) {
			throw new IllegalArgumentException("Unsupported message type: " + clazz.getName());
		}
		try {
			ProtoMessage5 defaultInstance =
					ProtoMessage5.getDefaultInstance(clazz.asSubclass(ProtoMessage5.class));
			return (AdSessionState) defaultInstance.dynamicMethod(3, null, null);
		} catch (Exception e) {
			// Any failure from the lookup or the call is wrapped with the class name, giving
			// callers one unchecked exception type.
			throw new RuntimeException("Unable to get message info for " + clazz.getName(), e);
		}
	}
}
