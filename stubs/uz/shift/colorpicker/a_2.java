// Stands in for ShiftColorPicker's OnColorChangedListener (uz.shift:colorpicker, not served here),
// under the obfuscated name the editor calls.
package uz.shift.colorpicker;

/** Told the colour a LineColorPicker's user picked. */
public interface a_2 {
    void a(int color);
}
