/*
 * Place search hit with title, address, id and a Location position.
 */
package com.solvivel.app.model.response;

import com.solvivel.app.map.Location;

import java.io.Serializable;

public class SearchResult implements Serializable {
    public String title;
    public String address;
    public String id;
    public Location latLng;
}
