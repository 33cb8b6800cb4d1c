package com.tech.filemanager.Retrofit.Model;

import java.util.List;

/**
 * The app's backend's answer to the ads list request: the house ads to show.
 */
public class AdsModel {
    public List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
