/*
 * Combines several class filters: a class is accepted if one of the first two filters accepts it,
 * and resolve delegates to the first of them that does.
 */
package app.ads2;

public final class CompositeMessageInfoFactory implements ClassFilter {
	public final ClassFilter[] factories;
	
	public CompositeMessageInfoFactory(ClassFilter... factories) {
		this.factories = factories;
	}
	
	@Override
	public boolean accepts(Class<?> clazz) {
		// Only the first two factories are consulted.
		for (int i = 0; i < 2; i++) {
			if (factories[i].accepts(clazz)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public AdSessionState resolve(Class<?> clazz) {
		// The earlier factory wins, so constructor order sets priority; the array needs at least
		// two entries or indexing throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 2; i++) {
			ClassFilter factory = factories[i];
			if (factory.accepts(clazz)) {
				return factory.resolve(clazz);
			}
		}
		throw new UnsupportedOperationException("No factory is available for message type: " + clazz.getName());
	}
}
