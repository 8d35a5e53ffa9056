/*
 * An empty final class with no fields or methods, carrying no state.
 */
package com.teltador.melnolia.me.accountsecurity.passwordsetting;

public final class PasswordSettingPlaceholder {
}
