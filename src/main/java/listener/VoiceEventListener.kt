/*
 * An interface with no members, so implementing it adds no behavior.
 */
package listener

interface VoiceEventListener
