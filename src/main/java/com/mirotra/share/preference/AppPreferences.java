/*
 * Enum singleton $ over the private "custom_preference" SharedPreferences file, plus an in-memory
 * ShareState. Its constructor calls App.getInstance(), so first use must come after App.onCreate.
 * Writes use apply, which saves to disk asynchronously.
 */
package com.mirotra.share.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirotra.share.App;

public enum AppPreferences {
    $;
    private final ShareState state;
    private final SharedPreferences prefs;

    AppPreferences() {
        state = new ShareState();
        prefs = App.getInstance().getSharedPreferences("custom_preference", Context.MODE_PRIVATE);
    }

    public boolean isInitStarted() {
        return prefs.getBoolean("init_start", false);
    }

    public void markInitStarted() {
        prefs.edit().putBoolean("init_start", true).apply();
    }

    public int getShareDistance() {
        return prefs.getInt("share_info_distance", 0);
    }

    public int incrementShareDistance() {
        // The value defaults to 0 when absent, so the first call stores and returns 1.
        int res = getShareDistance() + 1;
        prefs.edit().putInt("share_info_distance", res).apply();
        return res;
    }

    public ShareState getState() {
        return state;
    }

    public class ShareState {
        public boolean donateHidden = false;
        /**
         * ShareState flags are not persisted and return to these defaults with each new process.
         */
        public boolean howToVisible = true;
    }
}
