/*
 * Wraps the Moment from a successful post for event delivery.
 */
package app.moment

import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment

data class MomentPostSuccessEvent constructor(
    val moment: Moment
)
