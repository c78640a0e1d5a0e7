// Stand-in for MPAndroidChart v3.1.0 utils.ColorTemplate (R8 name d.d.a.a.m.a), written from the
// app's calls.
package d.d.a.a.m;

/**
 * Colour palettes. The app uses one static palette, a[0..2]; which of the library's palettes it
 * was cannot be recovered from the shrunk code, so these are plain stand-in colours
 * (green, yellow, red, blue).
 */
public class a_2 {
    public static final int[] a = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB};
}
