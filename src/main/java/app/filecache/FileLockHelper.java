/*
 * Gives each file path its own fair ReentrantLock so threads reading or writing the same file take
 * turns. Locks are looked up by absolute path in a shared map, created on first use, and must be
 * released by the same thread through unlockFile. Debug builds fail after 60 seconds of waiting or
 * on interrupt instead of blocking forever.
 */
package app.filecache;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import config.DebugFlags;

public final class FileLockHelper {

  /**
   * Keyed by absolute path, so two File objects naming the same file share one lock; all access
   * goes through synchronized(lockMap).
   */
  public static final HashMap<String, ReentrantLock> lockMap = new HashMap<>();

  /**
   * 对 File 加锁 <br/>
   * 一定要调用 unlockFile 来解锁
   */
  public final void lockFile(File file) {
    String path = file.getAbsolutePath();
    ReentrantLock lock;
    synchronized (lockMap) {
      lock = lockMap.get(path);
      if (lock == null) {
        // Fair mode hands the lock to waiting threads in arrival order.
        lock = new ReentrantLock(true);
        lockMap.put(path, lock);
      }
    }
    if (DebugFlags.enabled) {
      try {
        if (!lock.tryLock(60L, TimeUnit.SECONDS)) {
          throw new IllegalStateException("_FileLockHelper.lockFile()等待超过60秒，说明在其他下载/读取这个文件的线程死锁了或忘记解锁了，absolutePath=" + path);
        }
      } catch (InterruptedException e) {
        throw new IllegalStateException("_FileLockHelper.lockFile()被其他线程中断了", e);
      }
    } else {
      lock.lock();
    }
  }

  /**
   * 解锁 lockFile 中的 File
   */
  public final void unlockFile(File file) {
    String path = file.getAbsolutePath();
    ReentrantLock lock;
    synchronized (lockMap) {
      lock = lockMap.get(path);
    }
    // A path that was never locked has no entry, so unlocking it does nothing.
    if (lock != null) {
      if (DebugFlags.enabled && !lock.isHeldByCurrentThread()) {
        throw new IllegalThreadStateException("_FileLockHelper.unlockFile() 这个线程没有持有锁、调什么解锁呀？？？");
      }
      // In release builds a thread that does not hold the lock gets IllegalMonitorStateException
      // from ReentrantLock here.
      lock.unlock();
    }
  }

}
