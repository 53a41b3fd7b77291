/*
 * Holds one library entry, a title, a cover image URL and a list of Content items, with getters
 * and with setters that reject null. The cover URL maps to the JSON key cover_url through Gson's
 * SerializedName, and the other two fields use their own names.
 */
package com.garveria.czi.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryInfo {
    private String title;
    @SerializedName("cover_url")
    private String coverUrl;
    private List<Content> libList;

    /**
     * Gson does not run this constructor, since there is no no-argument one, so fields missing
     * from the JSON can still be null despite these checks.
     */
    public LibraryInfo(String title, String coverUrl, List<Content> libList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        Intrinsics.checkNotNullParameter(libList, "libList");
        this.title = title;
        this.coverUrl = coverUrl;
        this.libList = libList;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final List<Content> getLibList() {
        return this.libList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCoverUrl(String coverUrl) {
        Intrinsics.checkNotNullParameter(coverUrl, "<set-?>");
        this.coverUrl = coverUrl;
    }

    public final void setLibList(List<Content> libList) {
        Intrinsics.checkNotNullParameter(libList, "<set-?>");
        this.libList = libList;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
