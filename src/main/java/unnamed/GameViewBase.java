package unnamed;

/**
 * Base type of the views a Presenter can attach.
 */
public interface GameViewBase {
}
