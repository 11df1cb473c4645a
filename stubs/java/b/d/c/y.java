package b.d.c;

/**
 * Stand-in for the ad network SDK's banner sizes.
 */
public class y {
    public static final y d = new y();
}
