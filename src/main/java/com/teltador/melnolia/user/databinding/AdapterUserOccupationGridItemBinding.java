/*
 * Declares an empty final binding class with no fields or methods.
 */
package com.teltador.melnolia.user.databinding;

public final class AdapterUserOccupationGridItemBinding {
}
