/*
 * Runnable that, for any nonzero mode, stores a new MD5 MessageDigest in the shared static
 * DigestHolder.md5 and then counts down DigestHolder.readyLatch. Mode 0 returns at once without
 * touching the latch, so it releases no waiting thread.
 */
package app.core2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要初始化任务
 */
public final class DigestInitTask implements Runnable {
    public final int mode;

    public DigestInitTask(int mode) {
        this.mode = mode;
    }

    /**
     * 初始化MD5消息摘要算法
     *
     * 模式为 0 时不做任何事；否则初始化MD5消息摘要实例，
     * 执行完成后通过CountDownLatch通知等待的线程。
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                return;
            default:
                try {
                    DigestHolder.md5 = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException ignored) {

                } finally {
                    // Counting down in finally releases waiters even when the MD5 lookup fails; in
                    // that case md5 keeps whatever value it had before.
                    DigestHolder.readyLatch.countDown();
                }
                return;
        }
    }
}
