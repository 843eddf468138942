/*
 * Wraps one static-mode AudioTrack that plays a mono 16-bit buffer on the music stream at the
 * SignalUtils sample rate. init builds the track only when none exists, write loads a buffer and
 * restarts playback from its start, and release stops and frees it so a later init can build a
 * fresh one. The track field is the only state, and a write while it is null is logged and
 * dropped.
 */
package com.elmero.formaldehyde.sound;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.elmero.formaldehyde.audio.SignalUtils;
import com.elmero.formaldehyde.util.Logger;

public class AudioPlayer {
    private static final String TAG = AudioPlayer.class.getSimpleName();
    /**
     * Null before init and after release; every method that uses it checks for null first.
     */
    private AudioTrack track = null;

    public void init() {
        if (track == null) {
            Logger.debug(TAG, "createAudioTrack");
            int minBuffSizeInBytes = AudioTrack.getMinBufferSize(SignalUtils.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            Logger.debug(TAG, "minBuffSizeInBytes : " + minBuffSizeInBytes);
            // In static mode this size caps the largest buffer one write can hold, here twice the
            // minimum streaming size.
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SignalUtils.SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    minBuffSizeInBytes * 2, AudioTrack.MODE_STATIC);

            float maxVolume = AudioTrack.getMaxVolume();
            // Both channels are set to 80 percent of the maximum, e.g. a maximum of 1.0 gives 0.8.
            float curVolume = maxVolume * 0.8f;
            track.setStereoVolume(curVolume, curVolume);

            int sessionId = track.getAudioSessionId();
            Logger.debug(TAG, "AudioTrack sessionId : " + sessionId);
            Logger.debug(TAG, "AudioTrack.getMaxVolume : " + maxVolume);
            Logger.debug(TAG, "AudioTrack curVolume : " + curVolume);
        }
    }

    public void release() {
        if (track != null) {
            Logger.debug(TAG, "releaseAudioTrack");
            Logger.debug(TAG, "AudioTrack state : " + track.getPlayState());

            // Only a playing track is paused, flushed and stopped first; a paused or stopped track
            // goes straight to release.
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                track.pause();
                track.flush();
                track.stop();
            }
            track.release();
            track = null;
        }
    }

    /**
     * Delegates to writeToDevice and drops the written count it returns.
     */
    public void write(short[] buf, int offsetInShorts, int sizeInShorts) {
        writeToDevice(buf, offsetInShorts, sizeInShorts);
    }

    public void setMuted(boolean flag) {
    }

    private int writeToDevice(short[] buf, int offsetInShorts, int sizeInShorts) {
        int len = 0;
        if (track != null) {
            // Offset and size are counted in shorts; a count other than sizeInShorts is logged as
            // an error, but the switch below still plays the track.
            len = track.write(buf, offsetInShorts, sizeInShorts);
            if (len == AudioTrack.ERROR_INVALID_OPERATION) {
                Logger.error(TAG, "ERROR_INVALID_OPERATION error");
            } else if (len == AudioTrack.ERROR_BAD_VALUE) {
                Logger.error(TAG, "ERROR_BAD_VALUE error");
            } else if (len == sizeInShorts) {
                Logger.debug(TAG, "writeToDevice data len : " + sizeInShorts + "  write len : " + len);
            } else {
                Logger.error(TAG, "writeToDevice data len : " + sizeInShorts + "  write len : " + len);
            }

            // static mode: reload the written buffer and play it from the start
            switch (track.getPlayState()) {
                // Playing and paused tracks are stopped first, so every branch reloads from a
                // stopped track and plays the new data from its first sample.
                case AudioTrack.PLAYSTATE_PLAYING:
                    track.stop();
                    track.reloadStaticData();
                    track.play();
                    break;

                case AudioTrack.PLAYSTATE_PAUSED:
                    track.stop();
                    track.reloadStaticData();
                    track.play();
                    break;

                // A new track that has never played is in this state, so the first write only
                // needs the reload and play.
                case AudioTrack.PLAYSTATE_STOPPED:
                    track.reloadStaticData();
                    track.play();
                    break;
            }

        } else {
            Logger.error(TAG, "AudioTrack is null, ignore write");
        }
        // The written count, a negative error code from the track, or 0 when there is no track.
        return len;
    }

    /**
     * Same as release, with a log line first.
     */
    public void destroy() {
        Logger.debug(TAG, "destroy");
        release();
    }

    public void stop() {
        if (track != null) {
            Logger.debug(TAG, "stop");
        }
    }
}
