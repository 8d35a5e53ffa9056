/*
 * Declares an empty final class with no fields or methods.
 */
package com.teltador.melnolia.login.databinding;

public final class QuickLoginViewBinding {
}
