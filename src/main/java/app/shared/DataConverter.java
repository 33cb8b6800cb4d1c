package app.shared;

/** Converts the T values an ads engine client sends or receives (AnalyticsClient's request and response converters). */
public interface DataConverter<T> {
}
