/*
 * Holds an action's type string together with its icon resource id.
 */
package action

class ChatActionItem(val type: String, val iconRes: Int)
