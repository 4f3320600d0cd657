package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides different {@link Factory} implementations that are capable of producing objects that
 * either do or do not require special reset logic {@link Poolable}. Note - All factories will
 * automatically have reset logic called, it's the pools used to store the reset objects will be
 * different.
 *
 * @see androidx.core.util.Pools
 */
public final class FactoryPools {

  /**
   * Supplies a new instance whenever the backing pool has nothing to hand out.
   */
  @SuppressWarnings("WeakerAccess")
  public interface Factory<T> {
    T create();
  }

  /** Pools will automatically call this method before an object is released back to the pool. */
  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  /** Objects whose state verifier is told whether they are currently held in a pool. */
  public interface Poolable {
    @NonNull
    StateVerifier getStateVerifier();
  }

  /** Returns an {@link Pools.Pool} that is thread safe and has the default maximum pool size. */
  @NonNull
  public static <T> Pools.Pool<List<T>> listPool() {
    // At most twenty lists are kept. Releases beyond that are not stored by the backing pool.
    return listPoolWithCapacity(/* maxPoolSize= */ 20);
  }

  /** Returns an {@link Pools.Pool} that is thread safe and has the given maximum pool size. */
  @NonNull
  public static <T> Pools.Pool<List<T>> listPoolWithCapacity(int maxPoolSize) {
    return createFactoryPool(
        new Pools.SynchronizedPool<List<T>>(maxPoolSize),
        new Factory<List<T>>() {
          @Override
          @NonNull
          public List<T> create() {
            return new ArrayList<T>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> object) {
            // Lists are cleared on release, so every list handed out by acquire starts empty.
            object.clear();
          }
        });
  }

  /**
   * Returns an {@link Pools.Pool} that will produce and return objects that extend {@link Poolable}.
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> threadSafePool(
      int maxPoolSize, @NonNull Factory<T> factory) {
    // Poolable objects get no resetter here, so anything they need cleared must be cleared by
    // their own code. The pool only flips the verifier's recycled flag.
    return FactoryPools.<T>withNoOpResetter(
        new Pools.SynchronizedPool<T>(maxPoolSize), factory);
  }

  @NonNull
  private static <T extends Poolable> Pools.Pool<T> withNoOpResetter(
      @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
    return createFactoryPool(pool, factory, FactoryPools.<T>getNoOpResetter());
  }

  @NonNull
  private static <T> Pools.Pool<T> createFactoryPool(
      @NonNull Pools.Pool<T> pool,
      @NonNull Factory<T> factory,
      @NonNull Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  /**
   * Wraps a plain pool so acquire never yields null: an empty pool falls back to the factory, and
   * release resets before storing.
   */
  @SuppressWarnings("WeakerAccess")
  private static final class FactoryPool<T> implements Pools.Pool<T> {
    private final Factory<T> factory;
    private final Resetter<T> resetter;
    private final Pools.Pool<T> pool;

    FactoryPool(
        @NonNull Pools.Pool<T> pool,
        @NonNull Factory<T> factory,
        @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // Pooled instances are reused first; the factory only runs when the pool has none.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Marked as in use before returning, whether it came from the pool or the factory.
      if (result instanceof Poolable) {
        ((Poolable)result).getStateVerifier().setRecycled(false);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // Flagged as recycled before reset and storage, so its verifier reports it as pooled from
      // here on.
      if (instance instanceof Poolable) {
        ((Poolable)instance).getStateVerifier().setRecycled(true);
      }
      resetter.reset(instance);
      // Returns false when the backing pool is full, and the instance is then not kept.
      return pool.release(instance);
    }
  }

  private static final String TAG = "FactoryPools";
  /**
   * One shared instance serves every type, since reset never touches its argument.
   */
  private static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
          // Do nothing.
        }
      };

  @NonNull
  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> getNoOpResetter() {
    // This unchecked cast cannot fail at run time because the resetter never uses the object.
    return (Resetter<T>) NO_OP_RESETTER;
  }
}
