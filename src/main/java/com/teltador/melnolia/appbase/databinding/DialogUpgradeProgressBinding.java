/*
 * An empty class: it declares no views and no inflate or bind.
 */
package com.teltador.melnolia.appbase.databinding;

public final class DialogUpgradeProgressBinding {
}
