/*
 * Declares an empty final class with no fields or methods to call.
 */
package com.teltador.melnolia.message.databinding;

public final class ChatAiListItemLayoutBinding {
}
