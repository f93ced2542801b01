/*
 * Keeps one player in a static field shared by the whole process, next to a service that is only
 * started and stopped and never bound, since onBind returns null. setPlayer calls d() and o() on
 * any earlier player before it puts the new one in.
 */
package com.melvilin.game.ijkplayer.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import tv.danmaku.ijk.media.player.d_2;

public class MediaPlayerService extends Service {

    private static d_2 player;

    public static Intent newIntent(Context context) {
        return new Intent(context, MediaPlayerService.class);
    }

    public static void start(Context context) {
        context.startService(newIntent(context));
    }

    public static void stop(Context context) {
        context.stopService(newIntent(context));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void setPlayer(d_2 ijkMediaPlayer) {
        // If the same instance is passed again, nothing is released. If null is passed, the old
        // player is released and the field is left null.
        if (player != null && player != ijkMediaPlayer) {
            if (player.isPlaying()) {
                player.d();
            }
            player.o();
            player = null;
        }
        player = ijkMediaPlayer;
    }

    public static d_2 getPlayer() {
        return player;
    }
}
