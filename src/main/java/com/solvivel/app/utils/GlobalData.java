/*
 * A lazily created singleton that keeps the login token, the protocol list as JSON and the code
 * request time in the app's default SharedPreferences, reading each back on demand.
 */
package com.solvivel.app.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.reflect.TypeToken;
import com.solvivel.app.application.App;
import com.solvivel.app.model.response.ProtocolResult;

import java.util.List;

/**
 * 全局变量管理器
 *
 */
public class GlobalData {

    private static GlobalData mInstance = null;
    private final App mApplication;

    private GlobalData() {
        // Holds the application context that every accessor uses to open the default preferences.
        this.mApplication = App.getInstance();
    }

    public static GlobalData getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalData();
        }
        return mInstance;
    }

    public String getToken() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.mApplication);
        // Returns an empty string when no token has been saved.
        return sp.getString("token", "");
    }

    public void saveToken(String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.mApplication);
        // commit writes synchronously, so the value is stored before the method returns.
        sp.edit().putString("token", token).commit();
    }

    public void saveProtocols(List<ProtocolResult> results){
        // A null or empty list is ignored, which keeps any protocols saved earlier.
        if (results == null || results.size() == 0){
            return;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.mApplication);
        // The whole list is stored as one JSON string under the protocols key, which getProtocol
        // reads back.
        sp.edit().putString("protocols", JsonUtils.objectToStr(results)).commit();
    }

    public ProtocolResult getProtocol(String type){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.mApplication);
        String protocols = sp.getString("protocols", "");
        if (protocols != null && !"".equals(protocols)){
            // The stored list is parsed again on every lookup, and the first entry with a matching
            // type wins, so of two entries with the same type the earlier is returned.
            List<ProtocolResult> results = (List<ProtocolResult>) JsonUtils.jsonToObject(protocols,new TypeToken<List<ProtocolResult>>(){}.getType());
            if (results != null && results.size() != 0){
                for (ProtocolResult pr: results){
                    // type must not be null, since equals is called on it.
                    if (type.equals(pr.type)){
                        return pr;
                    }
                }
            }
        }
        // Reached when nothing is stored, the parsed list is null or empty, or no type matches.
        return null;
    }

    public Long getCodeTime() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.mApplication);
        // Defaults to 0 when no time has been saved.
        return sp.getLong("code_get_time", 0l);
    }

    public void saveCodeTime(Long time) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.mApplication);
        sp.edit().putLong("code_get_time", time).commit();
    }
}
