/*
 * Merges the enabled-state holder with the session lifecycle and declares nothing new.
 */
package app.taldavel.widget;

public interface SessionManager extends SessionStateHolder, Session {
}
