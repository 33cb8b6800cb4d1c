package app.ads2;

public interface ResultCallback9 {
    void onResult(ResultEvent resultEvent);
}
