/*
 * Decides per call whether something is sampled, using only the calling thread's random generator.
 */
package com.kwai.network.alliance;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Sampling: a rate of 1 or more always passes, 0 or less never, and one in between with that
 * chance.
 */
public final class Sampler {
    public static boolean isSampled(float sampleRate) {
        if (sampleRate >= 1f) {
            return true;
        }
        if (sampleRate <= 0f) {
            return false;
        }
        // The draw is uniform in [0, 1), so a rate of 0.25 passes about one call in four.
        return ThreadLocalRandom.current().nextFloat() < sampleRate;
    }
}
