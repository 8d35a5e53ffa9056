/*
 * Pairs a user imid with the time its no-disturb mark was set.
 */
package app.call.helper

data class CallNoDisturb(val imid: String, var time: Long)
