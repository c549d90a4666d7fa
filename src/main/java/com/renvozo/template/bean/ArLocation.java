/*
 * Holds a place as country and city, with optional coordinates that only the four-argument
 * constructor sets and that cannot change afterwards.
 */
package com.renvozo.template.bean;

/**
 * 天气/地点类 AR 素材显示的地点：国家、城市，定位成功时带经纬度
 */
public class ArLocation {

    private String country;
    private String city;
    private double longitude;
    private double latitude;
    /**
     * False after the two-argument constructor, so the default position 0, 0 is never taken as a
     * real location.
     */
    private boolean hasCoordinate;

    public ArLocation(String country, String city) {
        this.country = country;
        this.city = city;
    }

    public ArLocation(String country, String city, double longitude, double latitude) {
        this(country, city);
        this.longitude = longitude;
        this.latitude = latitude;
        this.hasCoordinate = true;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /** Only a located place has coordinates; longitude and latitude must be in range. */
    public boolean isValidCoordinate() {
        // Example: a longitude of 200 fails, and so does NaN, because Math.abs(NaN) <= 180 is
        // false.
        return hasCoordinate && Math.abs(longitude) <= 180 && Math.abs(latitude) <= 90;
    }
}
