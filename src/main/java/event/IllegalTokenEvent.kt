package event

/**
 * Posted on the RxBus when the server rejected the session token and the user was logged out.
 */
class IllegalTokenEvent
