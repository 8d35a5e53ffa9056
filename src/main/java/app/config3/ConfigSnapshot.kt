/*
 * Pairs a fixed multi-window flag with a Configuration that stays null unless the secondary
 * constructor or a caller sets it.
 */
package app.config3

import android.content.res.Configuration

class ConfigSnapshot(
    val inMultiWindow: Boolean,
) {
    /**
     * 新的配置
     */
    var configuration: Configuration? = null

    constructor(inMultiWindow: Boolean, newConfig: Configuration) : this(inMultiWindow) {
        configuration = newConfig
    }
}
