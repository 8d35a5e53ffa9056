/*
 * Declares an empty final binding class with no fields or methods.
 */
package com.teltador.melnolia.message.databinding;

public final class ChatPopMenuItemLayoutBinding {
}
