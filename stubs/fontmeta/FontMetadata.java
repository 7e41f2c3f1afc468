package fontmeta;

import java.nio.ByteBuffer;

/**
 * Stand-in for emoji2's MetadataList (a flatbuffers table) under the app's name. The library's
 * class is not on the compile path, so this holds the table's position the code fills in: the
 * buffer, the table's position in it, and where its vtable starts and how long it is.
 */
public final class FontMetadata {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
