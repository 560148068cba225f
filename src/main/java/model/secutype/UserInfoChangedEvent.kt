/*
 * An event with no fields; only its type carries meaning.
 */
package model.secutype

class UserInfoChangedEvent
