/*
 * Names each ad slot in the app and holds three settings keys for it: one to look up which network
 * serves the slot, and one each for the AdMob and Facebook unit ids, which the ad managers resolve
 * through the stored settings.
 */
package com.zentania.dt11.app.ads;

public enum AdPlacement {
    HOME("home", "aui_home", "fui_home"),
    DETAIL_BOTTOM("detail_bottom", "aui_detail_bottom", "fui_detail_bottom"),
    DETAIL_MIDDLE("detail_middle", "aui_detail_middle", "fui_detail_middle"),
    NEWS("news", "aui_news", "fui_news"),
    NEWS_DETAIL("news_detail", "aui_news_detail", "fui_news_detail"),
    SETTING("setting", "aui_setting", "fui_setting"),
    DETAIL_FULL_PAGE("detail_full_page", "aui_detail_full_page", "fui_detail_full_page");


    String providerKey;
    String admobUnitKey;
    String facebookUnitKey;

    AdPlacement(String providerKey, String admobUnitKey, String facebookUnitKey) {

        this.providerKey = providerKey;
        this.admobUnitKey = admobUnitKey;
        this.facebookUnitKey = facebookUnitKey;
    }
}
