/*
 * Starts a prepared AudioRecorder on the main thread: when it is not already recording and both
 * its AudioRecord and worker handler exist, it sets the flag, starts capture and sends message 0
 * to run the worker's read loop; otherwise it logs and does nothing.
 */
package com.elmero.formaldehyde.sound;

import com.elmero.formaldehyde.util.Logger;

class StartRecordingTask implements Runnable {
    final AudioRecorder recorder;

    StartRecordingTask(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (!recorder.recording) {
            if (recorder.audioRecord != null && recorder.workerHandler != null) {
                // The flag is set before the message is sent so the worker's loop runs instead of
                // exiting at once.
                recorder.recording = true;
                recorder.audioRecord.startRecording();
                Logger.debug(AudioRecorder.TAG, "mAudioRecord.startRecording");
                recorder.workerHandler.sendEmptyMessage(0);
            } else {
                Logger.error(AudioRecorder.TAG, "AudioRecord is null, ignore startRecord");
            }
        }
    }
}
