// Stand-in for the vendor country-location SDK's result bean (com.renvozo.countrylocation, not served).
package com.renvozo.countrylocation;

public class LocationBean {

    private String country_code;
    private String country;
    private String city;
    private double longitude;
    private double latitude;

    public LocationBean() {
    }

    public LocationBean(String countryCode, String country, String city) {
        this.country_code = countryCode;
        this.country = country;
        this.city = city;
    }

    public String getCountry_code() { return country_code; }
    public void setCountry_code(String countryCode) { this.country_code = countryCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
}
