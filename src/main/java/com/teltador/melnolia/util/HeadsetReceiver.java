/*
 * Receives audio-route broadcasts and only writes debug logs for them; it changes no state and
 * returns nothing to callers. Three actions are handled: SCO audio state updates, wired headset
 * plug events and Bluetooth headset connection changes. Any other action falls through the switch
 * untouched. A null intent or null action ends processing right after the first log line.
 */
package com.teltador.melnolia.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.teltador.baseutil.log.FMLog;

/**
 *
 * 从处理上来说耳机的处理单独处理，仅仅增加耳机的加入，和耳机的拔出处理
 * */
public final class HeadsetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final FMLog instance = FMLog.INSTANCE;
        instance.debug("HeadsetPlugManager", "onReceive action " + (intent == null ? null : intent.getAction()));
        final String action = intent == null ? null : intent.getAction();
        // This guard is needed because a switch on a null String would throw NullPointerException.
        if (action == null) {
            return;
        }
        switch (action) {
            case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED:
                // 蓝牙耳机
                final int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                // A missing extra yields -1, which matches neither case, so nothing more is
                // logged.
                switch (scoState) {
                    case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                        instance.debug("HeadsetPlugManager", "sco connected");
                        break;
                    case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                        instance.debug("HeadsetPlugManager", "sco disconnected");
                        break;
                }
                break;
            case Intent.ACTION_HEADSET_PLUG:
                // 有线耳机
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    // State 0 means unplugged and is logged as speaker, and 1 is logged as
                    // earphone; any other value is ignored.
                    switch (state) {
                        case 0:
                            instance.debug("HeadsetPlugManager", "speaker");
                            break;
                        case 1:
                            instance.debug("HeadsetPlugManager", "earphone");
                            break;
                        default:
                            break;
                    }
                }
                break;
            case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                // 蓝牙类，通常是蓝牙耳机
                final int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET);
                // The state comes from the adapter's current profile state, not from the intent's
                // extras, so it reflects the adapter at the moment of handling.
                instance.debug("HeadsetPlugManager", "bluetooth headset state=" + state);
                switch (state) {
                    case BluetoothHeadset.STATE_DISCONNECTED:
                        instance.debug("HeadsetPlugManager", "bluetooth headset disconnected");
                        break;
                    case BluetoothHeadset.STATE_CONNECTED:
                    // Connecting falls through and is logged the same as connected.
                    case BluetoothHeadset.STATE_CONNECTING:
                        instance.debug("HeadsetPlugManager", "bluetooth headset connected");
                        break;
                }
                break;
        }
    }
}
