/*
 * Holds app-wide settings that Gson fills from the JSON keys named in each @SerializedName, on top
 * of BaseItem. A key absent from the JSON leaves the field at its initial value: null for the
 * strings, lists and maps, 0 for the Int fields, and false for is_critical_update.
 */
package com.zentania.dt11.app.models

import com.google.gson.annotations.SerializedName
import app.model.BaseItem

class ModelSettings : BaseItem() {

    @SerializedName("privacy_link")
    var privacy_link: String? = null

    @SerializedName("terms")
    var terms: String? = null

    @SerializedName("support_email")
    var support_email: String? = null

    @SerializedName("ad_image")
    var ad_image: ArrayList<String>? = null

    @SerializedName("ad_name")
    var ad_name: ArrayList<String>? = null

    @SerializedName("ad_url")
    var ad_url: ArrayList<String>? = null

    @SerializedName("detail_full_page_ad_show_count")
    var detail_full_page_ad_show_count: Int = 0

    @SerializedName("max_prediction_interstitial_delay_milli")
    var max_prediction_interstitial_delay_milli: Int = 0

    @SerializedName("min_prediction_interstitial_delay_milli")
    var min_prediction_interstitial_delay_milli: Int = 0

    @SerializedName("admins")
    var admins: List<String>? = null

    @SerializedName("bottom_bar_menu")
    var bottom_bar_menu: HashMap<String, Boolean>? = null

    @SerializedName("ads_provider")
    var ads_provider: HashMap<String, Int>? = null

    @SerializedName("ad_unit_ids")
    var ad_unit_ids: HashMap<String, String>? = null

    @SerializedName("release_notes")
    var release_notes: String? = null

    @SerializedName("rate_title")
    var rate_title: String? = null

    @SerializedName("rate_message")
    var rate_message: String? = null

    @SerializedName("app_version_code")
    var app_version_code: Int = 0

    /**
     * Kept as a single raw string; nothing here splits it into separate plans.
     */
    @SerializedName("subscription_plans")
    var subscription_plans: String? = null

    /**
     * This is a nullable Boolean, so an explicit JSON null sets it to null rather than false.
     * Readers must handle three states: true, false and null.
     */
    @SerializedName("is_critical_update")
    var is_critical_update: Boolean? = false

}
