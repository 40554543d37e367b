/*
 * Checked exception with no message, cause or fields of its own.
 */
package com.lorvevan.buddha.zlegacy.exceptions;

public class ImgurImageRetrievalException extends Exception {
}
