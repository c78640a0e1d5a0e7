// Stand-in for MPAndroidChart v3.1.0 formatter.ValueFormatter (R8 name d.d.a.a.f.e), written from
// the app's calls (app/export/TimeAxisFormatter extends it).
package d.d.a.a.f;

/**
 * Turns a value (data value or axis value) into the text drawn for it.
 */
public abstract class e_2 {
    // getFormattedValue
    public String b(float value) {
        return String.valueOf(value);
    }
}
