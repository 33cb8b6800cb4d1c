package api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

import annotations.Alias;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app's backend. JSON names are taken from {@link Alias} where a field
 * has one.
 */
public class ApiClient {
    /**
     * The backend's address: a setting, pointing at the stand-in in stubs/ on this machine.
     */
    public static String baseUrl = "http://127.0.0.1:8321/";

    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !baseUrl.equals(retrofitUrl)) {
            GsonBuilder gson = new GsonBuilder().setFieldNamingStrategy((Field f) -> {
                Alias alias = f.getAnnotation(Alias.class);
                return alias != null ? alias.value() : f.getName();
            });
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson.create()))
                    // Answers reach the callers on the main thread, as Retrofit does by itself on
                    // Android; the callers touch their views.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            retrofitUrl = baseUrl;
        }
        return retrofit;
    }
}
