/*
 * Marker interface with no members; implementers share only the type.
 */
package app.chat.listener

interface LoadHandler
