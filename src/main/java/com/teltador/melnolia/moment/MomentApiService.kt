/*
 * Routes moment navigation requests made through IMomentApiService to the concrete screens of this
 * module. Each method forwards its arguments unchanged to the matching activity's start helper.
 * momentFragmentName returns the fully qualified class name of MomentHomeFragment, so a caller can
 * create the home tab by name.
 */
package com.teltador.melnolia.moment

import android.app.Activity
import androidx.annotation.Keep
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.moment.api.IMomentApiService
import com.teltador.melnolia.moment.detail.MomentInfoActivity
import com.teltador.melnolia.moment.home.MomentHomeFragment
import com.teltador.melnolia.moment.post.MomentPostActivity
import com.teltador.melnolia.moment.usermomentlist.UserMomentListActivity

@Keep
class MomentApiService : IMomentApiService {

    companion object {
        const val TAG = "MomentApiService"
    }

    override fun toPostMoment(activity: Activity) {
        MomentPostActivity.start(activity)
    }

    override fun toMomentInfo(activity: Activity, momentId: Long, data: Moment) {
        MomentInfoActivity.start(activity, momentId, data)
    }

    override fun toUserMomentList(activity: Activity, uid: Long, nickname: String?) {
        UserMomentListActivity.start(activity, uid, nickname)
    }

    override fun momentFragmentName(): String {
        return MomentHomeFragment::class.java.name
    }

}
