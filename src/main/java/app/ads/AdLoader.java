/*
 * Loads ads by building a remote request from an AdRequest's request info through the factory and
 * handing it to the RemoteAdLoader. All three collaborators are fixed at construction.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import app.ads2.AdRequestFactory2;
import app.ads2.ImmutableRequestInfo;
import app.ads2.RemoteAdLoader;

import app.parse.AppLogs;

public class AdLoader {
    public final RemoteAdLoader adListener;
    public final Context context;

    public final AdRequestFactory2 adLoaderBuilder;

    public AdLoader(Context context, RemoteAdLoader remoteAdLoader, AdRequestFactory2 AdRequestFactory2) {
        this.context = context;
        this.adListener = remoteAdLoader;
        this.adLoaderBuilder = AdRequestFactory2;
    }

    public void loadAd(@RecentlyNonNull AdRequest AdRequest) {
        ImmutableRequestInfo request = AdRequest.request;
        try {
            // The request is rebuilt on every call with the stored context. A RemoteException is
            // logged and swallowed, so the caller gets no exception from this method.
            this.adListener.sendRequest(adLoaderBuilder.buildRequest(context, request));
        } catch (RemoteException e) {
            AppLogs.logError("Failed to load ad.", e);
        }
    }
}
