/*
 * Declares a final class with no fields or methods of its own.
 */
package com.teltador.melnolia.user.databinding;

public final class UserActiveInfoLayoutBinding {
}
