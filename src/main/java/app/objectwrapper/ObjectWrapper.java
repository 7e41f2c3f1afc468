/*
 * Holds an arbitrary object alongside a fixed interface descriptor string that is passed to the
 * base wrapper.
 */
package app.objectwrapper;

import app.binder.DescriptorWrapperBase;

public final class ObjectWrapper extends DescriptorWrapperBase {
    public final Object wrappedObject;

    public ObjectWrapper(Object wrappedObject) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrappedObject = wrappedObject;
    }
}
