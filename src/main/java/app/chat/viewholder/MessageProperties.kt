/*
 * Holds two Int bubble background settings, one per side, both starting at 0.
 */
package app.chat.viewholder

class MessageProperties {
    var receiveBubbleBackground: Int = 0
    var selfBubbleBackground: Int = 0
}
