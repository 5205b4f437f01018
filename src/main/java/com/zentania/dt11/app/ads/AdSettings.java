/*
 * Reads ad configuration from the settings held by PrefsManager, using a map from unit key to unit
 * id and a map from provider key to network code. Each lookup falls back to a fixed result when
 * the settings, the map or the entry is absent.
 */
package com.zentania.dt11.app.ads;

import android.text.TextUtils;

import com.zentania.dt11.app.models.ModelSettings;

import app.binding.PrefsManager;

import java.util.HashMap;

public class AdSettings {

    public static String getAdUnitId(String placementKey) {
        final ModelSettings settings = PrefsManager.getInstance().getSettings();
        if (settings != null) {
            HashMap<String, String> unitMap = settings.getAd_unit_ids();
            if (unitMap != null) {
                if (unitMap.containsKey(placementKey)) {
                    String unitId = unitMap.get(placementKey);
                    // An entry that is present but empty counts as missing, so the caller gets
                    // null and skips the load for that network.
                    if (!TextUtils.isEmpty(unitId)) {
                        return unitId;
                    }
                }
            }
        }
        return null;
    }

    // 0 = no ad, 1 = Facebook, 2 = AdMob; defaults to 1
    public static Integer getProviderType(String providerId) {
        Integer provider = null;
        final ModelSettings settings = PrefsManager.getInstance().getSettings();
        if (settings != null) {
            HashMap<String, Integer> providerMap = settings.getAds_provider();

            // A key that is present with a null value leaves provider null, so it gets the same
            // default as a missing key.
            if (providerMap != null && providerMap.containsKey(providerId)) {
                provider = providerMap.get(providerId);
            }
        }
        if (provider == null) {
            provider = 1;
        }
        return provider;


    }
}
