package support;

import builders.ProductEntryBuilder;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams.Product under its shrunk name: one product
 * id with its type ("inapp" or "subs").
 */
public final class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(ProductEntryBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
