package galsavio.edit_photo;

/**
 * A point of the sparkle trail: where it was touched, which frame set (1 to 8) draws it and which
 * frame of that set (0 to 7) it shows.
 */
public class TrailPoint {
    public int x;
    public int y;
    public int frameSet;
    public int frameIndex;

    public TrailPoint(int x, int y, int frameSet) {
        this.x = x;
        this.y = y;
        this.frameSet = frameSet;
    }
}
