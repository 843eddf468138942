package com.elmero.formaldehyde.audio;

import android.os.Handler;
import android.os.Message;

class SampleDispatcher implements Handler.Callback {
    final SignalManager manager;
    SampleDispatcher(SignalManager manager) {
        this.manager = manager;
    }
    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be a short[]; any other object throws ClassCastException here.
        final short[] samples = (short[])msg.obj;

        final short[] tmp = new short[samples.length];
        System.arraycopy(samples, 0, tmp, 0, samples.length);

        // destroy() may have dropped the decoder while this batch waited; a reset from another
        // thread waits until the whole batch is decoded.
        final PulseDecoder decoder = manager.decoder;
        if (decoder == null) {
            return false;
        }
        synchronized (decoder) {
            for (int i = 0; i < tmp.length; i++) {
                // Samples strictly between -118 and 118 are skipped, so they lengthen neither the
                // high nor the low run.
                if (tmp[i] >= SignalConstants.THRESHOLD || tmp[i] <= SignalConstants.NEG_THRESHOLD) {
                    decoder.onSample(tmp[i]);
                }
            }
        }
        return false;
    }
}
