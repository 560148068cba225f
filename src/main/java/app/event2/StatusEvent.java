/*
 * Immutable event carrying an action name, an integer code and a remote handle alongside the
 * standard event source.
 */
package app.event2;

import java.util.EventObject;

public class StatusEvent extends EventObject {
    private final int code;
    private final RemoteHandle listener;
    private final String name;

    public StatusEvent(Object source, String action, int cmd, RemoteHandle priority) {
        super(source);
        this.name = action;
        this.code = cmd;
        this.listener = priority;
    }
}
