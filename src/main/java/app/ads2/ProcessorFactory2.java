/*
 * Shared factory whose getEntries returns a new array of three new extractors on each call, always
 * in the same order.
 */
package app.ads2;

public final class ProcessorFactory2 implements ResultSource2 {
    public static final ResultSource2 INSTANCE = new ProcessorFactory2();

    @Override
    public final StreamExtractor[] getEntries() {
        return new StreamExtractor[]{new ContainerExtractor(), new FragmentedExtractor(0), new TrackExtractor(0)};
    }
}
