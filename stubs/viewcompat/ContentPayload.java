package viewcompat;

/**
 * Stand-in for Core's ContentInfoCompat: holds its compat part (a WrappedTarget of kind 17).
 */
public final class ContentPayload {
    public final ContentInfoHolder compat;

    public ContentPayload(ContentInfoHolder compat) {
        this.compat = compat;
    }
}
