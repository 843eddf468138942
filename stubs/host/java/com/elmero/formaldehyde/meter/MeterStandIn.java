/*
 * Stand-in for the formaldehyde meter, a device (stubs/, see README). It hears the command tones
 * the app plays through AudioTrack (MeterAudioTrack) and answers through AudioRecord, as
 * ShadowAudioRecord's source: a battery frame after the power command, one reading frame a second
 * between the start and the stop command, silence otherwise. Frames follow the pulse protocol the
 * app decodes: per bit a low run of 20 samples ('0') or 10 samples ('1') ended by a rise.
 */
package com.elmero.formaldehyde.meter;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MeterStandIn implements ShadowAudioRecord.AudioRecordSource {
    public static final int POWER_COMMAND = 200;
    public static final int START_COMMAND = 100;
    public static final int STOP_COMMAND = 101;
    static final int TYPE_READING = 1;
    static final int TYPE_BATTERY = 2;
    private static final int SAMPLE_RATE = 44100;
    private static final short HIGH = 8000;
    private static final short LOW = -8000;
    private static final int HIGH_RUN = 5;
    private static final int ZERO_RUN = 20;
    private static final int ONE_RUN = 10;
    private static final int END_RUN = 40;

    private static MeterStandIn plugged;

    private final int batteryPercent;
    private final int rawReading;
    private final List<Integer> heard = new ArrayList<Integer>();
    private final LinkedList<short[]> frames = new LinkedList<short[]>();
    private boolean reading = false;
    private long lastReadingMs = 0;
    private long nextReadNanos = 0;

    private MeterStandIn(int batteryPercent, int rawReading) {
        this.batteryPercent = batteryPercent;
        this.rawReading = rawReading;
    }

    /**
     * Plugs a meter with this battery level and raw reading into the headphone jack. The caller
     * also registers MeterAudioTrack as AudioTrack's shadow, so that the meter hears the app.
     */
    public static MeterStandIn plugIn(int batteryPercent, int rawReading) {
        plugged = new MeterStandIn(batteryPercent, rawReading);
        ShadowAudioRecord.setSource(plugged);
        return plugged;
    }

    static void hear(short[] tones, int offset, int size) {
        int command = decodeCommand(tones, offset, size);
        if (plugged != null && command >= 0) {
            plugged.onCommand(command);
        }
    }

    /** The commands heard so far, in order. */
    public synchronized List<Integer> heardCommands() {
        return new ArrayList<Integer>(heard);
    }

    private synchronized void onCommand(int command) {
        heard.add(command);
        if (command == POWER_COMMAND) {
            frames.add(frame(TYPE_BATTERY, batteryPercent));
        } else if (command == START_COMMAND) {
            reading = true;
            lastReadingMs = 0;
        } else if (command == STOP_COMMAND) {
            reading = false;
        }
    }

    /**
     * Reads the 25 bits of one command: after 10 silent samples a '0' is 44 samples of 1000 Hz and
     * a '1' 22 samples of 2000 Hz. Sample 15 of a bit is past the first half wave of 2000 Hz but
     * not of 1000 Hz, so its sign tells the two apart. Returns the 12 value bits, or -1 when the
     * preamble is not there.
     */
    static int decodeCommand(short[] tones, int offset, int size) {
        StringBuilder bits = new StringBuilder();
        int pos = offset + 10;
        while (bits.length() < 25 && pos + 22 <= offset + size) {
            if (tones[pos + 15] > 0) {
                bits.append('0');
                pos += 44;
            } else {
                bits.append('1');
                pos += 22;
            }
        }
        if (bits.length() < 25 || !bits.substring(0, 10).equals("0000000001")) {
            return -1;
        }
        return Integer.parseInt(bits.substring(12, 24), 2);
    }

    /** Preamble, 2 type bits, 12 value bits and the parity of the value bits, as pulses. */
    static short[] frame(int type, int value) {
        String valueBits = Integer.toBinaryString(value);
        String bits = "0000000001" + pad(Integer.toBinaryString(type), 2) + pad(valueBits, 12)
                + (valueBits.replace("0", "").length() % 2);
        List<Short> samples = new ArrayList<Short>();
        run(samples, HIGH, HIGH_RUN);
        for (char bit : bits.toCharArray()) {
            run(samples, LOW, bit == '0' ? ZERO_RUN : ONE_RUN);
            run(samples, HIGH, HIGH_RUN);
        }
        run(samples, LOW, END_RUN);
        run(samples, HIGH, HIGH_RUN);
        short[] frame = new short[samples.size()];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = samples.get(i);
        }
        return frame;
    }

    private static String pad(String bits, int length) {
        while (bits.length() < length) {
            bits = "0" + bits;
        }
        return bits;
    }

    private static void run(List<Short> samples, short level, int count) {
        for (int i = 0; i < count; i++) {
            samples.add(level);
        }
    }

    /** Paced at 44100 samples a second: waits for the samples to be due, then fills them. */
    @Override
    public int readInShortArray(short[] buffer, int offset, int size, boolean isBlocking) {
        // isBlocking is ignored: every read sleeps until its samples are due and then returns
        // size. A real AudioRecord read in non-blocking mode returns at once with only what is
        // available.
        long now = System.nanoTime();
        if (nextReadNanos < now) {
            nextReadNanos = now;
        }
        nextReadNanos += size * 1000000000L / SAMPLE_RATE;
        long wait = nextReadNanos - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1000000, (int) (wait % 1000000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Arrays.fill(buffer, offset, offset + size, (short) 0);
        short[] frame = nextFrame();
        if (frame != null) {
            System.arraycopy(frame, 0, buffer, offset, Math.min(frame.length, size));
        }
        return size;
    }

    private synchronized short[] nextFrame() {
        long nowMs = System.currentTimeMillis();
        if (reading && nowMs - lastReadingMs >= 1000) {
            lastReadingMs = nowMs;
            frames.add(frame(TYPE_READING, rawReading));
        }
        return frames.poll();
    }
}
