/*
 * Each settings call ignores its argument and returns the same builder, so the chain compiles but
 * configures nothing.
 */
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Stand-in for the confetti renderer: it takes a particle system's settings and draws no
 * particles.
 */
public class KonfettiView extends View {

    public KonfettiView(Context context) {
        super(context);
    }

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleSystem build() {
        return new ParticleSystem();
    }

    /**
     * Settings of one burst of confetti.
     */
    public static class ParticleSystem {
        public ParticleSystem addColors(int[] colors) {
            return this;
        }

        public ParticleSystem setDirection(double minDegrees, double maxDegrees) {
            return this;
        }

        public ParticleSystem setSpeed(float minSpeed, float maxSpeed) {
            return this;
        }

        public ParticleSystem setFadeOutEnabled(boolean fadeOut) {
            return this;
        }

        public ParticleSystem setTimeToLive(long timeInMs) {
            return this;
        }

        public ParticleSystem addShapes(Shape[] shapes) {
            return this;
        }

        public ParticleSystem addSizes(Size[] sizes) {
            return this;
        }

        public ParticleSystem setPosition(float minX, float maxX, float minY, float maxY) {
            return this;
        }

        /**
         * The konfetti library starts emitting and drawing particles here; this stub does nothing.
         */
        public void streamFor(int particlesPerSecond, long emittingTime) {
        }
    }
}
