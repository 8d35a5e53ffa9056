/*
 * Has no members, so it holds no views and offers no inflate or bind.
 */
package com.teltador.melnolia.call.databinding;

public final class DialogCallPairBinding {
}
