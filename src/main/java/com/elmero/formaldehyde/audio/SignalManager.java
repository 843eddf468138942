/*
 * Runs the audio link both ways: commands are encoded by SignalUtils and played, while recorded
 * samples go from HandlerForwarder to a dedicated receive thread, where SampleDispatcher feeds
 * them to PulseDecoder and ReceiverRelay hands decoded power and data values to the listeners. The
 * decoder is shared by the caller's thread and the receive thread, and both lock on it. After
 * destroy the player, recorder, decoder and handler are null, so the manager cannot be used again.
 */
package com.elmero.formaldehyde.audio;

import android.os.Handler;
import android.os.HandlerThread;

import com.elmero.formaldehyde.sound.AudioPlayer;
import com.elmero.formaldehyde.sound.AudioRecorder;
import com.elmero.formaldehyde.util.Logger;

/**
 * Send and receive data packets
 */
public class SignalManager {

    //Tags
    static final String TAG = SignalManager.class.getSimpleName();

    //Encoder of the command tones
    private SignalUtils signalGenerator = null;
    //Message forwarding
    Handler handler = null;

    //Audio Playing
    private AudioPlayer player = null;

    //Audio Recording
    private AudioRecorder receiver = null;

    //Decoding
    PulseDecoder decoder = null;

    //Listeners that receive the decoded power and data values
    PowerListener powerListener = null;
    /**
     * dataListener receives onData values and powerListener receives onPower values (see
     * ReceiverRelay).
     */
    DataListener dataListener = null;

    //Whether commands may be sent
    private boolean enabled;

    /**
    *   Posts recorded samples to the receive thread
    */
    private ManagerCallback eventCallback = new HandlerForwarder(this);

    /**
     * Feeds the received samples to the decoder
     */
    private Handler.Callback messageCallback = new SampleDispatcher(this);

    /**
     * DecodeListener
     *   DecodeListener point to
     *       powerListener
     *       dataListener
     */
    private DecodeListener decoderListener = new ReceiverRelay(this);

    /**
     * Sets up the encoder, the audio player and recorder, the decoder and the receive thread
     */
    public SignalManager() {
        signalGenerator = new SignalUtils();
        // The tone arrays are static and start zeroed, so they must be filled before any command
        // is encoded.
        signalGenerator.generateTones();
        player = new AudioPlayer();
        // Field initializers have already built the callback objects, so the decoder and recorder
        // get non-null listeners.
        decoder = new PulseDecoder(decoderListener);
        receiver = new AudioRecorder(eventCallback);

        //Thread & Looper & Handler
        HandlerThread thread = new HandlerThread("ReceiveMsg");
        thread.start();
        // Messages posted to this handler run SampleDispatcher on the ReceiveMsg thread, off the
        // caller's thread.
        handler = new Handler(thread.getLooper(), messageCallback);
    }

    public void setEffectClosed(boolean isClosed) {
        Logger.debug(TAG, "closeEffect : " + isClosed);

        player.setMuted(isClosed);
        receiver.setMuted(isClosed);
    }

    public void sendPowerCommand() {

        // Does nothing while disabled, which is the state until setEnabled(true) is called.
        if (isEnabled()) {
            // Resetting the decoder and recording before playing lets the reply arrive into a
            // clean decoder.
            prepareReceive();
            Logger.debug(TAG, "writePowerCmd");
            final short[] data = signalGenerator.buildPowerCmd();
            player.write(data,0, data.length);
        }
    }

    public void sendStopPpmCommand(){
        // Unlike the other two commands, this one neither resets the decoder nor starts recording.
        if (isEnabled()) {
            Logger.debug(TAG, "writeStopPPMCmd");
            final short[] data = signalGenerator.buildStopPpmCmd();
            player.write(data,0, data.length);
        }
    }

    public void sendPpmCommand() {

        if (isEnabled()) {
            prepareReceive();
            Logger.debug(TAG, "writePPMCmd");
            final short[] data = signalGenerator.buildPpmCmd();
            player.write(data,0, data.length);
        }
    }


    private void prepareReceive() {
        Logger.debug(TAG, "prepareReceiveResource");
        // Drops sample batches still queued from an earlier session so they never reach the reset
        // decoder; decoder.start locks on the decoder, so it waits for any batch being decoded.
        handler.removeCallbacksAndMessages(null);
        decoder.start();
        receiver.startRecording();
    }

    public void closeReceive() {
        Logger.debug(TAG, "closeReceiveResource");
        // Recording stops first so that no new batches are queued after the decoder is reset and
        // the queue is emptied.
        receiver.stopRecording();
        decoder.stop();
        handler.removeCallbacksAndMessages(null);
    }

    public void createAudio() {
        Logger.debug(TAG, "createAudio");
        player.init();
        receiver.prepare();
    }

    public void releaseAudio() {
        Logger.debug(TAG, "releaseAudio");
        player.release();
        receiver.release();
    }

    public void destroy() {
        Logger.debug(TAG, "QueryManager Destroy");
        // Listeners are cleared first, so ReceiverRelay's null checks drop any frame decoded
        // during teardown.
        powerListener = null;
        dataListener=null;
        if (player != null) {
            player.destroy();
            player = null;
        }
        if (receiver != null) {
            receiver.destroy();
            receiver = null;
        }
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Quitting the looper ends the ReceiveMsg thread; SampleDispatcher still checks for a
            // null decoder in case it picks up a batch after this point.
            handler.getLooper().quit();
            handler = null;
        }
    }

    public void setPowerListener(PowerListener powerListener) {
        this.powerListener = powerListener;
    }

    public void setDataListener(DataListener dataListener){
        this.dataListener=dataListener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     *  Power
     */
    public interface PowerListener {
        void onPowerValue(int value);
    }

    public interface DataListener {
        void onDataValue(int value);
    }

    /**
     * Callbacks from the audio recorder
     */
    public interface ManagerCallback {
        void onSamples(short[] samples);
        void onStart();
        void onStop();
    }

    /**
     * Callbacks from the pulse decoder
     */
    public interface DecodeListener {
        /**
         * PulseDecoder calls onData for frame type 1 and onPower for type 2, passing the 12 value
         * bits.
         */
        void onPower(int val);
        void onData(int val);
    }

}
