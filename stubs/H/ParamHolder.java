package H;

/**
 * Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams under its shrunk name
 * (the shrinker merged other small holders into it, told apart by kind; the code only uses 3):
 * the old purchase's token, the replacement mode and the original external transaction id.
 */
public final class ParamHolder {
    public final int kind;
    public String oldToken;
    public int mode;
    public String externalId;

    public ParamHolder(int kind) {
        this.kind = kind;
    }
}
