/*
 * Wraps Hawk key-value storage in static getters and setters for app settings, ad counters and
 * cached menu and home lists. Each getter and setter pair shares one key constant, so a stored
 * value is what the matching getter returns. String and boolean reads fall back to "" and false,
 * while list, count and limit reads can return null when nothing is stored. The date read stores
 * the current time on its first call.
 */
package com.brivetec.home.company_42.localData;

import com.brivetec.home.company_42.model.HomeModel;
import com.brivetec.home.company_42.model.MenuModel;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalDataSource {
    private static final String STARTAPP_DEVID = "STARTAPP_DEVID";
    private static final String STARTAPP_ID = "STARTAPP_ID_V2";
    public static void setStartappDevid(String id) {
        Hawk.put(STARTAPP_DEVID, id);
    }

    public static String getStartappDevid() {
        return Hawk.get(STARTAPP_DEVID, "");
    }

    public static void setStartappId(String id) {
        Hawk.put(STARTAPP_ID, id);
    }

    public static String getStartappId() {
        return Hawk.get(STARTAPP_ID, "");
    }

    private static final String SPLASH_ADS = "SPLASH_ADS";
    public static void setSplashAds(boolean status) {
        Hawk.put(SPLASH_ADS, status);
    }

    public static boolean getSplashAds() {
        return Hawk.get(SPLASH_ADS, false);
    }

    /**
     * Values are found only under the exact key string, so changing a key leaves lists saved under
     * the old name unread.
     */
    private static final String HOME = "HOME_v1";
    public static void setHome(List<HomeModel> home) {
        Hawk.put(HOME, home);
    }

    public static List<HomeModel> getHome() {
        return Hawk.get(HOME, null);
    }

    private static final String MENU = "MENU_V1";
    public static void setMenu (List<MenuModel> menuModels){
        Hawk.put(MENU,menuModels);
    }
    public static List<MenuModel> getMenu(){
        // Returns null when no menu list has been stored, otherwise the stored list.
        if (Hawk.get(MENU) == null) return null;
        return Hawk.get(MENU,null);
    }

    private static final String MENU2 = "MENU2_V1";
    public static void setMenu2 (List<MenuModel> menuModels){
        Hawk.put(MENU2,menuModels);
    }
    public static List<MenuModel> getMenu2(){
        if (Hawk.get(MENU2) == null) return null;
        return Hawk.get(MENU2,null);
    }

    private static final String AUTO_INTERS_DATE = "AUTO_INTERS_DATE";
    private static final String AUTO_INTERS_COUNT = "AUTO_INTERS_COUNT";
    private static final String AUTO_INTERS_LIMIT = "AUTO_INTERS_LIMIT";

    public static void setAutoIntersDate(Date date) {
        Hawk.put(AUTO_INTERS_DATE, date);
    }

    public static Date getAutoIntersDate() {
        // A first read with no stored date saves the current time, so later reads return that same
        // moment until setAutoIntersDate replaces it.
        if(Hawk.get(AUTO_INTERS_DATE) == null) {
            Hawk.put(AUTO_INTERS_DATE, Calendar.getInstance().getTime());
        }
        return Hawk.get(AUTO_INTERS_DATE);
    }

    public static void setAutoIntersLimit(Integer intersLimit) {
        Hawk.put(AUTO_INTERS_LIMIT, intersLimit);
    }

    public static Integer getAutoIntersLimit() {
        // Returns a boxed Integer with no default, so callers must handle null before unboxing.
        return Hawk.get(AUTO_INTERS_LIMIT);
    }

    public static void setAutoIntersCount(Integer intersCount) {
        Hawk.put(AUTO_INTERS_COUNT, intersCount);
    }

    public static Integer getAutoIntersCount() {
        return Hawk.get(AUTO_INTERS_COUNT);
    }
}
