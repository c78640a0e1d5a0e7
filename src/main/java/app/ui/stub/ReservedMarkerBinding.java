/*
 * Declares a final class with no members, so it carries no state and cannot be extended.
 */
package app.ui.stub;

public final class ReservedMarkerBinding {
}
