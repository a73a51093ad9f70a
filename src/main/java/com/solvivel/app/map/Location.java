package com.solvivel.app.map;

import java.io.Serializable;

/**
 * 经纬度
 */
public class Location implements Serializable {
    public double latitude;
    public double longitude;
}
