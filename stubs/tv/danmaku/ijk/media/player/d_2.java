package tv.danmaku.ijk.media.player;

/**
 * Stand-in for the media player library (not served; no decoder here): a player that never plays.
 * d() stops it, o() releases it.
 */
public class d_2 {

    public boolean isPlaying() {
        return false;
    }

    public void d() {
    }

    public void o() {
    }
}
