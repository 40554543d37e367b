/*
 * Checked exception that carries only a message; UserNotFoundException builds on it.
 */
package com.lorvevan.buddha.zlegacy.exceptions;

public class BuddhaException extends Exception {
    public BuddhaException(String message) {
        super(message);
    }
}
