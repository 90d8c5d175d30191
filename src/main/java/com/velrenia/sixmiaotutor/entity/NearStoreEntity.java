package com.velrenia.sixmiaotutor.entity;

import java.io.Serializable;

/**
 * A shop's location (project.shopDetail), what the navigation screen needs. Travels in a
 * JumpParameter, so Serializable.
 */
public class NearStoreEntity implements Serializable {
    /**
     * Coordinates as numbers, handed on to the navigation screen.
     */
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
