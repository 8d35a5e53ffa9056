/*
 * Declares an empty final binding type with no view fields and no methods.
 */
package com.teltador.framework.ui.databinding;

public final class BaseActivityNormalBinding {
}
