/*
 * Passes decoded values from PulseDecoder to the manager's listeners and reads them on each call,
 * so listeners set or cleared later take effect; a null listener drops the value.
 */
package com.elmero.formaldehyde.audio;

import com.elmero.formaldehyde.util.Logger;

class ReceiverRelay implements SignalManager.DecodeListener {
    final SignalManager manager;
    ReceiverRelay(SignalManager manager) {
        this.manager = manager;
    }
    @Override
    public void onPower(int val) {
        Logger.debug(SignalManager.TAG, "receive Power value, congratulations !");
        if (manager.powerListener != null) {
            manager.powerListener.onPowerValue(val);
        }
    }
    @Override
    public void onData(int val) {
        if (manager.dataListener != null) {
            manager.dataListener.onDataValue(val);
        }
    }
}
