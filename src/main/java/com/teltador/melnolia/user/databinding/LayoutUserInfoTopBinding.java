/*
 * Declares an empty binding class that holds no views or methods.
 */
package com.teltador.melnolia.user.databinding;

public final class LayoutUserInfoTopBinding {
}
