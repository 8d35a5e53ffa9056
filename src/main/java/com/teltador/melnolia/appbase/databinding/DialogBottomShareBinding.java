/*
 * An empty class: it holds no views and offers no inflate or bind.
 */
package com.teltador.melnolia.appbase.databinding;

public final class DialogBottomShareBinding {
}
