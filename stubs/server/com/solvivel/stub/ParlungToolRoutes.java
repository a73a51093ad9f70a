package com.solvivel.stub;

/**
 * Parlung form posts of ParlungURL (routes are added by the parlung work).
 */
public final class ParlungToolRoutes {

    public static void register(StubServer s) {
    }
}
