/*
 * Keeps int identifiers for array resources as constant variables, so each class that reads one
 * has the number inlined when it is compiled; the private constructor lets no instance exist.
 */
package com.teltador.melnolia.user;

public final class R$array {
    public static final int user_info_choose_arr = 2130903041;
    public static final int user_info_constellation_arr = 2130903042;
    public static final int user_info_emotional_arr = 2130903043;
    public static final int user_info_income_arr = 2130903044;
    public static final int user_info_no_yes_arr = 2130903045;
    public static final int user_info_occupation_arr = 2130903046;
    public static final int user_info_zodiacs_arr = 2130903047;

    private R$array() {
    }
}
