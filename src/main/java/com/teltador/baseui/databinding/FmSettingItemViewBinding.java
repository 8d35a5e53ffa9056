/*
 * Declares an empty final binding class for the setting item view.
 */
package com.teltador.baseui.databinding;

public final class FmSettingItemViewBinding {}
