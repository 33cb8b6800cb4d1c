package app.ads2;

/** The extractor source used when the useProcessor flag is off; this build holds the same three extractor kinds. */
public final class LegacyProcessorFactory implements ResultSource2 {
    public static final ResultSource2 INSTANCE = new LegacyProcessorFactory();

    /**
     * Returns fresh extractor instances on each call, in a fixed order.
     */
    @Override
    public final StreamExtractor[] getEntries() {
        return new StreamExtractor[]{new ContainerExtractor(), new FragmentedExtractor(0), new TrackExtractor(0)};
    }
}
