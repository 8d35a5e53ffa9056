/*
 * Maps each gender to an integer code: male 1, female 2, unknown 0.
 */
package com.teltador.auth

/**
 * 性别
 *
 */
enum class EGender(val value: Int) {
    MALE(1),
    FEMALE(2),
    UNKNOWN(0);
    companion object
}
