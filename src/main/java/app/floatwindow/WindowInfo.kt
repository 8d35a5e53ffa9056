package app.floatwindow

/** Position and size of a floating view; topMargin is its y. */
class WindowInfo(var x: Int, var y: Int, var width: Int, var height: Int) {
    var topMargin: Int
        get() = y
        set(value) { y = value }
}
