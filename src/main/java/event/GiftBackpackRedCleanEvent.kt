/*
 * An event class with no fields, so its type is its whole content.
 */
package event

class GiftBackpackRedCleanEvent
