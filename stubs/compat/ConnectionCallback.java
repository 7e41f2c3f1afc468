package compat;

import gms.ConnectionStatus;

/**
 * Stand-in for Play services' BaseGmsClient.ConnectionProgressReportCallbacks (Play services are
 * not served): told how connecting to the service went.
 */
public interface ConnectionCallback {
    void onTaskResult(ConnectionStatus status);
}
