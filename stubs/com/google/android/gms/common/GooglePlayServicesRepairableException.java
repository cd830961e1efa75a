// Stand-in for Play services' GooglePlayServicesRepairableException.
package com.google.android.gms.common;

/**
 * Takes only a message here, unlike Play services' class, which also carries a status code and a
 * repair intent.
 */
public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
