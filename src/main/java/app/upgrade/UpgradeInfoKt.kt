/*
 * Checks on an upgrade response: it is usable when both text and URL are non-empty, and forced
 * when the flag is 1.
 */
package app.upgrade

import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp

fun UpgradeInfoRsp.isUpgradeValid(): Boolean {
    return upgradeContent.isNotEmpty() && upgradeUrl.isNotEmpty()
}

fun UpgradeInfoRsp.isForceUpgrade(): Boolean {
    return force == 1
}
