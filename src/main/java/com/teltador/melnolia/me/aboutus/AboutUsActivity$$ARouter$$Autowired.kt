/*
 * Copies the check_upgrade int extra into AboutUsActivity.checkUpgradeFlag, keeping the field's
 * current value when the extra is missing; the target must be an AboutUsActivity or the cast
 * throws.
 */
package com.teltador.melnolia.me.aboutus

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `AboutUsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AboutUsActivity
    substitute.checkUpgradeFlag = substitute.intent.getIntExtra("check_upgrade", substitute.checkUpgradeFlag)

  }
}
