package textdirection;

/**
 * Stand-in for Core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (private there):
 * checkRtl tells of the first length characters 0 (right-to-left), 1 (left-to-right) or 2
 * (unknown).
 */
public interface DirectionAlgorithm {
    int checkRtl(CharSequence text, int length);
}
