package support;

import java.util.List;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams (and its builder) under its shrunk name:
 * the products whose details are asked for.
 */
public final class ProductQuery {
    public List products;
}
