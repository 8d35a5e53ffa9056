/*
 * Declares an empty binding type with no views, fields or factory methods.
 */
package com.teltador.melnolia.pay.databinding;

public final class CoinRechargeTopBgLayoutBinding {
}
