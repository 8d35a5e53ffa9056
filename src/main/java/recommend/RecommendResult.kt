/*
 * Holds one page of recommendation results for a tab, with an optional error and a default page
 * size of 20. Page 1 counts as the first page.
 */
package recommend

import com.teltador.melnolia.appbase.network.core.ErrorInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData

data class RecommendResult(
    val page: Int,
    val list: List<RecommendData>?,
    val tabName: String?,
    val error: ErrorInfo? = null,
    val defaultSize: Int = 20
) {

    fun isFirstPage() = page == 1

    /**
     * A null list counts as not empty. Only a non-null empty list returns true.
     */
    fun isEmpty() = list?.isEmpty() ?: false

}
