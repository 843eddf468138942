/*
 * Checks the audio signal rules in three ways. SignalUtils must turn each command value into exact
 * tone samples, PulseDecoder must turn a train of low pulses back into typed values for its
 * listener, and the MathUtils helpers must keep their edge cases. Frames on both paths carry 25
 * bits: ten preamble bits ending in a '1', two type bits, twelve value bits, and a parity bit that
 * is 1 when the value has an odd number of ones. Decoder tests share one listener that logs every
 * call into received. JUnit builds a fresh instance per test, so each test sees only its own
 * calls.
 */
package com.elmero.formaldehyde.audio;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignalRulesTest {

    /** Reads the tones of a frame back into bits, checking each tone sample by sample. */
    private static String tonesToBits(short[] frame) {
        StringBuilder bits = new StringBuilder();
        // Starts past the ten silent samples, which the power test checks are all zero.
        int pos = 10;
        while (bits.length() < 25) {
            // A '0' must match all 44 samples of ZERO_TONE exactly. Anything else must be a
            // 22-sample ONE_TONE, or the assert fails the test rather than skipping ahead.
            if (Arrays.equals(Arrays.copyOfRange(frame, pos, pos + 44), SignalUtils.ZERO_TONE)) {
                bits.append('0');
                pos += 44;
            } else {
                assertArrayEquals(SignalUtils.ONE_TONE, Arrays.copyOfRange(frame, pos, pos + 22));
                bits.append('1');
                pos += 22;
            }
        }
        // Whatever follows the 25 bits must be silence, so a frame is padded with zeros rather
        // than cut to its tones.
        for (int i = pos; i < frame.length; i++) {
            assertEquals(0, frame[i]);
        }
        return bits.toString();
    }

    @Test
    public void encodeFrameWritesPreambleFlagsValueAndParityAsTones() {
        SignalUtils utils = new SignalUtils();
        utils.generateTones();
        short[] power = utils.buildPowerCmd();
        // 1110 is 10 silent samples plus 25 bits at the 44 samples of the longer zero tone, the
        // room the longest frame needs.
        assertEquals(1110, power.length);
        assertArrayEquals(new short[10], Arrays.copyOf(power, 10));
        // 200 is 000011001000, with three ones, so its parity bit is 1. 100 (000001100100) also
        // has three ones, while 101 (000001100101) has four and gets 0.
        assertEquals("0000000001" + "00" + "000011001000" + "1", tonesToBits(power));
        assertEquals("0000000001" + "00" + "000001100100" + "1", tonesToBits(utils.buildPpmCmd()));
        assertEquals("0000000001" + "00" + "000001100101" + "0", tonesToBits(utils.buildStopPpmCmd()));
    }

    @Test
    public void padStringAndCountOccurrences() {
        // True pads on the left and false on the right. A string already longer than the width
        // comes back unchanged, and null stays null.
        assertEquals("00101", SignalUtils.padString("101", 5, '0', true));
        assertEquals("10100", SignalUtils.padString("101", 5, '0', false));
        assertEquals("110011", SignalUtils.padString("110011", 2, '0', true));
        assertNull(SignalUtils.padString(null, 2, '0', true));
        assertEquals(3, SignalUtils.countOccurrences("11001000", "1"));
        // Matches do not overlap: "11" is found once in "111", not twice.
        assertEquals(1, SignalUtils.countOccurrences("111", "11"));
        assertEquals(0, SignalUtils.countOccurrences("000", "1"));
    }

    private final List<String> received = new ArrayList<String>();
    private final PulseDecoder decoder = new PulseDecoder(new SignalManager.DecodeListener() {
        @Override
        public void onPower(int val) {
            received.add("power " + val);
        }

        @Override
        public void onData(int val) {
            received.add("data " + val);
        }
    });

    /** Feeds one low run of each width, each ended by a rise, then a run of another width. */
    private void feed(int... lowWidths) {
        // Every frame goes to a freshly started decoder. The leading high samples make the first
        // low run begin with a fall, like the others.
        decoder.start();
        for (int i = 0; i < 3; i++) {
            decoder.onSample((short) 1000);
        }
        for (int width : lowWidths) {
            for (int i = 0; i < width; i++) {
                decoder.onSample((short) -1000);
            }
            for (int i = 0; i < 3; i++) {
                decoder.onSample((short) 1000);
            }
        }
    }

    /** Widths for the bits: a '0' is 20 samples, a '1' 10, and 40 ends the frame. */
    private static int[] widths(String bits, int zero, int one) {
        int[] widths = new int[bits.length() + 1];
        for (int i = 0; i < bits.length(); i++) {
            widths[i] = bits.charAt(i) == '0' ? zero : one;
        }
        // Every frame ends with a 40-sample low run, outside both bit ranges that the bounds test
        // checks.
        widths[bits.length()] = 40;
        return widths;
    }

    @Test
    public void framesReachTheirListenersByType() {
        // Type 01 with value 20 (two ones, parity 0) goes to onData. Type 10 with 76
        // (000001001100, three ones, parity 1) goes to onPower.
        feed(widths("0000000001" + "01" + "000000010100" + "0", 20, 10));
        feed(widths("0000000001" + "10" + "000001001100" + "1", 20, 10));
        assertEquals(Arrays.asList("data 20", "power 76"), received);

        // Types 00 and 11 reach neither listener, even with correct parity. 00 is the layout of
        // the commands SignalUtils sends, and the 11 frame carries value 11, with three ones and
        // parity 1.
        feed(widths("0000000001" + "00" + "000011001000" + "1", 20, 10));
        feed(widths("0000000001" + "11" + "000000001011" + "1", 20, 10));
        assertTrue(received.size() == 2);
    }

    @Test
    public void shortFramesAndFramesWithoutAOneAreDropped() {
        // Only 16 bits come before the end run, short of the 25 a frame needs.
        feed(widths("0000000001" + "01" + "0101", 20, 10));
        feed(widths("00000000000000000000000", 20, 10));
        assertTrue(received.isEmpty());
    }

    @Test
    public void pulseWidthBoundsAre8To13And18To26() {
        // Both ends of each range are inclusive: zeros at 18 and 26 and ones at 8 and 13 still
        // decode to data 20.
        feed(widths("0000000001" + "01" + "000000010100" + "0", 18, 8));
        feed(widths("0000000001" + "01" + "000000010100" + "0", 26, 13));
        assertEquals(Arrays.asList("data 20", "data 20"), received);

        for (int outside : new int[] { 7, 14, 17, 27 }) {
            int[] widths = widths("0000000001" + "01" + "000000010100" + "0", 20, 10);
            // Index 13 is the second value bit, a '0'. Widths of 7, 14, 17 and 27 lie below,
            // between or above the two ranges, and none of these frames reaches the listener.
            widths[13] = outside;
            feed(widths);
        }
        assertEquals(2, received.size());
    }

    @Test
    public void aBatchTheReceiveThreadTakesAfterDestroyIsDropped() {
        // Destroying first puts the manager in the state a batch finds when it is taken after
        // destroy. handleMessage must then return false.
        SignalManager manager = new SignalManager();
        manager.destroy();
        Message batch = Message.obtain();
        batch.obj = new short[] { 1000, -1000, 1000 };
        assertFalse(new SampleDispatcher(manager).handleMessage(batch));
    }

    @Test
    public void mathUtilsRules() {
        // Rounds down to a power of two: 10 gives 8, an exact power stays as it is, and 0 gives 0.
        assertEquals(8, MathUtils.floorPowerOfTwo(10));
        assertEquals(8, MathUtils.floorPowerOfTwo(8));
        assertEquals(0, MathUtils.floorPowerOfTwo(0));

        // The range end is exclusive and the index counts from the start of the whole array. Of
        // two equal maxima, the first wins.
        assertEquals(1, MathUtils.indexOfMax(new int[] { 3, 9, 9, 1 }, 0, 4));
        assertEquals(3, MathUtils.indexOfMax(new int[] { 3, 9, 1, 2 }, 2, 4));
        assertEquals(0, MathUtils.indexOfMax(new int[] { -3, -1 }, 1, 2));

        // An even count takes the lower middle value: {4,1,3,2} sorts to 1,2,3,4 and gives 2.
        assertEquals(2, MathUtils.median(new int[] { 4, 1, 3, 2 }));
        assertEquals(3, MathUtils.median(new int[] { 5, 1, 3 }));

        // Both bounds are inclusive, and reversed bounds (5 to 1) hold no value.
        assertTrue(MathUtils.isBetween(5, 1, 5));
        assertFalse(MathUtils.isBetween(0, 1, 5));
        assertFalse(MathUtils.isBetween(3, 5, 1));

        byte[] bits = new byte[10];
        // The first eight entries are the byte's bits, lowest first, so 0x05 gives
        // 1,0,1,0,0,0,0,0. The test expects entries 8 and 9 to be 1 and 0.
        MathUtils.fillBits(bits, (byte) 0x05, 10);
        assertArrayEquals(new byte[] { 1, 0, 1, 0, 0, 0, 0, 0, 1, 0 }, bits);
        byte[] packed = new byte[2];
        // Packs bits lowest first: bits 1 and 4 make 5, and the ninth bit starts the second byte
        // as 1.
        MathUtils.packBits(packed, new int[] { 1, 0, 1, 0, 0, 0, 0, 0, 1 });
        assertArrayEquals(new byte[] { 5, 1 }, packed);

        short[] sine = new short[44];
        // At 1000 Hz and 44100 samples a second, one period is about 44 samples. Sample 11 is
        // therefore near the positive peak and sample 33 near the negative one, both close to the
        // full short range.
        MathUtils.fillSine(sine, 1000, 44100, 44);
        assertEquals(0, sine[0]);
        assertTrue(sine[11] > 32000);
        assertTrue(sine[33] < -32000);
    }
}
