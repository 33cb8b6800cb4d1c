package api;

import com.tech.filemanager.Retrofit.Model.AdsModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's backend: the house ads list and the update info, each for a package name.
 */
public interface AdsApi {
    @GET("ads")
    Call<AdsModel> getAds(@Query("package") String packageName);

    @GET("update")
    Call<ResponseBody> getUpdateInfo(@Query("package") String packageName);
}
