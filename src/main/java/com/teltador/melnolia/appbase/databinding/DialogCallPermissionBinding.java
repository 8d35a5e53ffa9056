/*
 * Contains no members, so there is nothing to inflate, bind or read.
 */
package com.teltador.melnolia.appbase.databinding;

public final class DialogCallPermissionBinding {
}
