package M0;

import com.airbnb.lottie.model.MutablePair;

/**
 * Stand-in for Lottie's MutablePair under its shrunk name, a class the shrinker merged with
 * others: kind and flag are the merged class's constructor arguments; kind 4, the pair (the only
 * kind used, by ProjectDao's font-asset role), uses neither.
 */
public final class t_2 extends MutablePair<Object> {
    public final int kind;
    public final boolean flag;

    public t_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
