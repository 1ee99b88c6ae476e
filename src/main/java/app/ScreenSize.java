package app;

/**
 * The virtual screen every stage is laid out in.
 */
public final class ScreenSize {

    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;
}
