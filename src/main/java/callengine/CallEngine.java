/*
 * Contract a call implementation offers the calling screens. It covers queries for state, entry
 * parameters, configuration, duration and whether the call started, plus listener add and remove.
 * It also covers lifecycle steps such as init, room creation and joining, the ways a call ends
 * (end, cancel invite, reject, ignore), and toggles for camera, audio, video and speaker.
 */
package callengine;

import android.content.Context;
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam;
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam;
import com.teltador.melnolia.call.api.CallEngineState;
import com.teltador.melnolia.call.calling.engine.CallEngineListener;

/** One call's media and signalling: the calling screens drive it and listen to it. */
public interface CallEngine {
    CallEngineState getEngineState();

    EnterCallParam getEnterParam();

    CallConfigParam getCallConfig();

    long getCallDuration();

    boolean isCallStarted();

    void addListener(CallEngineListener listener);

    void removeListener(CallEngineListener listener);

    void startCallFloat(boolean status);

    void onResume();

    void endCall();

    void selfCancelInvite();

    void selfReject();

    boolean init(Context context);

    void createSignalingRoom();

    void joinSignallingRoom();

    void ignoreCall();

    void onPermissionGranted();

    void switchCamera();

    void enableAudio(boolean enabled);

    void enableVideo(boolean enabled);

    void setSpeakerEnable(boolean enabled);
}
