/*
 * Marker interface adding no methods, only tagging implementers as RMI Remote.
 */
package app.event2;

import java.rmi.Remote;

public interface RemoteHandle extends Remote {
}
