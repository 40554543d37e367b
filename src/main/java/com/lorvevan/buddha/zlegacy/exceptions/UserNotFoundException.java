/*
 * Checked BuddhaException whose only constructor is protected and passes a null message.
 */
package com.lorvevan.buddha.zlegacy.exceptions;

public class UserNotFoundException extends BuddhaException {
    protected UserNotFoundException() {
        super(null);
    }
}
