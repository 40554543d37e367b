/*
 * Declares an Exception subtype with no message, fields or behaviour.
 */
package com.lorvevan.buddha.riptide.common.exceptions

class NoActiveUserException : Exception() {
}
