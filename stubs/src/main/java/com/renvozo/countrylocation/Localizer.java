// Stand-in for the vendor country-location SDK's localizer type (com.renvozo.countrylocation, not served).
package com.renvozo.countrylocation;

public class Localizer {

    /** Where a location came from. */
    public enum Type { SIM, IP, TIMEZONE, GPS }
}
