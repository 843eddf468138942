package com.elmero.formaldehyde.audio;

import android.os.Handler;

import com.elmero.formaldehyde.util.Logger;

/**
 * This is a class to decode application layer data packets.
 */

public class PulseDecoder {

    private static final String TAG = PulseDecoder.class.getSimpleName();

    /**
     * States of decoder layer
     */
    private enum State {
        /**
         * not start
          */
        STATE_NOT_START,

        /**
         * start
         */
        STATE_START,

        /**
         * end
         */
        STATE_END,
    }


    private Handler handler = null;
    private SignalManager.DecodeListener listener = null;

    private int highCount = 0;
    private int lowCount = 0;
    private int prevLevel = 0;
    private int currentLevel = 0;

    private StringBuilder bits = new StringBuilder("");

    private State state = State.STATE_NOT_START;

    public PulseDecoder(SignalManager.DecodeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns to STATE_NOT_START and drops partial bits, so a frame never spans a start or stop.
     */
    private synchronized void clearState() {
        highCount = 0;
        lowCount = 0;
        prevLevel = 0;
        currentLevel = 0;
        bits.delete(0, bits.length());
        state = State.STATE_NOT_START;
    }

    public void start() {
        clearState();
    }

    public void stop() {
        clearState();
    }

    public void release() {

        stop();

        if (handler != null) {
            handler.getLooper().quit();
            handler = null;
        }
    }

    /**
     * A pulse ends only on a low-to-high edge, and its width is the length of the low run before
     * it. Only samples that SampleDispatcher lets through are counted.
     */
    public void onSample(short sample) {
        prevLevel = currentLevel;

        // A zero sample counts as low.
        if (sample > 0) {
            currentLevel = 1;
            highCount++;
        } else {
            currentLevel = -1;
            lowCount++;
        }
        // On the first sample after a reset prevLevel is 0, so no edge is seen.
        if (prevLevel == -1 && currentLevel == 1) {
            //Classify the preceding low run as a long or a short pulse
            boolean isLongPulse = isLongPulse(lowCount);
            boolean isShortPulse = isShortPulse(lowCount);

            // The new high run begins with this sample, and the low run restarts from zero.
            highCount = 1;
            lowCount = 0;
            // A width outside both ranges ends the frame only from STATE_START, where it triggers
            // decodeFrame. In the other states it is ignored.
            switch (state) {
                //Not start synchronization
                case STATE_NOT_START:
                    //Start synchronizing only on a valid pulse
                    if (isLongPulse || isShortPulse) {
                        bits.delete(0, bits.length());
                        state = State.STATE_START;
                        Logger.debug(TAG, " : STATE_START");

                        //Append this bit
                        appendBits(isLongPulse, isShortPulse);
                    }
                    break;
                //Enter synchronous step
                case STATE_START:
                    //If you encounter a long/short pulse, continue to save it
                    if (isLongPulse || isShortPulse) {
                        appendBits(isLongPulse, isShortPulse);
                    } else {
                        //The pulse width is abnormal
                        state = State.STATE_END;
                        Logger.debug(TAG, " : STATE_END");
                        //Start decoding
                        decodeFrame();
                        //After decoding, you should empty this result
                        bits.delete(0, bits.length());
                    }
                    break;
                case STATE_END:
                    //Start synchronizing only on a valid pulse
                    if (isLongPulse || isShortPulse) {
                        //new period
                        bits.delete(0, bits.length());
                        state = State.STATE_START;
                        Logger.debug(TAG, " : STATE_START");

                        //Append this bit
                        appendBits(isLongPulse, isShortPulse);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Ranges are inclusive: long is 18 to 26 samples and short is 8 to 13. They don't overlap, so
     * at most one of the two is true.
     */
    private boolean isLongPulse(int count) {
        return count >= SignalConstants.LONG_PULSE_MIN && count <= SignalConstants.LONG_PULSE_MAX;
    }

    private boolean isShortPulse(int count) {
        return count >= SignalConstants.SHORT_PULSE_MIN&& count <= SignalConstants.SHORT_PULSE_MAX;
    }

    /**
     * Append Bits: a long pulse is a 0, a short pulse is a 1
     *
     * @param isLongPulse
     * @param isShortPulse
     */
    private void appendBits(boolean isLongPulse, boolean isShortPulse) {

        // At most one character is appended per pulse, because the two ranges are disjoint.
        if (isLongPulse) {
            bits = bits.append('0');
        }

        if (isShortPulse) {
            bits = bits.append('1');
        }

    }

    /**
     * When synchronization is over, decode the current data packet
     *
     */
    private void decodeFrame() {
        // The encoder sends a 10-bit preamble ending in 1, then 2 type bits, 12 value bits and a
        // parity bit. After alignment, value 200 of type 0 reads "1" "00" "000011001000" "1".
        Logger.debug(TAG, "初步解析结果 :" + bits.toString());

        if (bits.length() > 3) {
            //Delete the first bit
            bits.deleteCharAt(0);

            // Drops leading zeros so index 0 is the preamble's closing 1.
            int pos = bits.indexOf("1");
            if (pos != -1) {
                bits.delete(0, pos);

                // 16 covers the aligning 1, 2 type bits, 12 value bits and one more bit.
                // Characters from index 15 on are not read.
                if (bits.length() >= 16) {
                    Logger.debug(TAG, "初步解析结果16bit位 :" + bits.toString());

                    //Frame type is held in bits 1-2, the value in bits 3-14
                    int out = Integer.parseInt(bits.substring(1, 3).toString(), 2);

                    // Type 1 goes to onData and type 2 to onPower. Types 0 and 3 never reach the
                    // listener.
                    switch (out) {
                        case 0:
                            Logger.debug(TAG, "接收到发送的数据,忽略:" + Integer.parseInt(bits.substring(3, 15), 2));
                            break;
                        case 1:
                            if (listener != null) {
                                listener.onData(Integer.parseInt(bits.substring(3, 15).toString(), 2));
                            }
                            break;
                        case 2:
                            if (listener != null) {
                                listener.onPower(Integer.parseInt(bits.substring(3, 15).toString(), 2));
                            }
                            break;
                        case 3:
                            int feedback=Integer.parseInt(bits.substring(3, 15), 2);
                            if (feedback==11){

                            }
                            break;
                    }
                } else {
                    Logger.debug(TAG, "初步解析结果长度小于16，属于无效数据");

                }

            } else {
                Logger.debug(TAG, "初步解析结果不包含1，属于无效数据");

            }
        } else {
            Logger.debug(TAG, "初步解析结果的长度小于4");
        }

    }


}
