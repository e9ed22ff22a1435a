/*
 * Kotlin random source backed by ThreadLocalRandom. getImpl looks up current() on every call
 * rather than caching one, so each calling thread gets its own generator.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
