package I3;

import com.airbnb.lottie.parser.GradientColorParser;

/**
 * Stand-in for Lottie's GradientColorParser under its shrunk name: a is the number of colour
 * points, and the real parser is made for it. It extends a1.f because the parsers' common
 * interface is package-private in Lottie.
 */
public class i extends a1.f {
    public int a;

    public i() {
        super(null);
    }

    @Override
    public Object parser() {
        return new GradientColorParser(a);
    }
}
