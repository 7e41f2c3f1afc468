package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the usage-log record of Play Billing under its shrunk name. Play Billing is not
 * served to this build, so no record is ever made; the type only lets a logger name it.
 */
public final class j2_2 {
    /**
     * toByteArray: the record's encoded bytes. It carries no fields here, and a message with no
     * field set encodes to no bytes.
     */
    public byte[] b() {
        return new byte[0];
    }
}
