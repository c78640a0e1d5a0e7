/*
 * Declares a non-final class with no members. It carries no state and can be subclassed.
 */
package app.ui.stub;

public class ReservedStubBinding {
}
