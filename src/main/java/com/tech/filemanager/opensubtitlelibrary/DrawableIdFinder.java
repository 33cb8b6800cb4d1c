/*
 * Looks up a drawable resource id by name in the app's own package, returning 0 when no drawable
 * has that name.
 */
package com.tech.filemanager.opensubtitlelibrary;

import android.content.Context;

public class DrawableIdFinder {

    public static final String RESERVED_WORD_DO = "do";
    public static final String SEARCH_FOLDER_DRAWABLE = "drawable";
    public static final String FLAG_DO = "flag_do";

    public static int extract(String name, Context context) {
        // "do" is a Java keyword and cannot be a resource name, so it is mapped to flag_do; a null
        // name throws NullPointerException here.
        if (name.equals(RESERVED_WORD_DO))
            name = FLAG_DO;
        return context.getResources().getIdentifier(name, SEARCH_FOLDER_DRAWABLE, context.getPackageName());
    }
}
