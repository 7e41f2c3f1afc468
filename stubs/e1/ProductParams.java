package e1;

import M0.ProductParamsBuilder;

/**
 * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams under its shrunk name: one
 * product of a purchase flow, with the token of the chosen offer.
 */
public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(ProductParamsBuilder builder) {
        this.product = builder.product;
        this.offerToken = builder.offerToken;
    }
}
