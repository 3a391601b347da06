package nl.dionsegijn.konfetti.models;

/**
 * Stand-in for the confetti library's particle size: its size in dp and its mass.
 */
public class Size {
    public final int sizeInDp;
    public final float mass;

    public Size(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }
}
