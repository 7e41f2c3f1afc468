package pathdata;

/**
 * Stand-in for AndroidX core's PathParser.PathDataNode under the app's name. The library's
 * constructors are not public, so this holds the same two values: the command letter and its
 * arguments.
 */
public final class PathNode {
    public final char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /** A copy with its own arguments array. */
    public PathNode(PathNode node) {
        this.type = node.type;
        this.params = node.params.clone();
    }
}
