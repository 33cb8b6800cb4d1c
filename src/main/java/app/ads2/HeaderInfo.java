package app.ads2;

/** The header part of a session's signals: the session info it is made from. */
public final class HeaderInfo {
    public final SessionInfo sessionInfo;

    public HeaderInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }
}
