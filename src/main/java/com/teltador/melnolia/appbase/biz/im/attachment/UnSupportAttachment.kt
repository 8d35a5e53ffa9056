/*
 * Holds just a catalog string for a custom attachment: packData writes it and parseData reads it
 * back under the key catalog, and both ignore JSON errors.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import org.json.JSONObject

class UnSupportAttachment : BaseCustomAttachment {
    private val KEY_CATALOG: String = "catalog"
    private val KEY_CHART_LET: String = "chartlet"


    var catalog: String? = null
        private set

    constructor(catalog: String?, chartLet: String?) : this() {

        this.catalog = catalog
    }

    constructor() : super(1000, 1000) {}

    override fun packData(): JSONObject {
        val data = JSONObject()
        try {
            data.put(KEY_CATALOG, catalog)
        } catch (e: Exception) {
        }

        return data
    }


    override fun parseData(data: JSONObject) {
        super.parseData(data)
        try {
            // getString throws when the key is missing, so in that case catalog keeps its earlier
            // value.
            catalog = data.getString(KEY_CATALOG)
        } catch (e: Exception) {
        }

    }
}
