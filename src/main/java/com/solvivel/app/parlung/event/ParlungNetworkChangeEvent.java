/*
 * Carries one connectivity flag, set when the event is constructed.
 */
package com.solvivel.app.parlung.event;

public class ParlungNetworkChangeEvent {
    public boolean isConnected;
    public ParlungNetworkChangeEvent(boolean isConnected){
        this.isConnected=isConnected;
    }
}
