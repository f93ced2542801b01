/*
 * Reads and writes video player options in the app's default SharedPreferences, with each key
 * taken from a string resource. The constructor keeps the application context and opens the
 * preferences once; every getter then resolves its key and reads the stored value, falling back to
 * a fixed default. The player type is stored as text and parsed to an int.
 */
package com.melvilin.game.ijkplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melvilin.game.R;

public class Settings {
    /**
     * Holds the application context, not the one passed in, so a short-lived context such as an
     * Activity is not kept alive by this object.
     */
    private Context context;

    /**
     * getPlayer falls back to 2, the value of PLAYER_TYPE_2.
     */
    public static final int PLAYER_TYPE_0 = 0;
    public static final int PLAYER_TYPE_1 = 1;
    public static final int PLAYER_TYPE_2 = 2;
    public static final int PLAYER_TYPE_3 = 3;

    private SharedPreferences preferences;

    public Settings(Context context) {
        // The default preferences are bound to the application context, so every Settings instance
        // reads the same file.
        this.context = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public boolean isBackgroundPlayEnabled() {
        String key = context.getString(R.string.ijkplayer_pref_key_enable_background_play);
        // The boolean flags in this class all default to false when the key has never been
        // written.
        return preferences.getBoolean(key, false);
    }

    // 解码器类型
    public int getPlayer() {
        String key = context.getString(R.string.ijkplayer_pref_key_player);
        // The value is stored as a string, so a missing key yields "2" and goes through the same
        // parse.
        String value = preferences.getString(key, "2");
        int player;
        try {
            // No range check: a stored "7" returns 7, outside the four PLAYER_TYPE constants.
            player = Integer.valueOf(value);
        } catch (NumberFormatException e) {
            // Text that is not a number, for example "abc", also ends up as 2.
            player = 2;
        }
        return player;
    }

    public boolean isMediaCodecEnabled() {
        String key = context.getString(R.string.ijkplayer_pref_key_using_media_codec);
        return preferences.getBoolean(key, false);
    }

    public boolean isMediaCodecAutoRotateEnabled() {
        String key = context.getString(R.string.ijkplayer_pref_key_using_media_codec_auto_rotate);
        return preferences.getBoolean(key, false);
    }

    public boolean isOpenSLESEnabled() {
        String key = context.getString(R.string.ijkplayer_pref_key_using_opensl_es);
        return preferences.getBoolean(key, false);
    }

    public String getPixelFormat() {
        String key = context.getString(R.string.ijkplayer_pref_key_pixel_format);
        // An empty string comes back when no pixel format has been stored.
        return preferences.getString(key, "");
    }

    public boolean isNoViewEnabled() {
        String key = context.getString(R.string.ijkplayer_pref_key_enable_no_view);
        return preferences.getBoolean(key, false);
    }

    public boolean isSurfaceViewEnabled() {
        String key = context.getString(R.string.ijkplayer_pref_key_enable_surface_view);
        return preferences.getBoolean(key, false);
    }

    public boolean isTextureViewEnabled() {
        String key = context.getString(R.string.ijkplayer_pref_key_enable_texture_view);
        return preferences.getBoolean(key, false);
    }

    public boolean isDetachedSurfaceTextureEnabled() {
        String key = context.getString(R.string.ijkplayer_pref_key_enable_detached_surface_texture);
        return preferences.getBoolean(key, false);
    }

    public String getLastDirectory() {
        String key = context.getString(R.string.ijkplayer_pref_key_last_directory);
        // Falls back to "/" until setLastDirectory has stored a path.
        return preferences.getString(key, "/");
    }

    public void setLastDirectory(String path) {
        String key = context.getString(R.string.ijkplayer_pref_key_last_directory);
        // commit writes to disk on the calling thread before returning, so a following
        // getLastDirectory sees the new path.
        preferences.edit().putString(key, path).commit();
    }
}
