package Z;

import android.util.SparseArray;

/**
 * Stand-in for emoji2's MetadataRepo.Node under its shrunk name (package-private in the library):
 * one node of the codepoint trie. a(emoji, start, end) puts the emoji under its codepoints from
 * start to end, one level per codepoint; the node of the last one holds the emoji.
 */
public final class t_2 {
    public final SparseArray<t_2> children;
    public w_2 data;

    public t_2(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    public void a(w_2 emoji, int start, int end) {
        int codepoint = emoji.getCodepointAt(start);
        t_2 node = children.get(codepoint);
        if (node == null) {
            node = new t_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(emoji, start + 1, end);
        } else {
            node.data = emoji;
        }
    }
}
