/*
 * Describes one entry of a menu list and supplies a built-in second menu. An entry is either
 * content (texts, drawable id, html and lock flag) or an ad placeholder made by the boolean
 * constructor. getMenus2 produces a fixed list: free entries in groups of three, each group
 * followed by a placeholder, and then locked entries. LocalDataSource stores lists of this type
 * under its MENU and MENU2 keys.
 */
package com.brivetec.home.company_42.model;

import com.brivetec.home.company_42.R;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
    private String mainText;
    private String subText;
    private int image;
    /**
     * false marks an entry as locked; the boolean constructor and every entry in the first part of
     * getMenus2 set it to true.
     */
    private boolean unlock;
    private String html;
    /**
     * True only for entries built with the boolean constructor given true, or changed later
     * through setAds.
     */
    private boolean isAds;
    /**
     * No constructor sets this, so it is 0 until setIndex is called.
     */
    private int index;

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public MenuModel() {
    }

    /**
     * Builds an ad placeholder that is unlocked and has an empty main text, while subText, html
     * and image keep their defaults of null, null and 0.
     */
    public MenuModel(boolean isAds) {
        this.isAds = isAds;
        this.unlock = true;
        this.mainText = "";
    }



    /**
     * Text-only content entry; image stays 0.
     */
    public MenuModel(String mainText, String subText, boolean unlock, String html) {
        this.mainText = mainText;
        this.subText = subText;
        this.unlock = unlock;
        this.html = html;
    }

    /**
     * Content entry with a drawable; subText stays null.
     */
    public MenuModel(String mainText, int image, boolean unlock, String html) {
        this.mainText = mainText;
        this.image = image;
        this.unlock = unlock;
        this.html = html;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public List<MenuModel> getMenus () {
        // Returns a new empty list on every call.
        final List<MenuModel> result = new ArrayList<>();

        return result;
    }

    /**
     * Builds a fresh 44-entry list on each call, so changes to one result do not reach the next.
     */
    public List<MenuModel> getMenus2 () {
        final List<MenuModel> result = new ArrayList<>();

        // The first 24 entries are six groups of three unlocked items, each followed by an ad
        // placeholder. Placeholders therefore sit at indexes 3, 7, 11, 15, 19 and 23, and in this
        // part index i is an ad exactly when i % 4 == 3. Every content entry in the list uses the
        // same drawable and an empty html string.
        result.add(new MenuModel("Stitch Abbreviation", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Single Crochet Decrease", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Half Double Crochet Decrease", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel(true));
        result.add(new MenuModel("Reverse Single Crochet", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Chain", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Single Crochet", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel(true));
        result.add(new MenuModel("Double Crochet", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Double Crochet Decrease", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Front Loop Back Loop", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel(true));
        result.add(new MenuModel("Front Post Stitch Back Post Stitch", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Half Double Crochet", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Double Treble Crochet", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel(true));
        result.add(new MenuModel("Treble Crochet Decrease", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Slip Stitch", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Chain Color Change", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel(true));
        result.add(new MenuModel("Double Crochet Color Change", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Treble Crochet", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel("Metric Conversion Chart", R.drawable.screenshot01, true, ""));
        result.add(new MenuModel(true));

        // The remaining 20 entries, at indexes 24 to 43, are all locked and include no
        // placeholders.
        result.add(new MenuModel("V Stitch", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Variations Shells And V Stitch", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Bullions And Lace", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Spider Webs", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Trellis And Fans", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Trellis And Fans II", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Maya Mesh", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Maya Mesh II", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Marielle", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Hill And Dale", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Double Shells", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Lace Baskets", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Peek-A-Boo Picots", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Picot Mesh", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Fleur-De-Lis", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Flower Petals", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Cluster Shells", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Crown Lace", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Picot Arches", R.drawable.screenshot01, false, ""));
        result.add(new MenuModel("Devon Cross Square", R.drawable.screenshot01, false, ""));

        return result;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Holds only what setIndex stores, since nothing here derives it from list order, so every
     * entry from getMenus2 reports 0.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }
}
