/*
 * Records mono 16-bit microphone audio at 44100 Hz and hands each buffer read to a SignalManager
 * callback. prepare must run first: it creates the AudioRecord and a background HandlerThread
 * whose handler calls back into this object. startRecording posts a task to the main thread that
 * starts capture and sends message 0, and handleMessage then reads in a loop on the worker thread
 * until recording is cleared. The read loop and release lock on this object, so the recorder is
 * not freed in the middle of a read.
 */
package com.elmero.formaldehyde.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.elmero.formaldehyde.audio.SignalManager;
import com.elmero.formaldehyde.util.Logger;

public class AudioRecorder implements Handler.Callback {
    public static final int SAMPLE_RATE = 44100;
    static final String TAG = AudioRecorder.class.getSimpleName();
    static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    /**
     * Minimum buffer size in bytes, computed once when the class loads; reads use half of it as
     * shorts because each sample takes two bytes.
     */
    private static final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AudioFormat.ENCODING_PCM_16BIT);
    private final SignalManager.ManagerCallback callback;
    private Handler mainHandler;
    Handler workerHandler;
    AudioRecord audioRecord = null;
    /**
     * Set on the main thread by StartRecordingTask and cleared by stopRecording; volatile so the
     * worker loop sees the change.
     */
    volatile boolean recording = false;

    public AudioRecorder(SignalManager.ManagerCallback callback) {
        this.callback = callback;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void startRecording() {
        // The start always runs later on the main looper, and it does nothing if prepare has not
        // created the recorder and worker.
        mainHandler.post(new StartRecordingTask(this));
    }

    public void setMuted(boolean flag) {
    }

    public void stopRecording() {
        recording = false;
        // Only queued start messages are removed; a loop already running ends the next time it
        // checks the flag.
        if (workerHandler != null) {
            workerHandler.removeMessages(0);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public void prepare() {
        // If construction throws, the callback's onStop is called, and the worker thread below is
        // still created.
        try {
            if (audioRecord == null) {
                Logger.debug(TAG, "createAudioRecorder");
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            }
        } catch (Exception e) {
            callback.onStop();
        }

        if (workerHandler == null) {
            HandlerThread thread = new HandlerThread("YiyaRecorder", Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            // This object is the handler's callback, so message 0 runs handleMessage on the worker
            // thread.
            workerHandler = new Handler(thread.getLooper(), this);
        }
    }

    public void release() {
        stopRecording();

        // Waits for a running read loop to give up the lock, which it does once it sees the flag
        // cleared above.
        synchronized (this) {
            if (audioRecord != null) {
                Logger.debug(TAG, "releaseAudioRecord");
                audioRecord.release();
                audioRecord = null;
            }
        }
    }

    public void destroy() {
        stopRecording();

        if (workerHandler != null) {
            // Quitting the looper ends the worker thread, and nulling the handler lets a later
            // prepare create a new one.
            workerHandler.getLooper().quit();
            workerHandler = null;
        }

        release();
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            // One array is reused for every read, so each onSamples call receives the same array,
            // overwritten by the next read.
            short[] buffer = new short[bufferSize / 2];
            synchronized (this) {
                while (recording) {
                    int num = audioRecord.read(buffer, 0, buffer.length);
                    if (num == AudioRecord.ERROR_INVALID_OPERATION) {
                        Logger.error(TAG, "AudioRecord.ERROR_INVALID_OPERATION error");
                    } else if (num == AudioRecord.ERROR_BAD_VALUE) {
                        Logger.error(TAG, "AudioRecord.ERROR_BAD_VALUE error");
                    } else {
                        callback.onSamples(buffer);
                    }
                }
                // Stopping while still holding the lock keeps release from freeing the recorder
                // between the last read and this stop.
                audioRecord.stop();
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            e.printStackTrace();
        }
        // Returns true so the message counts as handled; an exception is only logged.
        return true;
    }
}
