package app.events;

/**
 * Stand-in for the transport runtime's Encoding (the library is not served): the name of the
 * format an event's payload is encoded in, such as "proto".
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }
}
