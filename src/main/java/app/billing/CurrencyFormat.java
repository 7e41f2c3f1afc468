/*
 * An immutable value: the three parts are final and set only in the constructor, and nothing here
 * builds the formatted text.
 */
package app.billing;

/**
 * How a price is written in one currency: the text before the amount, the text after it, and
 * whether a space separates the amount from that suffix ("9,99 €").
 */
public final class CurrencyFormat {
    public final String prefix;
    public final String suffix;
    public final boolean spaceBeforeSuffix;

    public CurrencyFormat(String prefix, String suffix, boolean spaceBeforeSuffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.spaceBeforeSuffix = spaceBeforeSuffix;
    }
}
