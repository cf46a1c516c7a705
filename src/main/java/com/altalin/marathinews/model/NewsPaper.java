package com.altalin.marathinews.model;

import android.net.Uri;

/**
 * One newspaper in the grid: its name, the site it opens and its logo.
 */
public class NewsPaper {

    private String mName;
    private Uri mLink;
    private int mResourceId;

    public NewsPaper(String name, Uri link, int resourceId) {
        mName = name;
        mLink = link;
        mResourceId = resourceId;
    }

    public String getName() {
        return mName;
    }

    public Uri getLink() {
        return mLink;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
