/*
 * Declares an empty binding class with no fields or methods.
 */
package com.teltador.melnolia.recommend.databinding;

public final class VideoUserListUserInfoLayoutBinding {}
