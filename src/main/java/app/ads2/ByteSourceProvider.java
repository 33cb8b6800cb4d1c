package app.ads2;

/**
 * A {@link TokenProvider} that combines a fixed byte array with the source opened by a delegate.
 */
public final class ByteSourceProvider implements TokenProvider {
    public final TokenProvider delegate;
    public final byte[] bytes;

    @Override
    public DataSource2 open() {
        DataSource2 source = delegate.open();
        return new ClippedDataSource(new ByteArrayDataSource(bytes), bytes.length, source);
    }

    public ByteSourceProvider(TokenProvider delegate, byte[] bytes) {
        this.delegate = delegate;
        this.bytes = bytes;
    }
}
