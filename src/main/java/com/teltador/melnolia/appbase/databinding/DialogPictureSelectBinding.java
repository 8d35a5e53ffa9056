/*
 * An empty class with no fields, constructor, inflate or bind.
 */
package com.teltador.melnolia.appbase.databinding;

public final class DialogPictureSelectBinding {
}
