package app.random;

import common.Utils;

import platform.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Each call returns the calling thread's own generator, which shouldn't be handed to other
 * threads.
 */
public final class ThreadLocalRandomProvider extends PlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Utils.checkExpressionNotNull(current, "current()");
        return current;
    }
}
