package unnamed;

/**
 * Stand-in for the object store's proxy type: a model that is bound to the store's context when it
 * is created. The store stand-in keeps plain objects, so no model is one.
 */
public interface ThreadSafeEntity {
    void injectObjectContext();
}
