package app.conversion;

/**
 * Stand-in for the transport runtime's Transformer (the library is not served): turns an event's
 * payload into bytes. The sender calls the payload's own encoding, so only its type is used here.
 */
public interface PayloadTransformer {
}
