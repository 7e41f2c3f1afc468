package G3;

/**
 * Stand-in for two small Play Billing parameter classes that the shrinker merged under this name,
 * told apart by kind: 2 is AcknowledgePurchaseParams (value = the purchase token), 3 is
 * QueryPurchasesParams and its builder (value = the product type, "inapp" or "subs").
 */
public final class TaskDetailFragment {
    public final int kind;
    public String value;

    public TaskDetailFragment(int kind) {
        this.kind = kind;
    }

    /** Builds the parameters from a builder of the same kind. */
    public TaskDetailFragment(TaskDetailFragment builder) {
        this.kind = builder.kind;
        // value is copied without a check, where Play Billing's builders throw from build() when
        // the token or product type is unset.
        this.value = builder.value;
    }
}
