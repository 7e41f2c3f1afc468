package e1;

/**
 * Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails under its shrunk name: the
 * price in millionths of the currency unit, the ISO 4217 currency code and the offer's token.
 */
public final class PriceOffer {
    public final long priceMicros;
    public final String currencyCode;
    public final String offerToken;

    public PriceOffer(long priceMicros, String currencyCode, String offerToken) {
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.offerToken = offerToken;
    }
}
