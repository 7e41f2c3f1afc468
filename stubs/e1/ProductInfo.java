package e1;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails under its shrunk name: the product id, its tag, its
 * one-time offer (one-time products) or its subscription offers (subscriptions, else null). The
 * stand-in client finds no products, so only a test makes one.
 */
public final class ProductInfo {
    public final String productId;
    public final List subscriptionOffers;
    private final String tag;
    private final PriceOffer oneTimeOffer;

    public ProductInfo(String productId, String tag, PriceOffer oneTimeOffer, List subscriptionOffers) {
        this.productId = productId;
        this.tag = tag;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    public PriceOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    public String tag() {
        return tag == null ? "" : tag;
    }
}
