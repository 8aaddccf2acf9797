package com.torremex.util.log;

/**
 * A log sink with four levels; each implementation decides where the lines go.
 */
public abstract class Logger {

    public abstract void debug(String message);

    public abstract void info(String message);

    public abstract void warning(String message);

    public abstract void error(String message);
}
