package com.google.android.gms.common.internal;

import java.util.Set;

import app.actions2.WrappedTarget;

/**
 * Stand-in for Play services' BaseGmsClient under its shrunk name (Play services are not served):
 * w is the scopes it asks for, o the wrapper around its OnConnectionFailedListener, m fetches the
 * remote service once connected.
 */
public abstract class a_2 {
    public Set<Object> w;
    public WrappedTarget o;

    public abstract void m(Object accountAccessor, Set<Object> scopes);
}
