package com.teltador.melnolia.moment.api;

import android.app.Activity;

import androidx.annotation.Keep;

import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment;

@Keep
public interface IMomentApiService {

    /**
     * Moment fragment name
     */
    String momentFragmentName();

    /**
     * To user moment list page
     */
    void toUserMomentList(Activity context, long targetUserId, String nickname);

    /**
     * To post moment page
     */
    void toPostMoment(Activity context);

    /**
     * To moment info page
     */
    void toMomentInfo(Activity context, long momentId, Moment feed);
}
