package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Google Play services' binder base of its AIDL stubs (a Binder that is its own
 * IInterface under a descriptor), under the app's name; Play services is not on the class path.
 */
public class DescriptorWrapperBase extends Binder implements IInterface {
    public DescriptorWrapperBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
