package app.di;

/**
 * Stands in for the access marker that Dagger's generated components take in their constructors.
 * It has no members; callers pass null.
 */
public final class ComponentMarker {
}
