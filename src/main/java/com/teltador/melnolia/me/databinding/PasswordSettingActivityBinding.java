/*
 * Declares a final class with no fields or methods, so it holds no view references and offers no
 * bind or inflate entry points.
 */
package com.teltador.melnolia.me.databinding;

public final class PasswordSettingActivityBinding {
}
