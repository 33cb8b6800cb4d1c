package app.ads2;

/**
 * The three mappers an RTB native ad may come with (RtbAdRequester passes only the unified one,
 * the others null). The references are fixed after construction.
 */
public final class NativeMapperHolder {
    public final NativeAppInstallAdMapperProxy appInstallMapper;
    public final SecondaryRemoteProxy contentMapper;
    public final RemoteCallbacks unifiedMapper;

    public NativeMapperHolder(NativeAppInstallAdMapperProxy appInstallMapper, SecondaryRemoteProxy contentMapper,
            RemoteCallbacks unifiedMapper) {
        this.appInstallMapper = appInstallMapper;
        this.contentMapper = contentMapper;
        this.unifiedMapper = unifiedMapper;
    }
}
