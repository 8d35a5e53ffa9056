/*
 * An empty final class: it holds no view references and offers no methods.
 */
package com.teltador.melnolia.recommend.databinding;

public final class TvWallLayoutBinding {
}
