/*
 * Declares the call operations that CallApiService implements and ICallApiService$$Proxy creates:
 * starting and exiting the service, handling incoming invites, calls and rejections, checking and
 * preparing outgoing calls, joining a call from an Activity, and adding or removing signalling
 * observers. @Keep stops code shrinking from removing or renaming the interface.
 */
package com.teltador.melnolia.call.api;

import android.app.Activity;

import androidx.annotation.Keep;

import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam;
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam;
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam;

import app.im.SignallingObserver;

@Keep
public interface ICallApiService {
	void initCallService();

	void receiveCallInvite(String imId);

	void receiveCall(CallParam param);

	void receiveRejectCall(String imId);

	boolean checkCanCreateCall(String imId);

	boolean createCallParam(Activity activity, CreateOrAnswerCallParam param);

	void joinCall(Activity activity, EnterCallParam param,boolean isRealStart);

	void registerSignallingEventObserve(SignallingObserver observer);

	void unregisterSignallingEventObserve(SignallingObserver observer);

	void onServiceExit();
}
