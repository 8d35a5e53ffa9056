/*
 * Immutable value holding one on/off flag, readable through the public field or through
 * getEnabled.
 */
package com.teltador.melnolia.message.home;

public final class SwitchState {
    public final boolean enabled;

    public SwitchState(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
