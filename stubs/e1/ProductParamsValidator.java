package e1;

import java.util.function.Consumer;

/**
 * Stand-in for the check that Play Billing's BillingFlowParams.Builder runs over each product of a
 * purchase flow, under its shrunk name: every entry must be a ProductParams with its product.
 */
public final class ProductParamsValidator implements Consumer {
    @Override
    public void accept(Object entry) {
        if (!(entry instanceof ProductParams) || ((ProductParams) entry).product == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
        }
    }
}
