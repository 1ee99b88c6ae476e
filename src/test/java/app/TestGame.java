/*
 * Boots the game headless for JUnit tests next to an in-process game server, then offers helpers
 * that act on and read the UI on the libGDX loop thread. start publishes the server mode and the
 * chosen port as system properties, deletes saved preferences, installs a do-nothing GL proxy and
 * launches the application. It then swaps in net and input backends that record opened URIs and
 * keep the input processor. Most helpers post their work through call, which blocks the test
 * thread for up to five seconds, while waitFor polls a condition from the test thread. Every
 * helper reads the static game and server fields, so start must run first and stop last.
 */
package app;

import app.core.GameApp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import gameserver.GameServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Runs the real game headless against the game server stand-in started in the same process, and
 * drives it as a user would: clicks, typing and keys, all on the render thread.
 */
public final class TestGame {

    /**
     * Set by start and closed by stop; tests also read its port to open extra raw connections.
     */
    public static GameServer server;
    /**
     * The application under test; it is null until start runs.
     */
    public static GameApp game;
    /** What the game asked the system to open (calls, pages, chats). */
    public static final List<String> opened = new CopyOnWriteArrayList<>();

    public static GameApp start(int serverMode) throws Exception {
        // Must be set before the server is built, because GameServer reads server.mode in a field
        // initializer; a later change would not reach a running server.
        System.setProperty("server.mode", String.valueOf(serverMode));
        // Port 0 lets the system pick a free port, so repeated starts in one run don't collide;
        // the real port is published as server.port on the next line.
        server = GameServer.start(0);
        System.setProperty("server.port", String.valueOf(server.port()));
        // Removes the preferences file left by an earlier run so each start begins without it;
        // File.delete returns false rather than throwing when the file is absent.
        new File(System.getProperty("user.home"), ".prefs/card-client").delete();
        // Set before the application starts so that GL calls made while the game is created reach
        // the proxy.
        Gdx.gl = Gdx.gl20 = gl();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        game = new GameApp();
        // The headless application runs its own loop thread, which creates the game and later runs
        // posted runnables; the constructor does not wait for it.
        new HeadlessApplication(game, config);
        // Assigned after the application is constructed, since the constructor installs its own
        // net backend; returning true reports the URI as opened to the game.
        Gdx.net = new HeadlessNet(config) {
            @Override
            public boolean openURI(String uri) {
                opened.add(uri);
                return true;
            }
        };
        // Waits for the loop thread to show the first screen; the input swap and the show call
        // below need that screen.
        waitFor(() -> game.getScreen() != null);
        // Overridden so that the processor a screen registers is kept and returned, which press
        // relies on.
        Gdx.input = new MockInput() {
            InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }
        };
        // Shown again, the screen hands its input to this one.
        run(() -> game.getScreen().show());
        return game;
    }

    /** Registers a new account, which logs it in and shows the home screen. */
    public static void register(String username) throws InterruptedException {
        enter(() -> app.net.SessionManager.register(username, "pw"));
    }

    public static void login(String username) throws InterruptedException {
        enter(() -> app.net.SessionManager.login(username, "pw"));
    }

    /**
     * Starts from the login screen, sends the request on the loop thread, then blocks until the
     * main screen shows; a refused request ends in waitFor's timeout failure.
     */
    private static void enter(Runnable request) throws InterruptedException {
        run(() -> game.showScreen(app.core.Screens.LOGIN));
        run(request);
        waitFor(() -> game.getScreen() == game.mainScreen);
    }

    public static void stop() {
        // Exit runs on the loop thread; the server is closed straight after, without waiting for
        // the game to dispose.
        Gdx.app.exit();
        server.stop();
    }

    /** GL that does nothing, but hands out objects and compiles every shader. */
    private static GL20 gl() {
        // Every GL20 call lands in this handler; calls with no result do nothing.
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            // Shader and program queries write 1 into the output buffer, so status checks pass,
            // but active uniform and attribute counts read 0, so there is nothing to enumerate.
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int parameter = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, parameter == GL20.GL_ACTIVE_UNIFORMS || parameter == GL20.GL_ACTIVE_ATTRIBUTES ? 0 : 1);
            }
            Class<?> type = method.getReturnType();
            if (type == int.class) {
                // Generated and created names are 1, so objects look valid; every other int is 0,
                // e.g. glGetError gives 0, meaning no error.
                return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : 0;
            }
            // String results such as info logs come back empty rather than null; void and other
            // reference results get null.
            return type == boolean.class ? false : type == float.class ? 0f : type == String.class ? "" : null;
        });
    }

    public static <T> T call(Callable<T> task) {
        // A FutureTask lets the test thread block for the result and see whatever the task threw.
        FutureTask<T> future = new FutureTask<>(task);
        Gdx.app.postRunnable(future);
        try {
            // Each step has a five-second limit; a timeout, an interruption or an exception from
            // the task becomes an AssertionError that carries the cause.
            return future.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void run(Runnable task) {
        call(() -> {
            task.run();
            return null;
        });
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 polls 20 ms apart give about five seconds, as call does; the condition runs on the
        // test thread, not the loop thread.
        for (int i = 0; i < 250; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    public static Stage stage() {
        // Assumes every screen the game shows is a Stage; any other screen gives a
        // ClassCastException.
        return (Stage) game.getScreen();
    }

    /** A touch down and up in the middle of the actor. */
    public static void click(Actor actor) {
        run(() -> {
            // Centre in the actor's own coordinates, converted to the stage; e.g. a 100 by 40
            // button gives local (50, 20) before conversion.
            Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            // Fired straight at the actor, so hit testing and the input processor are skipped,
            // while listeners on the actor and its ancestors still get the capture and bubble
            // passes.
            for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent event = new InputEvent();
                event.setType(type);
                event.setStage(actor.getStage());
                event.setStageX(at.x);
                event.setStageY(at.y);
                // Without touch focus, a listener that handles touchDown is not registered with
                // the stage to wait for a real pointer release.
                event.setTouchFocus(false);
                actor.fire(event);
            }
        });
    }

    /** Types into whatever has the keyboard focus; '\r' is the Enter key. */
    public static void type(String text) {
        run(() -> {
            for (char c : text.toCharArray()) {
                // Only keyTyped is sent, through the stage, which passes it to the keyboard-focus
                // actor; no keyDown or keyUp events are made.
                stage().keyTyped(c);
            }
        });
    }

    public static void press(int keycode) {
        // Unlike type, this goes through the processor the screen registered; if none is set, the
        // null pointer fails inside call.
        run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
    }

    /** Every actor on the showing screen of that class, or with a listener of that class. */
    public static <T> Array<Actor> findAll(Class<T> type) {
        // Walks the actor tree on the loop thread so it never races with the UI adding or removing
        // actors.
        return call(() -> {
            Array<Actor> found = new Array<>();
            collect(stage().getRoot(), type, found);
            return found;
        });
    }

    public static Actor find(Class<?> type) {
        // first() throws on an empty array, so a missing control fails the test at once.
        return findAll(type).first();
    }

    private static void collect(Actor actor, Class<?> type, Array<Actor> found) {
        // An actor matches by its own class or by any listener's class; it is added only once even
        // when several listeners match.
        boolean listens = false;
        for (EventListener listener : actor.getListeners()) {
            listens |= type.isInstance(listener);
        }
        if (type.isInstance(actor) || listens) {
            found.add(actor);
        }
        // Depth-first, with each parent before its children, which is the order that tests
        // indexing the result rely on.
        if (actor instanceof Group group) {
            for (Actor child : group.getChildren()) {
                collect(child, type, found);
            }
        }
    }

    /** A private field of a screen, read as the user would see it. */
    public static Object field(Object owner, String name) {
        try {
            // Only fields declared by the runtime class itself are found, not inherited ones, and
            // the read is not posted to the loop thread.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String toast() {
        // The toast counts as shown only while it has a parent; otherwise the result is the empty
        // string, so tests can wait for exact text.
        return call(() -> game.toasts().hasParent() ? game.toasts().getText().toString() : "");
    }
}
