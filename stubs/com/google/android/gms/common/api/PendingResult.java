/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult.
 * Not the real library: a result that is handed to its callback once ready.
 */
package com.google.android.gms.common.api;

public abstract class PendingResult<R> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
