/*
 * Empty final type with no fields or methods to hold views.
 */
package com.teltador.framework.ui.databinding;

public final class StatefulLayoutProgressBinding {
}
