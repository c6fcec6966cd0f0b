package com.syrelio.driver.config;

/**
 * Trip kinds of an order (typeTripNew): 1 normal, 2 and 3 rental (half day, full day), 4 airport
 * drop-off, 5 airport pickup.
 */
public class TypeTripNew {

    public static final int NORMAL = 1;
    public static final int RENT_HALF_DAY = 2;
    public static final int RENT_DAY = 3;
    public static final int AIRPORT_DROP_OFF = 4;
    public static final int AIRPORT_PICKUP = 5;

    /**
     * Rentals have no destination.
     */
    public static boolean isRent(Integer typeTripNew) {
        return typeTripNew != null
                && (typeTripNew == RENT_HALF_DAY || typeTripNew == RENT_DAY);
    }
}
