/*
 * Stand-in for the Facebook SDK's com.facebook.FacebookException.
 * Not the real library: an error reported to a FacebookCallback.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
