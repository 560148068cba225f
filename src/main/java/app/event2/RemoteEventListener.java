/*
 * Remote callback that receives StatusEvent notifications over RMI, failing with RemoteException.
 */
package app.event2;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

public interface RemoteEventListener extends Remote, EventListener {
    void onEvent(StatusEvent statusEvent) throws RemoteException;
}
