package com.bumptech.glide.t.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Static factory methods for pools that create new instances when they have none cached. */
public final class a_2 {
  /**
   * Returns a new pool of the given size that uses the given factory to create new instances
   * when the pool is not able to return a cached instance.
   */
  public static <T extends f_2> c.g.l.d_2<T> a(int size, d_2<T> factory) {
    // The size is the most instances the cache holds. Instances beyond that are not cached when
    // released.
    return a(new c.g.l.f_2<T>(size), factory);
  }

  /**
   * Returns a new pool of lists with a default size of 20.
   *
   * @see #a(int)
   */
  public static <T> c.g.l.d_2<List<T>> b() {
    return a(20 /*size*/);
  }

  /**
   * Returns a new pool of the given size that creates new {@link java.util.ArrayList}s and
   * clears lists when they are released back into the pool.
   *
   * @see #b()
   */
  public static <T> c.g.l.d_2<List<T>> a(int size) {
    return a(
        new c.g.l.f_2<List<T>>(size /*maxSize*/),
        new d_2<List<T>>() {
          @Override
          public List<T> a() {
            return new ArrayList<>();
          }
        },
        new g_2<List<T>>() {
          @SuppressWarnings("rawtypes")
          @Override
          public void a(List<T> object) {
            // Lists are cleared on release, so a list handed out from the cache starts empty.
            object.clear();
          }
        });
  }

  private static <T extends f_2> c.g.l.d_2<T> a(
      c.g.l.d_2<T> pool, d_2<T> factory) {
    // Types with no resetter of their own get the one shared no-op resetter.
    return a(pool, factory, a_2.<T>a());
  }

  private static <T> c.g.l.d_2<T> a(
      c.g.l.d_2<T> pool, d_2<T> factory, g_2<T> resetter) {
    return new e_2<>(pool, factory, resetter);
  }

  /**
   * Wraps a size-limited pool. It hands out a cached instance when there is one and otherwise
   * builds one with the factory. On release it resets the instance before offering it back.
   */
  private static final class e_2<T> implements c.g.l.d_2<T> {
    private final d_2<T> a;
    private final g_2<T> b;
    private final c.g.l.d_2<T> c;

    e_2(c.g.l.d_2<T> pool, d_2<T> factory,
        g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T a() {
      T result = c.a();
      // When the wrapped pool has nothing cached it returns null, and the factory builds a fresh
      // instance.
      if (result == null) {
        result = a.a();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          String message = "Created new " + result.getClass();
        }
      }
      // Instances from the cache and from the factory both get false on acquire. Release passes
      // true.
      if (result instanceof f_2) {
        ((f_2) result).b().a(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean a(T instance) {
      if (instance instanceof f_2) {
        ((f_2) instance).b().a(true /*isRecycled*/);
      }
      // The reset runs before the instance goes back to the wrapped pool. That pool's result is
      // returned unchanged and may be false when it is full.
      b.a(instance);
      return c.a(instance);
    }
  }

  private static <T> g_2<T> a() {
    // One no-op resetter serves every type because it never reads its argument.
    return (g_2<T>) a;
  }

  // Avoid creating a new instance of every resetter we use.
  @SuppressWarnings("rawtypes")
  private static final g_2<Object> a = new g_2<Object>() {
    @Override
    public void a(Object object) {
      // Do nothing.
    }
  };

  /**
   * Resets objects before they are placed back into a pool on release.
   *
   * @param <T> The type of data that will be reset
   */
  public interface g_2<T> {
    void a(T object);
  }

  /** Objects that carry a state verifier which is marked on acquire and release. */
  public interface f_2 {
    c_2 b();
  }

  /**
   * Creates new instances when a pool has none cached.
   *
   * @param <T> The type of data that will be instantiated.
   */
  public interface d_2<T> {
    T a();
  }

  private static final String TAG = "FactoryPools";
}
