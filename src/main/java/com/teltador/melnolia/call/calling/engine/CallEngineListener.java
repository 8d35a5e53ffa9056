package com.teltador.melnolia.call.calling.engine;

/**
 * Receives each signalling message as a String.
 */
public interface CallEngineListener {
	void onSignallingMessage(String message);
}
