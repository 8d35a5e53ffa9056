/*
 * Declares an empty final class with no fields or methods.
 */
package com.teltador.melnolia.message.databinding;

public final class DialogReplayToMakeMoneyBinding {
}
