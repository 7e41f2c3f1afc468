/*
 * Sets a prepared MediaPlayer to loop with both channel volumes at zero; it does not start
 * playback itself.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

/**
 * Onboarding background videos: once prepared, a video plays in a silent loop.
 */
public final class BackgroundLoopListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0f, 0f);
    }
}
