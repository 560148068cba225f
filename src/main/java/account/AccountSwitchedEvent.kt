package account

/**
 * Posted on the RxBus after the user switched to another trade account.
 */
class AccountSwitchedEvent
