/*
 * An empty final class with no fields or methods; it binds no views.
 */
package com.teltador.melnolia.appbase.databinding;

public final class BottomDialogItemLayoutBinding {}
