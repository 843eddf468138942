/*
 * Static helpers for the audio code: sine synthesis, bit splitting and packing, and small integer
 * routines.
 */
package com.elmero.formaldehyde.audio;

public class MathUtils {

    static final float PI = 3.1415925F;

    static final int BITS_PER_BYTE = 8;

    /**
     * Advances the phase by 2π·frequency/sampleRate per sample in float, so long buffers drift
     * slightly; length must not exceed buffer.length.
     */
    static public void fillSine(short[] buffer, int frequency, int sampleRate, int length) {
        float radianIncrement = 2 * (float) Math.PI * frequency / sampleRate;
        float radianAccumulator = 0.0f;

        for (int i = 0; i < length; i++) {
            buffer[i] = (short) (Short.MAX_VALUE * (float) Math.sin(
                    radianAccumulator));

            radianAccumulator += radianIncrement;
        }
    }

    static public void fillBits(byte[] bits, byte toFill, int bitLength) {
        for (int i=0;i<bitLength;i++) {
            bits[i] = (byte)((toFill >> (i % BITS_PER_BYTE)) & 0x01);
        }
    }

    /**
     * ORs each bitField entry, lowest bit first, into buffer, so buffer must start zeroed and
     * entries should be 0 or 1.
     */
    static public void packBits(byte[] buffer, int[] bitField) {
        int bfLen = bitField.length;
        for (int i=0;i<bfLen;i++) {
            buffer[i / BITS_PER_BYTE] |= bitField[i] << (i % BITS_PER_BYTE);
        }
    }

    /**
     * Doubles x until it passes n and then halves it: n=10 gives 8, n=8 gives 8, and n≤0 gives 0.
     */
    static public int floorPowerOfTwo(int n) {
        int x = 1;

        while (x <= n) {
            x <<= 1;
        }

        return x >> 1;
    }

    static public int indexOfMax(int[] unsorted, int start, int end) {
        int maximum = 0;
        int index = 0;

        for (int i = start; i < end; i++) {
            if (maximum < unsorted[i]) {
                maximum = unsorted[i];
                index = i;
            }
        }

        return index;
    }

    /**
     * Sorts the caller's array in place and returns the lower middle element, which is index 1 of
     * four; an empty array throws.
     */
    static public int median(int[] unsorted) {
        int n = unsorted.length;

        // Simple, straightforward bubble sort.
        for (int i = 0; i < n - 1; i++)
            for (int j = 0; j < n - i - 1; j++)
                if (unsorted[j + 1] < unsorted[j]) {
                    int tmp = unsorted[j + 1];
                    unsorted[j + 1] = unsorted[j];
                    unsorted[j] = tmp;
                }

        return unsorted[(n - 1) >> 1];
    }

    /**
     * True when lower ≤ x ≤ upper: x=5 in [3,7] gives max 5 and min 5, while x=2 gives max 3 and
     * min 2.
     */
    public static boolean isBetween(int x, int lower, int upper) {
        return Math.max(lower, x) == Math.min(x, upper);
    }

}
