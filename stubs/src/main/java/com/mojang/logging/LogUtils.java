// Stand-in for Mojang's logging helper, written from what the landlord mod calls; not the real library.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Hands out slf4j loggers named for the calling class. */
public final class LogUtils {
    private LogUtils() {
    }

    public static Logger getLogger() {
        return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }
}
