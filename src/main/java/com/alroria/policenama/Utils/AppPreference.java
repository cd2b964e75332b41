/*
 * Wraps one private SharedPreferences file holding the session (user id, token, profile image,
 * skip flag), the language choice, notification switches and a JSON list of notifications. Setters
 * write through a single shared Editor and commit synchronously, so their values are saved before
 * they return; the notification list uses its own editor with apply. Getters fall back to defaults
 * for keys never written: empty strings for session values, "en" and "English" for language, false
 * for switches, and 1 for the odd flag.
 */
package com.alroria.policenama.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.Model.Login;
import com.alroria.policenama.Model.Notification;
import com.alroria.policenama.Model.Skip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPreference {

    private static final String PREFERENCE_NAME = "policaenama_app_live";
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    /**
     * Shared by the setters; each one ends with commit so its puts are written together.
     */
    private SharedPreferences.Editor mEditor;
    private int PRIVATE_MODE = Context.MODE_PRIVATE;

    public AppPreference(Context context) {
        this.mContext = context;
        mSharedPreferences = mContext.getSharedPreferences(PREFERENCE_NAME, PRIVATE_MODE);
        mEditor = mSharedPreferences.edit();
    }

    public String getuserId() {
        return mSharedPreferences.getString("user_id", "");
    }

    public String getToken() {
        return mSharedPreferences.getString("token", "");
    }

    /**
     * Throws if login.data is null. Writes the same keys as setSkipData, so a later login replaces
     * a skipped session's id and token, but is_skip is not touched here.
     */
    public void setUserData(Login login) {
        mEditor.putString("user_id", login.data.userId);
        mEditor.putString("token", login.data.tokenNo);
        mEditor.putString("image", login.data.profileImg);
        mEditor.commit();
    }

    /**
     * Leaves the image key untouched, so an earlier image stays until overwritten or cleared.
     */
    public void setSkipData(Skip skip) {
        mEditor.putString("user_id", skip.data.userId);
        mEditor.putString("token", skip.data.tokenNo);
        mEditor.putBoolean("is_skip", true);
        mEditor.commit();
    }

    public void setUserImage(String url) {
        mEditor.putString("image", url);
        mEditor.commit();
    }

    public void setIsSkip(boolean isSkip) {
        mEditor.putBoolean("is_skip", isSkip);
        mEditor.commit();
    }

    public boolean getIsSkip() {
        return mSharedPreferences.getBoolean("is_skip", false);
    }

    public String getUserImage() {
        return mSharedPreferences.getString("image", "");
    }

    /**
     * Code comes first and name second; the code is what BaseActivity reads to choose the locale.
     */
    public void setLanguage(String code, String language) {
        mEditor.putString("language", language);
        mEditor.putString("language_code", code);
        mEditor.commit();
    }

    public void setNotification(boolean check) {
        mEditor.putBoolean("noti", check);
        mEditor.commit();
    }

    public void setIsOdd(int check) {
        mEditor.putInt("is_noti_odd", check);
        mEditor.commit();
    }

    /**
     * The default of 1 keeps the bar in BaseActivity.showBottomBar visible until a 0 is stored.
     */
    public int isOdd() {
        return mSharedPreferences.getInt("is_noti_odd", 1);
    }

    public boolean getNotification() {
        return mSharedPreferences.getBoolean("noti", false);
    }

    public String getAppLanguageCode() {
        return mSharedPreferences.getString("language_code", "en");
    }

    public String getAppLanguage() {
        return mSharedPreferences.getString("language", "English");
    }

    /**
     * Removes every key, including language and the notification list, so all getters return their
     * defaults afterwards.
     */
    public void clearSharedpreference() {
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * Serializes the list to JSON; apply writes to disk in the background, unlike the committed
     * setters.
     */
    public void storeNotificationList(List<Notification.Datum> data) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString("notificationList", json);
        editor.apply();
    }

    /**
     * With no stored entry the string is null and Gson returns null, which becomes an empty list,
     * so callers get a list rather than null.
     */
    public List<Notification.Datum> getNotificationList() {
        Gson gson = new Gson();
        String json = mSharedPreferences.getString("notificationList", null);
        // The anonymous TypeToken subclass keeps the generic element type, which List.class alone
        // would lose, so entries come back as Notification.Datum.
        Type type = new TypeToken<List<Notification.Datum>>() {
        }.getType();
        List<Notification.Datum> notificationList = gson.fromJson(json, type);
        if (notificationList == null) {
            notificationList = new ArrayList<>();
        }
        return notificationList;
    }

    public void clearNotification() {
        mSharedPreferences.edit().remove("notificationList").commit();
    }

}
