package subtitles;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

import app.subtitle.language.LanguageEntry;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Client of the subtitles service: search by name or by file hash, and download of a file.
 */
public class SubtitleDownloadHelper {
    /**
     * The subtitles service's address: a setting, pointing at the stand-in in stubs/ on this
     * machine.
     */
    public static String baseUrl = "http://127.0.0.1:8322/";

    public interface SubtitlesService {
        @GET("search")
        Call<List<LanguageEntry>> search(@Query("query") String query, @Query("moviebytesize") Long size);

        @GET("search")
        Call<List<LanguageEntry>> searchByHash(@Query("moviehash") String hash);

        @GET
        Call<ResponseBody> download(@Url String path);
    }

    public final SubtitlesService service;

    public SubtitleDownloadHelper() {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers come on the main thread, where the screen shows them.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(SubtitlesService.class);
    }

    public Call<List<LanguageEntry>> search(String query, Double size) {
        return service.search(query, size == null ? null : size.longValue());
    }

    public Call<ResponseBody> download(LanguageEntry entry) {
        return service.download(entry.download);
    }

    /**
     * Asks, on the calling thread, for the subtitles made for the file of this hash; null when the
     * service knows none.
     */
    public GetServiceRequest searchByHash(long hash) throws IOException {
        Response<List<LanguageEntry>> response = service.searchByHash(String.format("%016x", hash)).execute();
        if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
            return null;
        }
        GetServiceRequest info = new GetServiceRequest();
        info.subtitles = response.body();
        info.movieName = info.subtitles.get(0).movieName;
        return info;
    }
}
