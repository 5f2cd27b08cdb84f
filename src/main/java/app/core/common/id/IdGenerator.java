package app.core.common.id;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide counter for notification ids and request codes.
 */
public final class IdGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private IdGenerator() {
    }

    public static int nextId() {
        return NEXT.incrementAndGet();
    }
}
