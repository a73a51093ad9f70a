// Replacement for XCL-Charts' PointPosition: which series (data id) and which point of it (child id) was hit.
package org.xclcharts.event.click;

public class PointPosition {
    private final int dataID;
    private final int dataChildID;

    public PointPosition(int dataID, int dataChildID) {
        this.dataID = dataID;
        this.dataChildID = dataChildID;
    }

    public int getDataID() {
        return dataID;
    }

    public int getDataChildID() {
        return dataChildID;
    }
}
