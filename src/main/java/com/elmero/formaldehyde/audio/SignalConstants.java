package com.elmero.formaldehyde.audio;

/**
 * Parameter constants used by the audio signal decoder.
 */

public final class SignalConstants {

    /**
     * Pulse widths count only samples at or beyond THRESHOLD in magnitude. Widths 14 to 17, or
     * outside 8 to 26, match neither range and end a frame.
     */
    static final int BASE_FREQUENCY = 1760;

    /** Minimum (inclusive) long pulse length in samples. */
    static final int LONG_PULSE_MIN = 18;

    /** Maximum (inclusive) long pulse length in samples. */
    static final int LONG_PULSE_MAX = 26;

    /** Minimum (inclusive) short pulse length in samples. */
    static final int SHORT_PULSE_MIN = 8;

    /** Maximum (inclusive) short pulse length in samples. */
    static final int SHORT_PULSE_MAX = 13;

    /** Minimum possible data frame length to attempt decoding. */
    static final int MIN_FRAME_BITS = 16;

    /** Minimum positive sample level passed to the decoder. */
    public final static int THRESHOLD = 118;

    /** Maximum negative sample level passed to the decoder. */
    public final static int NEG_THRESHOLD = -THRESHOLD;

}
