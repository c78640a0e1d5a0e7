// Stand-in for MPAndroidChart v3.1.0 components.Description, written from the app's calls (the
// app only switches it off: getDescription().a = false).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
