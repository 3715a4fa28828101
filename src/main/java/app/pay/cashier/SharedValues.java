/*
 * Holds one mutable static String that any code in the app can share, with no synchronization.
 */
package app.pay.cashier;

public class SharedValues {

    public static String value;
}
