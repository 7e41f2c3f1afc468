package m0;

import androidx.room.RoomOpenHelper;

/**
 * Stand-in for Room's RoomOpenHelper under its shrunk name: the real class, built from the
 * configuration that S3.g_2 wraps.
 */
public final class e_2 extends RoomOpenHelper {
    public e_2(S3.g_2 configuration, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
