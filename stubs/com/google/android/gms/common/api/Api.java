/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Api.
 * Not the real library: a named key for an API added to a GoogleApiClient; O is its options type.
 */
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
