package picker

/** An item a wheel picker shows by its text. */
interface PickerItem {
    fun getPickerText(): String
}
