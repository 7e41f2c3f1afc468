package M0;

import e1.ProductInfo;

/**
 * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder under its shrunk name:
 * the product to buy and the token of the offer chosen.
 */
public final class ProductParamsBuilder {
    public ProductInfo product;
    public String offerToken;
}
