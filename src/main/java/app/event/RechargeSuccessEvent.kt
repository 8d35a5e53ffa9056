/*
 * Event class with no fields or methods; only its type carries meaning.
 */
package app.event

class RechargeSuccessEvent
