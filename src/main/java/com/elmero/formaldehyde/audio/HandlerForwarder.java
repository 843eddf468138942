/*
 * Moves each batch of recorded samples onto the manager's receive thread by wrapping it in a
 * Message on manager.handler, where SampleDispatcher decodes it; start and stop notifications are
 * ignored.
 */
package com.elmero.formaldehyde.audio;

import android.os.Message;

class HandlerForwarder implements SignalManager.ManagerCallback {

    final SignalManager manager;
    HandlerForwarder(SignalManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSamples(short[] samples) {
        final Message message = manager.handler.obtainMessage();
        message.obj = samples;
        manager.handler.sendMessage(message);
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
