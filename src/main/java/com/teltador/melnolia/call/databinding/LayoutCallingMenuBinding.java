/*
 * Declares an empty type with no fields, views or binding methods.
 */
package com.teltador.melnolia.call.databinding;

public final class LayoutCallingMenuBinding {}
