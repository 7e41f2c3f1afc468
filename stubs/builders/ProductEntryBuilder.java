package builders;

import support.ProductEntry;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder under its shrunk name. The
 * shrinker merged several builders into it, told apart by kind; the code only builds products
 * (kind 6).
 */
public final class ProductEntryBuilder {
    public final int kind;
    public final boolean flag;
    public String productId;
    public String productType;

    public ProductEntryBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public ProductEntry build() {
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new ProductEntry(this);
    }
}
