package unnamed;

/**
 * Stand-in for the tutorial bubble library's end callback, called after the last bubble.
 */
public interface SequenceEndListener {
    void onEnd();
}
