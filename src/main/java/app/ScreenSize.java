package app;

/**
 * The virtual screen every stage is laid out in. The screens spell the size both ways.
 */
public final class ScreenSize {

    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;

    public static final int width = WIDTH;
    public static final int height = HEIGHT;
}
