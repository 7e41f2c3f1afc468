package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services tasks library's OnSuccessListener, which the served libraries
 * do not include: called with a task's result once the task has succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
