package app.ads2;

public interface LongValueSource extends ValueSource<Long> {
}
