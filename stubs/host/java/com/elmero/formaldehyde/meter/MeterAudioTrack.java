/*
 * Part of the meter stand-in (stubs/, see README): AudioTrack's shadow. Its static-mode writes
 * succeed, so play() finds the track initialized, and the meter hears each command written.
 */
package com.elmero.formaldehyde.meter;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class MeterAudioTrack extends ShadowAudioTrack {

    @Implementation
    protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts,
                                     int format, boolean isBlocking) {
        MeterStandIn.hear(audioData, offsetInShorts, sizeInShorts);
        // Always reports all samples written; real non-blocking writes may accept fewer.
        return sizeInShorts;
    }
}
