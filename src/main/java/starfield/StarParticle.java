package starfield;

/**
 * One star of the moon screen's star field. type 1 stars twinkle; size 0 to 4 sets the radius,
 * stroke and drift speed.
 */
public final class StarParticle {
    public float x;
    public float y;
    public final int type;
    public final float radius;
    public final float strokeWidth;
    public final float speed;

    public StarParticle(int x, int y, int type, int size) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.radius = 0.8f + size * 0.4f;
        this.strokeWidth = 1 + size;
        this.speed = 0.05f + size * 0.05f;
    }
}
