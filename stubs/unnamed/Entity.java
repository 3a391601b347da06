package unnamed;

import java.io.Serializable;

/**
 * Stand-in for the object store's model base class: a model is stored with the values of its
 * fields.
 */
public abstract class Entity implements Serializable {
}
