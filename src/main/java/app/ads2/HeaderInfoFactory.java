package app.ads2;

/** Builds a session's HeaderInfo from its session info, a new one on each get. */
public final class HeaderInfoFactory implements Provider2<HeaderInfo> {
    public final Provider2<SessionInfo> sessionInfo;

    public HeaderInfoFactory(Provider2<SessionInfo> sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final HeaderInfo get() {
        return new HeaderInfo(this.sessionInfo.get());
    }
}
