/*
 * Wraps one private SharedPreferences file opened from the application object, with typed getters
 * and setters plus JSON storage of the user and settings models through Gson. The single instance
 * is created lazily and keeps the preferences for the app's lifetime. Getters return 0, false or
 * "" for an absent key, and every write uses apply, so it takes effect in memory at once and
 * reaches disk in the background.
 */
package app.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.ModelSettings;
import com.zentania.dt11.app.models.User;

public class PrefsManager {

    private SharedPreferences prefs;
    private static PrefsManager instance;

    private PrefsManager(Context context) {
        prefs = context.getSharedPreferences("App_Pref", Context.MODE_PRIVATE);
    }

    /**
     * synchronized makes concurrent first calls share one instance.
     */
    public static synchronized PrefsManager getInstance() {
        if (instance != null)
            return instance;
        instance = new PrefsManager(App.getInstance());
        return instance;
    }


    public void saveUser(User user) {
        // The whole user object becomes one JSON string under USER_DATA, replacing any earlier
        // value.
        getInstance().putString("USER_DATA", new Gson().toJson(user));
    }

    public void clearAll() {
        // Removes every key in the file, the stored user and settings included.
        prefs.edit().clear().apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }


    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        // An absent key gives "" and not null, which getSettings checks with isEmpty.
        return prefs.getString(key, "");
    }


    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }


    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Unlike getBoolean, the caller chooses what a missing key returns.
     */
    public boolean getBooleanOrDefault(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }


    public ModelSettings getSettings() {
        String string = getInstance().getString("SETTINGS");
        // Before settings are first saved this returns null, so callers must handle a missing
        // settings object.
        if (!TextUtils.isEmpty(string)) {
            return new Gson().fromJson(string, ModelSettings.class);
        } else {
            return null;
        }
    }


    public void saveSettings(ModelSettings settings) {
        getInstance().putString("SETTINGS", new Gson().toJson(settings));
    }


}
