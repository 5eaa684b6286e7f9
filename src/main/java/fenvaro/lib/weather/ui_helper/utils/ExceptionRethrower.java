/*
 * Rethrows a stored failure on whatever thread runs it, after removing any nested
 * ExecutionException wrappers.
 */
package fenvaro.lib.weather.ui_helper.utils;

import java.util.concurrent.ExecutionException;

/**
 * 用于把子线程的异常 throw 到主线程，弹出错误
 */
public final class ExceptionRethrower implements Runnable {
    public final Throwable throwable;

    public ExceptionRethrower(Throwable throwable) {
        this.throwable = throwable;
    }

    @SuppressWarnings("CatchMayIgnoreException")
    @Override
    public void run() {
        Throwable cur = throwable;

        while (cur instanceof ExecutionException) {
            cur = cur.getCause();
        }

        // If unwrapping ends at null, the original is wrapped instead. Runtime exceptions pass
        // through unchanged, while checked exceptions and Errors are wrapped in
        // IllegalStateException.
        if (null == cur) {
            throw new IllegalStateException(throwable);
        } else if (cur instanceof RuntimeException) {
            throw (RuntimeException) cur;
        } else {
            throw new IllegalStateException(cur);
        }
    }
}
