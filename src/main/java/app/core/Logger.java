/*
 * Accepts a title and message and discards both; the body is empty.
 */
package app.core;

public class Logger {
    public static void log(String title, String message) {
    }
}
