package app.editor.swatch;

/**
 * The selected level of the background blur list; -1 when none is selected.
 */
public class BlurController {
    public int selectedLevel = -1;

    /** Shows the current selection; the blur list has no views of its own to redraw. */
    public void refresh() {
    }
}
