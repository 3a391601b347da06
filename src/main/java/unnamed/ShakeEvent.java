package unnamed;

/**
 * Posted on the event bus when the device is shaken.
 */
public class ShakeEvent {
}
