package com.teltador.melnolia.me.accountsecurity.passwordsetting

/** Posted (as PasswordSettingPlaceholder) when a password was set. */
typealias PasswordSetSuccessEvent = PasswordSettingPlaceholder
