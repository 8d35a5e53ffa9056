/*
 * Declares an empty, final holder type with no fields or methods.
 */
package com.teltador.melnolia.appbase.databinding;

public final class JbSlidingTabLayoutBinding {
}
