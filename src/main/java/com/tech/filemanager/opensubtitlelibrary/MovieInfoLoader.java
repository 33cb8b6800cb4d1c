/*
 * Background loader that hashes the movie file at mFilePath and searches subtitles by that hash,
 * caching the result. onStartLoading delivers the cached result or forces a new load.
 * deliverResult stores each result and passes it on only while the loader is started, and onReset
 * drops the cache.
 */
package com.tech.filemanager.opensubtitlelibrary;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import subtitles.GetServiceRequest;
import subtitles.SubtitleDownloadHelper;

public class MovieInfoLoader extends AsyncTaskLoader<GetServiceRequest> {

    public static final String LOG_TAG = MovieInfoLoader.class.getSimpleName();

    public final String mFilePath;
    public GetServiceRequest mExtractMovieInfo;

    public MovieInfoLoader(String movieFilePath, Context context) {
        super(context);
        mFilePath = movieFilePath;
    }

    @Override
    public void onReset() {
        super.onReset();
        onStopLoading();

        if (mExtractMovieInfo != null) {
            mExtractMovieInfo = null;
        }
    }

    @Override
    public void onStartLoading() {
        if (mExtractMovieInfo != null) {
            deliverResult(mExtractMovieInfo);
        } else {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(GetServiceRequest data) {
        mExtractMovieInfo = data;

        // A result arriving while stopped is kept in the cache and delivered on the next
        // onStartLoading.
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    public GetServiceRequest loadInBackground() {
        try {
            SubtitleDownloadHelper subtitleSearch = new SubtitleDownloadHelper();
            // Any exception from hashing or searching is logged and null is returned; because a
            // null cache counts as empty, the next start loads again.
            long hash = HashCalculator.computeHash(mFilePath);
            return subtitleSearch.searchByHash(hash);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
        return null;
    }
}
