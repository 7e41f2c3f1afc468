package a1;

import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;

/**
 * Stand-in for Lottie's value parsers, which R8 merged under one shrunk name: b IntegerParser, c
 * FloatParser, d ColorParser, f PointFParser (the real INSTANCEs). Their ValueParser interface is
 * package-private, so the real parser is held as an Object and a1.p_2 hands it on.
 */
public class f {
    public static final f b = new f(IntegerParser.INSTANCE);
    public static final f c = new f(FloatParser.INSTANCE);
    public static final f d = new f(ColorParser.INSTANCE);
    public static final f f = new f(PointFParser.INSTANCE);

    private final Object parser;

    protected f(Object parser) {
        this.parser = parser;
    }

    /** The real ValueParser. */
    public Object parser() {
        return parser;
    }
}
