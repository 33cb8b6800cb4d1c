/*
 * Holds one app entry's id, image, name and package name as strings. Each @Alias value gives the
 * key its field is bound to, under a name that differs from the field name. The accessors only
 * read or write these fields, and any of them may be null.
 */
package com.tech.filemanager.Retrofit.Model;

import annotations.Alias;

public class Result {

    @Alias("apps_id")
    public String appsId;
    @Alias("apps_image")
    public String appsImage;
    @Alias("app_name")
    public String appName;
    @Alias("pakage_name")
    public String pakageName;

    public String getAppName() {
        return appName;
    }

    public String getAppsId() {
        return appsId;
    }

    public String getAppsImage() {
        return appsImage;
    }

    public String getPakageName() {
        return pakageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppsId(String appsId) {
        this.appsId = appsId;
    }

    public void setAppsImage(String appsImage) {
        this.appsImage = appsImage;
    }

    public void setPakageName(String pakageName) {
        this.pakageName = pakageName;
    }
}
