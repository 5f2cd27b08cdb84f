package com.dordalin.ubeamclient.broadcastlisteners;

// Marker interface without members.
public interface BroadcastMarker {
}
