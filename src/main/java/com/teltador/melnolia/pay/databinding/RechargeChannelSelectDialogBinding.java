/*
 * Declares an empty final class with no fields, views or methods.
 */
package com.teltador.melnolia.pay.databinding;

public final class RechargeChannelSelectDialogBinding  {
}
