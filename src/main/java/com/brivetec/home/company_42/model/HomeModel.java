/*
 * Holds the data for one home or photo entry and is Serializable, so the photo fragments can place
 * it in a saved-state Bundle. The fragments show its asset url when that is non-empty and its
 * drawable id otherwise. Constructors that leave url at its default "" therefore yield a resource
 * image.
 */
package com.brivetec.home.company_42.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements Serializable {
    private String Name = "";
    private int Image;
    private boolean unlock = true;
    private String html = "";
    private boolean isAds = false;
    /**
     * Starts as "", which the fragments read as having no asset, so Image is shown instead.
     */
    private String url = "";
    /**
     * Unlike the other strings, text has no default and stays null unless a constructor or setText
     * sets it.
     */
    private String text;

    public HomeModel(boolean isAds) {
        this.isAds = isAds;
    }

    public HomeModel(String url, String text) {
        this.url = url;
        this.text = text;
    }

    public HomeModel(String name, int image, boolean  unlock, String html) {
        Name = name;
        Image = image;
        this.unlock = unlock;
        this.html = html;
    }

    public HomeModel() {
    }

    public HomeModel(String url) {
        this.url = url;
    }

    public HomeModel(int image) {
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public List<HomeModel> getHomeData () {
        // Builds a new empty list on each call.
        final List<HomeModel> result = new ArrayList<>();
        return result;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }
}
