package B3;

import android.os.Parcel;

/**
 * Stand-in for GMS SafeParcelReader's ParseException under its shrunk name (GMS is not on the
 * class path, so it is written here): a RuntimeException whose message also tells where in the
 * parcel reading stopped.
 */
public class o_2 extends RuntimeException {
    public o_2(String message, Parcel parcel) {
        super(message + " (parcel position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
    }
}
