package com.calvalin.abosamra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One static page; its text is HTML.
 */
public class SingleStaticPageModel {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
