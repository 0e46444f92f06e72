// Stand-in for play-services-basement com.google.android.gms.common.ConnectionResult: the type that
// OnConnectionFailedListener is handed; a stand-in connection never fails.
package com.google.android.gms.common;

public final class ConnectionResult {
}
