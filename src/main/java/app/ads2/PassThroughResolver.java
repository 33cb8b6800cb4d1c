package app.ads2;

public final class PassThroughResolver extends TextMerger {
    @Override
    public final String resolve(String str, String str2) {
        return str2;
    }
}
