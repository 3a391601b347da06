package nl.dionsegijn.konfetti.models;

/**
 * Stand-in for the confetti library's particle shapes.
 */
public enum Shape {
    RECT, CIRCLE
}
