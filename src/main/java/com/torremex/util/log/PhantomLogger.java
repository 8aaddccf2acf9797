package com.torremex.util.log;

/**
 * Discards every line; used where no logger is given.
 */
public class PhantomLogger extends Logger {

    @Override
    public void debug(String message) {
    }

    @Override
    public void info(String message) {
    }

    @Override
    public void warning(String message) {
    }

    @Override
    public void error(String message) {
    }
}
