package com.midero.obuservicebase.action;

/**
 * Common structure of all actions exchanged as JSON messages.
 * <ul>
 *     <li>{@link ActionUri}</li>
 *     <li>{@link ActionParameterConsts}</li>
 *     <li>{@link ActionCode}</li>
 * </ul>
 */
public class Action {
    /**
     * Action code {@link ActionCode}
     */
    public int code;

    /**
     * Resource to be operated on, {@link ActionUri}
     */
    public String action;

    /**
     * Identifies a request that expects a reply.
     */
    public String sessionId;
}
