/*
 * Orders the stages of a call engine from Idle (0) to Release (5). The has* checks compare values
 * with >=, so a later state also counts as having reached every earlier stage, while isCallStarted
 * needs an exact match.
 */
package com.teltador.melnolia.call.api;

public enum CallEngineState {
	Idle(0),
	Inited(1),
	SignallingRoomCreated(2),
	HadJoinedSignallingRoom(3),
	CallStarted(4),
	Release(5);

	public static final CallEngineState[] listStates() {
		return new CallEngineState[]{Idle,Inited,SignallingRoomCreated,HadJoinedSignallingRoom,CallStarted, Release};
	}

	private final int value;

	CallEngineState(int value) {
		this.value = value;
	}

	public final int getValue() { return this.value; }

	public final boolean hasCreatedSignallingRoom(){
		return this.value>=SignallingRoomCreated.value;
	}

	public final boolean hasInited() {
		return this.value >= Inited.value;
	}

	public final boolean hasJoinedSignallingRoom() {
		return this.value >= HadJoinedSignallingRoom.value;
	}

	/**
	 * Unlike the has* checks, this is true only for CallStarted itself, so Release (5) returns
	 * false here.
	 */
	public final boolean isCallStarted(){
		return this.value==CallStarted.value;
	}

	public final boolean hasRelease() {
		return this.value >= Release.value;
	}
}
