package a0;

import java.nio.ByteBuffer;

/**
 * Stand-in for emoji2's MetadataList (a flatbuffer table) under its shrunk name: the library keeps
 * it in a repackaged jar that is not on the class path, so this reads the table itself, by the
 * flatbuffer layout. h is the table's position in k, its buffer; a(field) gives a field's offset
 * within the table, 0 when the field is absent. Field 6 is the list of metadata items.
 */
public final class b_2 {
    public final int h;
    public final ByteBuffer k;

    public b_2(int position, ByteBuffer buffer) {
        this.h = position;
        this.k = buffer;
    }

    /** __offset: looks the field up in the table's vtable. */
    public int a(int vtableOffset) {
        int vtable = h - k.getInt(h);
        return vtableOffset < k.getShort(vtable) ? k.getShort(vtable + vtableOffset) : 0;
    }

    /** list(index): the item at that index of the list (field 6); the list must be present. */
    public Q.A_2 item(int index) {
        // An absent field 6 makes a(6) 0, so this reads from h itself; the generated flatbuffers
        // code returns null instead.
        int position = a(6) + h;
        int element = position + k.getInt(position) + 4 + index * 4;
        return new Q.A_2(element + k.getInt(element), k);
    }
}
