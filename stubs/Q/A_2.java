package Q;

import java.nio.ByteBuffer;

/**
 * Stand-in for emoji2's MetadataItem (a flatbuffer table) under its shrunk name: the library keeps
 * it in a repackaged jar that is not on the class path, so this reads the table itself, by the
 * flatbuffer layout. h is the table's position in k, its buffer; a(field) gives a field's offset
 * within the table, 0 when the field is absent. Field 4 is the emoji's id, field 16 its codepoints.
 */
public final class A_2 {
    public final int h;
    public final ByteBuffer k;

    public A_2(int position, ByteBuffer buffer) {
        this.h = position;
        this.k = buffer;
    }

    /** __offset: looks the field up in the table's vtable. */
    public int a(int vtableOffset) {
        int vtable = h - k.getInt(h);
        return vtableOffset < k.getShort(vtable) ? k.getShort(vtable + vtableOffset) : 0;
    }

    /** The number of codepoints (field 16), 0 when absent. */
    public int codepointsLength() {
        int offset = a(16);
        return offset != 0 ? k.getInt(offset + h + k.getInt(offset + h)) : 0;
    }

    /** The codepoint at that index (field 16), 0 when absent. */
    public int codepoints(int index) {
        int offset = a(16);
        return offset != 0 ? k.getInt(offset + h + k.getInt(offset + h) + 4 + index * 4) : 0;
    }
}
