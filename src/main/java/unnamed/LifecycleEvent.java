package unnamed;

/**
 * Posted on the event bus when the host activity is asked to go back.
 */
public class LifecycleEvent {
}
