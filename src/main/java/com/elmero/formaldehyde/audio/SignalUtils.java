/*
 * Builds the audio waveforms for outgoing commands. Each command value becomes a bit string made
 * of the preamble, two flag bits, twelve value bits and a parity bit, and each bit is played as
 * one cycle of a 1000 Hz or 2000 Hz sine at 44100 Hz, after ten samples of silence. The two tone
 * tables are static and shared, so generateTones must run before encodeFrame. Padding and counting
 * helpers serve the encoder, and separate static routines log device and memory details.
 */
package com.elmero.formaldehyde.audio;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class SignalUtils {

    /**
     * audio SAMPLE_RATE
     */

    public static int SAMPLE_RATE = 44100;

    /**
     * Never written, so these ten samples stay zero and open every frame.
     */
    static short[] silence = new short[10];
    static int ZERO_FREQUENCY = 1000;


    static int ONE_FREQUENCY = 2000;


    /**
     * 44100/1000 = 44 samples and 44100/2000 = 22, each just under one period; the sizes are fixed
     * when the class loads, so later changes to SAMPLE_RATE don't resize them.
     */
    static short[] ZERO_TONE = new short[SAMPLE_RATE / ZERO_FREQUENCY];

    /**
     * Half a period is about 11 samples here and about 22 in ZERO_TONE, inside the short and long
     * pulse ranges that PulseDecoder maps to '1' and '0'.
     */
    static short[] ONE_TONE = new short[SAMPLE_RATE / ONE_FREQUENCY];

    /**
     * 44·25+10 = 1110 samples, which covers the longest case of 25 zero bits plus the leading
     * silence.
     */
    static int TOTAL_LENGTH = ((ZERO_TONE.length * 25) + 10);


    static String PREAMBLE_BITS = "0000000001";




    /**
     * Fill in the buffer with sine values at the given frequency
     *
     * @param samples The audio buffer to fill
     * @param frequency The frequency at which to generate the tones.
     * @param sampleRate The sample rate at which the signal will be generated.
     */
    public static void fillTone(short[] samples, int frequency, int sampleRate) {
        // Phase is computed as i·rad for each sample, so every tone starts at phase zero and ends
        // close to zero, and concatenated bits join smoothly.
        double rad = 2 * Math.PI * frequency / sampleRate;
        final short AMP = Short.MAX_VALUE;

        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) (AMP * Math.sin(i * rad));
        }
    }


    /**
     * Writes bit (i % 8) of toFill into bits[i], one bit per byte, for the first bitLength entries.
     *
     * @param bits the array to fill.
     * @param toFill the octet whose bits are written.
     * @param bitLength the number of entries to fill.
     */
    public static void fillBits(byte[] bits, byte toFill, int bitLength) {
        for (int i = 0; i < bitLength; i++) {
            bits[i] = (byte) ((toFill >> (i % MathUtils.BITS_PER_BYTE)) & 0x01);
        }
    }


    /*  Output log */

    public static void logAudioInfo() {
        android.util.Log.w("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "" + SAMPLE_RATE);
        logMemoryInfo();
    }

    public static void logMemoryInfo() {
        FileReader localFileReader  = null;
        try {
            // Copies /proc/meminfo to the warning log line by line; read errors are swallowed and
            // the reader is closed in finally.
            localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            String str = "";
            while (true) {
                if ((str = localBufferedReader.readLine()) == null) {
                    break;
                } else {
                    android.util.Log.w("cpu", "---" + str);
                }
            }
        } catch (IOException localIOException) {
        } finally {
            if (localFileReader != null) {
                try {
                    localFileReader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static void logDeviceInfo() {
        // Writes the device model, SDK, release, bootloader, brand, ABIs, fingerprint and
        // manufacturer at warning level.
        android.util.Log.w("\ufffd\u05bb\ufffd\ufffd\u037a\ufffd", Build.MODEL);
        android.util.Log.w("SDK\ufffd\u6c7e\ufffd\ufffd", Build.VERSION.SDK);
        android.util.Log.w("Firmware/OS \ufffd\u6c7e\ufffd\ufffd", Build.VERSION.RELEASE);
        android.util.Log.w("\u03f5\u0373\ufffd\ufffd\ufffd\ufffd\ufffd\u6c7e\ufffd\ufffd", Build.BOOTLOADER);
        android.util.Log.w("\u03f5\u0373\ufffd\ufffd\ufffd\ufffd", Build.BRAND);
        android.util.Log.w("CPU\u05b8\ufffd\uef2f", Build.CPU_ABI);
        android.util.Log.w("CPU\ufffd\u06b6\ufffd\u05b8\ufffd\uef2f", Build.CPU_ABI2);
        android.util.Log.w("build\ufffd\u6c7e\ufffd\ufffd", Build.FINGERPRINT);
        android.util.Log.w("\u04f2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Build.MANUFACTURER);
    }

    public void generateTones(){
        // Generate the modulation tones  //
        fillTone(SignalUtils.ZERO_TONE, SignalUtils.ZERO_FREQUENCY,SignalUtils.SAMPLE_RATE);
        // Fills the shared static tables, so one call serves every instance.
        fillTone(SignalUtils.ONE_TONE, SignalUtils.ONE_FREQUENCY,SignalUtils.SAMPLE_RATE);
    }

    public short[] buildQueryCmd() {
        final short[] msg = new short[TOTAL_LENGTH];
        // Each command is a frame with flag bits 0 and a fixed value: 10 here, 200 for power, 100
        // for PPM and 101 to stop PPM.
        return encodeFrame(0, 10);
    }

    public short[] buildPowerCmd() {
        final short[] msg = new short[TOTAL_LENGTH];
        return encodeFrame(0, 200);
    }

    public short[] buildPpmCmd() {
        final short[] msg = new short[TOTAL_LENGTH];
        return encodeFrame(0, 100);
    }

    public short[] buildStopPpmCmd() {
        final short[] msg = new short[TOTAL_LENGTH];
        return encodeFrame(0, 101);
    }

    public static void noOp() {

    }

    /**
     *  DataPacketEncoding: preamble, 2 flag bits, 12 value bits and a parity bit
     */
    public static short[] encodeFrame(int flagBits, int frameBits) {
        String combinedBits = new String();
        short[] audioFrame = new short[TOTAL_LENGTH];
        String tmp = PREAMBLE_BITS;

        // flagBits becomes two characters; padString never truncates, so flags must fit in two
        // bits and the value in twelve, or the frame outgrows the 1110 samples allotted.
        tmp += padString(Integer.toBinaryString(flagBits), 2, '0', true);

        String frame = Integer.toBinaryString(frameBits);

        tmp += padString(frame, 12, '0', true);
        int barQuant = countOccurrences(frame, "1");


        // Parity covers only the value bits: 200 is 11001000 with three ones, so '1' is appended
        // and the frame has 25 bits.
        if (barQuant % 2 == 0) {
            combinedBits = tmp + "0";
        } else {
            combinedBits = tmp + "1";
        }

        // Insert silence
        System.arraycopy(SignalUtils.silence, 0, audioFrame, 0,
                SignalUtils.silence.length);
        int pos = SignalUtils.silence.length;

        // Generate data packet
        for (int i = 0, n = 0; i < combinedBits.toCharArray().length; i++) {
            // '0' copies ZERO_TONE (44 samples) and '1' copies ONE_TONE (22); samples after the
            // last bit stay zero.
            n = combinedBits.toCharArray()[i];
            if (n == '0') {
                System.arraycopy(SignalUtils.ZERO_TONE, 0, audioFrame, pos,
                        SignalUtils.ZERO_TONE.length);
                pos += SignalUtils.ZERO_TONE.length;
                n = 0;
            } else if (n == '1') {
                System.arraycopy(SignalUtils.ONE_TONE, 0, audioFrame, pos,
                        SignalUtils.ONE_TONE.length);
                pos += SignalUtils.ONE_TONE.length;
                n = 0;
            }
        }

        return audioFrame;
    }



    /**
     * Supplements the given string so that it is equal to or larger than the given minimum length
     */
    public static String padString(String stringToPad, int arrayLength, char paddingCharacter,
                                   boolean padLeft) {
        String returnString = stringToPad;

        // A null string or one already at least arrayLength long comes back unchanged;
        // padString("101", 5, '0', true) gives "00101".
        if ((stringToPad != null) && (stringToPad.length() < arrayLength)) {
            char[] newCharArray = new char[arrayLength];
            char[] tmpCharArray = stringToPad.toCharArray();

            if (padLeft) {
                for (int i = 0, n = (arrayLength - tmpCharArray.length); i < n; i++) {
                    newCharArray[i] = paddingCharacter;
                }

                System.arraycopy(tmpCharArray, 0, newCharArray,
                        (arrayLength - tmpCharArray.length), tmpCharArray.length);
            } else {
                System.arraycopy(tmpCharArray, 0, newCharArray, 0, tmpCharArray.length);

                for (int i = tmpCharArray.length; i < arrayLength; i++) {
                    newCharArray[i] = paddingCharacter;
                }
            }

            returnString = String.valueOf(newCharArray);
        }

        return returnString;
    }


    public static int countOccurrences(String str, String key) {
        int times = 0;

        // count the non-overlapping occurrences of key
        if (str.indexOf(key) != -1) {
            // Each match cuts the string just after itself, so matches don't overlap: "11" in
            // "111" counts once.
            while (str.indexOf(key) != -1) {
                times++;
                str = str.substring(str.indexOf(key) + key.length());
            }
        }

        return times;
    }

}
